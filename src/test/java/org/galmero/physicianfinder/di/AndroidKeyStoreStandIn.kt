/*
 * Registers a JCA provider named AndroidKeyStore with an AES key generator and a key store that
 * share one in-memory map from alias to key. Generator stores each key it makes under the alias
 * from its KeyGenParameterSpec, and Store reads, lists and deletes entries in that map. Nothing is
 * written out, so keys last as long as this object in the JVM. install has to run before code asks
 * the JCA for the AndroidKeyStore provider.
 */
package org.galmero.physicianfinder.di

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's "AndroidKeyStore" JCA provider, which Robolectric lacks: AES keys that
 * MasterKeys and Tink create under an alias, kept in memory for the test JVM. With it installed the
 * app's EncryptedPreferencesFactory (MasterKeys + EncryptedSharedPreferences) runs on the host.
 */
object AndroidKeyStoreStandIn {
    /**
     * Synchronized because Generator and Store instances share it. Insertion order makes aliases
     * enumerate in creation order.
     */
    private val keys = Collections.synchronizedMap(LinkedHashMap<String, SecretKey>())

    /**
     * The JVM's providers outlive a Robolectric sandbox: one that another sandbox (another class loader, as
     * another graphics mode gets) installed makes that sandbox's classes, and fails on this one's key specs.
     */
    fun install() {
        // Compares classes, not names: a provider installed from another sandbox has the same name
        // but a different class object, so it is replaced.
        if (Security.getProvider("AndroidKeyStore")?.javaClass == KeyStoreProvider::class.java) return
        Security.removeProvider("AndroidKeyStore")
        // addProvider appends at the end of the preference list; lookups here go by the name
        // AndroidKeyStore, so the position doesn't matter.
        Security.addProvider(KeyStoreProvider())
    }

    class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "host stand-in for the Android key store") {
        init {
            // The JCA builds engines from these class names by reflection, so Store and Generator
            // need public no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // A spec of any other type throws ClassCastException, and a null random keeps the
            // SecureRandom made at construction.
            spec = params as KeyGenParameterSpec
            random?.let { this.random = it }
        }

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

        /**
         * The key size alone is refused like a bare random, since the alias can only come from a
         * KeyGenParameterSpec.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)

        override fun engineGenerateKey(): SecretKey {
            // Generating before init throws IllegalStateException.
            val spec = checkNotNull(spec)
            // A spec key size of 128 gives 16 bytes; a size that is not positive falls back to 256
            // bits, or 32 bytes.
            val bits = if (spec.keySize > 0) spec.keySize else 256
            // Generating again under the same alias replaces the earlier key.
            return SecretKeySpec(ByteArray(bits / 8).also(random::nextBytes), "AES")
                .also { keys[spec.keystoreAlias] = it }
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The date is the time of the call, not when the key was stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        /**
         * A key that is not a SecretKey throws ClassCastException.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Copies the aliases first, so enumeration isn't disturbed by later changes to the map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Store and load do nothing, so a KeyStore.load(null) call on this provider succeeds.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
