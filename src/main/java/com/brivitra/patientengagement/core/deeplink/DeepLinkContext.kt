package com.brivitra.patientengagement.core.deeplink

/**
 * Where a deep link came from.
 */
enum class DeepLinkContext {
    PushNotification;

    /** This origin with the identifier of its item (such as the notification's), as "PushNotification:<id>". */
    fun withId(id: String): String = "$name:$id"
}
