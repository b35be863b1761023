// Stand-in for the payment kernel SDK's certification-authority public key (the SDK is not served
// by any registry): the key that the SDK's caller looks up by RID and index.
package com.discover.mpos.sdk.data.external;

public class TerminalCAPublicKey {
    public final String rid;
    public final String index;

    public TerminalCAPublicKey(String rid, String index) {
        this.rid = rid;
        this.index = index;
    }
}
