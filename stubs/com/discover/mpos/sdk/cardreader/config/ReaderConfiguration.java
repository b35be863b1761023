// Stand-in for the payment kernel SDK's reader configuration (the SDK is not served by any
// registry): the project only keeps and hands it back.
package com.discover.mpos.sdk.cardreader.config;

public class ReaderConfiguration {
}
