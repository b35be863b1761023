// Stand-in for the payment kernel SDK's extended-logging data response (the SDK is not served by any registry):
// the project only hands it on.
package com.discover.mpos.sdk.data.external.initiateapplicationprocessingconnect;

public class ExtendedLoggingDataResponse {
}
