package epic.mychart.android.library.utilities

import epic.mychart.android.library.deeplink.PushNotificationDeepLinkLoader
import org.json.JSONObject

/**
 * Reads the payload of a push notification (its "payload" data, JSON).
 */
object PushPayloadUtils {
    /**
     * The deep link the payload carries itself ("deepLinkUrl", with "focusWPR" and "isEnabled"),
     * or null when it carries none and the details come from the portal.
     */
    @JvmStatic
    fun parseDeepLinkInfo(payload: JSONObject): PushNotificationDeepLinkLoader.DeepLinkInfo? {
        val url = payload.optString("deepLinkUrl")
        if (url.isEmpty()) return null
        return PushNotificationDeepLinkLoader.DeepLinkInfo(url, payload.optString("focusWPR"), payload.optBoolean("isEnabled"))
    }
}
