package com.brivitra.patientengagement.core.utilities

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES-128 encryption of values sent to the portal (such as session tickets), Base64-encoded.
 * The 128-bit key is the MD5 digest of the key text.
 */
object EncryptionUtil {
    /** The key text for values scrambled between the app and its portal. */
    const val WP_SCRAMBLE_KEY = "WPScrambleKey"

    @JvmStatic
    fun encrypt(value: String?, key: String): String? {
        if (value == null) {
            return null
        }
        val secret = SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secret)
        return Base64.getEncoder().encodeToString(cipher.doFinal(value.toByteArray()))
    }
}
