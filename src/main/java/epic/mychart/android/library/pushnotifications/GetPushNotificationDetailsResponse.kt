package epic.mychart.android.library.pushnotifications

import com.google.gson.annotations.SerializedName

/** The portal's answer for a push notification's details; no notification when it knows none by that id. */
class GetPushNotificationDetailsResponse(
    @SerializedName("Notification")
    val notification: PushNotification?
)
