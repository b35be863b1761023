// Stand-in for the payment kernel SDK's user-interface request (the SDK is not served by any
// registry). Called members only.
package com.discover.mpos.sdk.transaction.outcome;

public class UiRequest {
    public enum Message {
        PRESENT_CARD
    }

    private final Message message;

    public UiRequest(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
