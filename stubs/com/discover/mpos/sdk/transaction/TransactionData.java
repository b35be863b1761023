// Stand-in for the payment kernel SDK's transaction data (the SDK is not served by any registry):
// the project only keeps and hands it back.
package com.discover.mpos.sdk.transaction;

public class TransactionData {
}
