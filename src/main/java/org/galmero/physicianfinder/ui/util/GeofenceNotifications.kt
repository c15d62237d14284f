/*
 * Sets up a high-importance notification channel and posts geofence arrival notifications on it,
 * so createGeofenceChannel must run before showGeofenceNotification for the shared channel id to
 * exist. Each notification opens MainActivity. When GeofenceManager.lastPoi is set, the intent
 * also carries that POI's details and a deep link, and the value is cleared once the notification
 * is posted.
 */
package org.galmero.physicianfinder.ui.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.navigation.DeepLinkParser
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.physicianfinder.ui.util.geofence.GeofenceManager
import org.galmero.physicianfinder.util.ResourceResolver

fun createGeofenceChannel(context: Context) {

    val channelId = "Example-GeofenceChannel"
    val importance = NotificationManager.IMPORTANCE_HIGH

    // Create a NotificationChannel
    val mChannel = NotificationChannel(channelId, "Example-GeofenceStatus", importance).apply {
        setShowBadge(false)
        enableLights(true)
        lightColor = Color.RED
        enableVibration(true)
        description = "Example-Geofence status notification"
    }

    val notificationManager = context.getSystemService(NotificationManager::class.java)
    notificationManager.createNotificationChannel(mChannel)
}

fun NotificationManager.showGeofenceNotification(
    context: Context
) {

    val channelId = "Example-GeofenceChannel"
    // Used as both the notification id and the PendingIntent request code, so separate
    // notifications get separate intents unless two random draws collide.
    val notificationId: Int = (1000..9999).random()

    // Prepare an intent which is triggered if the notification is selected
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("GEOFENCE_ARRIVED", true)
        // Without a stored POI the intent carries only the arrival flag and no deep link data.
        GeofenceManager.lastPoi?.let {
            putExtra("GEOFENCE_POI_ID", it.id)
            putExtra("GEOFENCE_POI_MAP_KEY", it.location?.mapKey ?: "")

            data = Uri.parse(DeepLinkParser.buildFindMyWayUrl(it.id, true))
        }
    }

    // Android 12 (S) and later require a mutability flag on every PendingIntent, hence
    // FLAG_IMMUTABLE on those versions.
    val pendingIntent = PendingIntent.getActivity(
        context, notificationId, intent,
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        else PendingIntent.FLAG_UPDATE_CURRENT,
    )

    val message = String.format(
        ResourceResolver.StringResolver(
            R.string.alert_arrival_specific_local_description,
            context.getString(R.string.alert_arrival_description)
        ).getString()
    )

    val builder =
        NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getString(R.string.alert_arrival_description))
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_logo_notification)
            .setAutoCancel(true)

    notify(notificationId, builder.build())

    // Cleared after posting so that a later notification does not reuse this POI.
    GeofenceManager.lastPoi = null
}
