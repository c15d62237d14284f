package epic.mychart.android.library.pushnotifications

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A push notification's details from the portal: the deep link it opens and the person it is for.
 */
class PushNotification : Serializable {
    @SerializedName("Id")
    var _pushNotificationId: String? = null

    @SerializedName("DeepLinkUrl")
    var _deepLinkUrl: String? = null

    /** The identifier of the person the notification is for. */
    @SerializedName("FocusWpr")
    var _focusWpr: String? = null

    val deepLinkUrl: String?
        get() = _deepLinkUrl
}
