package com.galvevik.transaction;

import com.discover.mpos.sdk.data.external.TerminalCAPublicKey;
import com.discover.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.discover.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.discover.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.discover.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.discover.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.discover.mpos.sdk.transaction.outcome.UiRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TransactionCallbacks {
    TerminalCAPublicKey requestCaKey(KernelTransaction transaction, String rid, String index);

    void onUiRequest(KernelTransaction transaction, UiRequest uiRequest);

    void onComplete(KernelTransaction transaction, TransactionOutcome transactionOutcome);

    void onDataStorageRequest(DataStorageRequest dataStorageRequest, Function1<? super DataStorageResponse, Unit> respond);

    void onExtendedLoggingDataRequest(ExtendedLoggingDataRequest extendedLoggingDataRequest, Function1<? super ExtendedLoggingDataResponse, Unit> respond);
}
