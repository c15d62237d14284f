package epic.mychart.android.library.utilities

import android.util.Base64
import javax.crypto.KeyGenerator

/**
 * The keys that secure sign-in without a password on this device, one per alias, kept in the SDK's
 * device preferences.
 */
object TokenStore {
    /**
     * Makes a new key under [alias], replacing the one before. [requiresUserAuthentication] marks a
     * key that only a biometric check may use. Throws when no key can be made.
     */
    @JvmStatic
    fun store(alias: String, requiresUserAuthentication: Boolean) {
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        HealthLogUtils.putString("TokenStore#$alias", Base64.encodeToString(key.encoded, Base64.NO_WRAP))
        HealthLogUtils.putString("TokenStore#$alias#auth", requiresUserAuthentication.toString())
    }

    /** The key under [alias], Base64-encoded; null when none was made. */
    @JvmStatic
    fun getKey(alias: String): String? = HealthLogUtils.getString("TokenStore#$alias", null)

    @JvmStatic
    fun remove(alias: String) {
        HealthLogUtils.remove("TokenStore#$alias")
        HealthLogUtils.remove("TokenStore#$alias#auth")
    }
}
