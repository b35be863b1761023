// Stand-in for the payment kernel SDK's transaction handler (the SDK is not served by any
// registry): the interface that the SDK's caller implements and hands in. Called members only.
package com.discover.mpos.sdk.transaction;

import com.discover.mpos.sdk.data.external.TerminalCAPublicKey;
import com.discover.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.discover.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.discover.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.discover.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.discover.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.discover.mpos.sdk.transaction.outcome.UiRequest;
import com.galvevik.transaction.KernelTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TransactionHandler {
    TerminalCAPublicKey onCAPKeyRequest(KernelTransaction transaction, String rid, String index);

    void onUIRequest(KernelTransaction transaction, UiRequest uiRequest);

    void onComplete(KernelTransaction transaction, TransactionOutcome transactionOutcome);

    void onDataStorageProcessingRequest(DataStorageRequest request, Function1<? super DataStorageResponse, Unit> respond);

    void onExtendedLoggingDataProcessingRequest(ExtendedLoggingDataRequest request, Function1<? super ExtendedLoggingDataResponse, Unit> respond);
}
