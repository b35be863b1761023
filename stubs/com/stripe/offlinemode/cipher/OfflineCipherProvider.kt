// Stand-ins for the SDK's offline-mode ciphers: the JVM's JCE in place of the Android key store.
package com.stripe.offlinemode.cipher

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class OfflineCipherProvider(private val transformation: String = "AES/GCM/NoPadding") {
    fun get(): Cipher = Cipher.getInstance(transformation)
}

class OfflineAesKeyProvider {
    private val key by lazy { KeyGenerator.getInstance("AES").apply { init(256) }.generateKey() }

    fun get(): SecretKey = key
}

class LocalSessionTokenCipher(cipher: Cipher, aes: SecretKey)
