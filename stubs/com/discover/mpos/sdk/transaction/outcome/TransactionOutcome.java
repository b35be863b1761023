// Stand-in for the payment kernel SDK's transaction outcome (the SDK is not served by any
// registry). Called members only.
package com.discover.mpos.sdk.transaction.outcome;

public class TransactionOutcome {
    private final OutcomeType type;

    public TransactionOutcome(OutcomeType type) {
        this.type = type;
    }

    public OutcomeType getType() {
        return type;
    }
}
