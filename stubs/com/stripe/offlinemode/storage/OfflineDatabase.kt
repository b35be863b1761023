// Stand-ins for the SDK's offline database (on-device storage of the SDK): opened on first use.
package com.stripe.offlinemode.storage

class OfflineDatabase {
    private val localSessionTokenDao = LocalSessionTokenDao()

    fun localSessionTokenDao() = localSessionTokenDao
}

class LocalSessionTokenDao

class OfflineDatabaseProvider : Lazy<OfflineDatabase> by lazy({ OfflineDatabase() })
