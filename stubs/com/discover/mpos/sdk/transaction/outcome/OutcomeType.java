// Stand-in for the payment kernel SDK's outcome types (the SDK is not served by any registry):
// the outcomes that the project reports.
package com.discover.mpos.sdk.transaction.outcome;

public enum OutcomeType {
    ONLINE_REQUEST,
    TRY_AGAIN,
    END_APPLICATION
}
