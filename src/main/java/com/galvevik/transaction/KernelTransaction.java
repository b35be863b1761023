package com.galvevik.transaction;

import com.discover.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.discover.mpos.sdk.core.emv.tlv.Tlv;
import com.discover.mpos.sdk.transaction.TransactionData;
import com.discover.mpos.sdk.transaction.processing.ProcessingData;
import com.galvevik.carddata.CardDataStore;
import com.galvevik.carddata.CardRecord;
import com.galvevik.features.FeatureState;
import com.galvevik.kernel.KernelState;
import com.galvevik.metrics.TimingSource;
import com.galvevik.session.ActionCallback;
import com.lorvatro.CardFeatures;

public interface KernelTransaction {
    FeatureState currentFeatureState();

    void executeWith(ActionCallback<KernelTransaction> callback, TransactionCallbacks callbacks);

    void execute(ActionCallback<KernelTransaction> callback);

    boolean isCardDataComplete();

    boolean addCardRecord(CardRecord record);

    void resetReaderTimer();

    TimingSource getTimingSource();

    ProcessingData getProcessingData();

    void stopReaderTimer();

    void stopTerminalSession();

    int cardDataCount();

    void setCardFeatures(CardFeatures cardFeatures);

    Tlv cardDataTlv();

    void startReaderTimer();

    void updateFeatureState(FeatureState featureState);

    KernelState getKernelState();

    CardDataStore getCardDataStore();

    boolean isCancelled();

    TransactionCallbacks getCallbacks();

    boolean needsCardData();

    void resetCardData();

    void cancel();

    void clear();

    ReaderConfiguration getConfig();

    long getExecutionTime();

    long getReaderTime();

    TransactionData getTransactionData();
}
