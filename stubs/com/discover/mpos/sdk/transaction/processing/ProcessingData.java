// Stand-in for the payment kernel SDK's per-transaction processing data (the SDK is not served by
// any registry): the options and the flag that the project reads under the SDK's short names (h.c,
// M), and the transaction's TLVs, which clear() wipes.
package com.discover.mpos.sdk.transaction.processing;

import com.discover.mpos.sdk.core.emv.tlv.Tlv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CardDataOptions;

public class ProcessingData {
    public static class Options {
        public CardDataOptions c;
    }

    public final Options h = new Options();
    /** Card data is read and kept for this transaction. */
    public boolean M;
    private final List<Tlv> tlvs;

    public ProcessingData(Tlv... tlvs) {
        this.tlvs = new ArrayList<>(Arrays.asList(tlvs));
    }

    public void clear() {
        for (Tlv tlv : tlvs) {
            tlv.clear();
        }
        tlvs.clear();
    }
}
