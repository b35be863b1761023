/*
 * Bridges TransactionCallbacks to a TransactionHandler, passing each request through unchanged
 * together with its transaction or response function. It also offers a static uptime reader that
 * caches SystemClock.uptimeMillis and refreshes it only on selected calls. The cache and the call
 * counter are static, so every caller in the process shares them.
 */
package com.galvevik.transaction;

import android.os.SystemClock;

import com.discover.mpos.sdk.data.external.TerminalCAPublicKey;
import com.discover.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.discover.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.discover.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.discover.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.discover.mpos.sdk.transaction.TransactionHandler;
import com.discover.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.discover.mpos.sdk.transaction.outcome.UiRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandlerCallbacks implements TransactionCallbacks {
    private final TransactionHandler handler;

    public HandlerCallbacks(TransactionHandler handler) {
        this.handler = handler;
    }

    /**
     * Holds the last refreshed uptime as an int. It stays zero until currentUptime first runs.
     */
    public static int cachedUptime;
    public static int counter;

    // Refreshes the cached uptime value only once every 9197779 calls.
    public static int currentUptime() {
        // The counter is read before it is incremented, so the very first call sees 0 and
        // refreshes. Later calls return the cached value until the remainder is zero again.
        int count = counter;
        counter++;
        // After counter wraps past Integer.MAX_VALUE, count is negative and the Java remainder is
        // zero or negative, so a refresh still happens only when it is exactly zero.
        if (count % 9197779 != 0) {
            return cachedUptime;
        }

        // The cast keeps the low 32 bits of the uptime in milliseconds.
        cachedUptime = (int) SystemClock.uptimeMillis();
        return cachedUptime;
    }

    @Override
    public final TerminalCAPublicKey requestCaKey(
            KernelTransaction transaction,
            String rid,
            String index
    ) {
        return handler.onCAPKeyRequest(transaction, rid, index);
    }

    @Override
    public final void onUiRequest(KernelTransaction transaction, UiRequest uiRequest) {
        handler.onUIRequest(transaction, uiRequest);
    }

    @Override
    public final void onComplete(KernelTransaction transaction, TransactionOutcome transactionOutcome) {
        handler.onComplete(transaction, transactionOutcome);
    }

    @Override
    public final void onDataStorageRequest(
            DataStorageRequest dataStorageRequest,
            Function1<? super DataStorageResponse, Unit> respond
    ) {
        // The respond function goes to the handler as it is; the request is answered only when the
        // handler calls it.
        handler.onDataStorageProcessingRequest(dataStorageRequest, respond);
    }

    @Override
    public final void onExtendedLoggingDataRequest(
            ExtendedLoggingDataRequest extendedLoggingDataRequest,
            Function1<? super ExtendedLoggingDataResponse, Unit> respond
    ) {
        handler.onExtendedLoggingDataProcessingRequest(extendedLoggingDataRequest, respond);
    }
}
