/*
 * Reacts to broadcasts that carry the app's geofence action. Intents with another action, a null
 * context or no geofencing event are dropped, and events with an error code are logged and
 * dropped. Enter transitions post a geofence notification, and every other transition type is only
 * logged.
 */
package org.galmero.physicianfinder.ui.util.geofence

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import org.galmero.physicianfinder.ui.util.showGeofenceNotification
import timber.log.Timber

class GalmeroGeoBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != "org.galmero.physicianfinder.ACTION_GEOFENCE_EVENT") return

        if (context == null) return

        // fromIntent gives null when the intent carries no geofencing data, which ends handling
        // here.
        val event = intent?.let { GeofencingEvent.fromIntent(it) } ?: return

        Timber.d("GeoReceiver | Valid GeofencingEvent received")

        if (event.hasError()) {
            // describeGeofenceError turns the status code into a readable message for the log.
            Timber.e("GeoReceiver | Geofence error: ${GeofenceManager.describeGeofenceError(event.errorCode)}")
            return
        }

        when (event.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                // showGeofenceNotification is called once for each triggering geofence in the
                // event.
                event.triggeringGeofences?.forEachIndexed { index, geofence ->
                    Timber.d("GeoReceiver | Triggering geofence index $index with ID: ${geofence.requestId}")
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.showGeofenceNotification(context)
                }
            }
            else -> {
                Timber.d("GeoReceiver | onReceive #4 | Ignored transition type: ${event.geofenceTransition}")
            }
        }
    }
}
