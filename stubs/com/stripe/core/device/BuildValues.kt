// Stand-in for the SDK's device build values: read from android.os.Build.
package com.stripe.core.device

import android.os.Build

class BuildValues(
    val sdkInt: Int = Build.VERSION.SDK_INT,
    val supportedAbis: List<String> = Build.SUPPORTED_ABIS.toList()
)
