// Stand-in for the SDK's offline key-value storage: only handed on.
package com.stripe.jvmcore.offlinemode.storage

class OfflineKeyValueStore
