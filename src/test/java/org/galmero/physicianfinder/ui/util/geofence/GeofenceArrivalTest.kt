/*
 * Runs the geofence arrival path under Robolectric. GeofenceManager gets a broadcast PendingIntent
 * aimed at GalmeroGeoBroadcastReceiver and a place to watch. The test then sends that receiver an
 * ENTER event shaped the way location services fill the intent. It waits for a notification titled
 * with the arrival string and checks that the notification opens MainActivity on the find-my-way
 * link. The request id "3" ties the event to the POI whose id is 3.
 */
package org.galmero.physicianfinder.ui.util.geofence

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.Geofence
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.wayfinding.DetailItemType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingMapLocationUi
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.navigation.DeepLinkParser
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The arrival notification: location services' geofence event reaches the manifest's receiver. */
@RunWith(RobolectricTestRunner::class)
class GeofenceArrivalTest {
    /**
     * One application context builds Koin and the intents, and it also supplies the notification
     * service that is read at the end.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun enteringThePlacesGeofenceNotifiesArrivalWithItsFindMyWayLink() {
        // Koin is set up first, before any geofencing call in this test.
        StandInDataLayer.koin(app)
        // As MainActivity hands over its pending intent to the receiver, then the place travelled to.
        val receiver = Intent(app, GalmeroGeoBroadcastReceiver::class.java).setAction("org.galmero.physicianfinder.ACTION_GEOFENCE_EVENT")
        // FLAG_MUTABLE lets the sender of this PendingIntent add extras to it, as location
        // services add the transition and the geofence list. The same receiver intent is reused
        // below as the base of the broadcast.
        GeofenceManager.initialize(PendingIntent.getBroadcast(app, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
        GeofenceManager.startGeofencing(
            POIDetailUi(
                3, "Cafeteria", "Main Hospital", null, null, "Suite 100", null, null, null, null,
                WayfindingMapLocationUi(1, 10, 11, "cafe"), DetailItemType.POI, null, null, null, null, null
            ),
            {},
        )
        // The geofencing event as location services fill in the pending intent.
        val geofence = Geofence.Builder().setRequestId("3").setCircularRegion(33.0, -85.0, 200f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
        // The geofence is written to a Parcel, and the Parcel's marshalled bytes are sent as one
        // byte-array entry in the geofence list extra.
        val parcel = Parcel.obtain().apply { (geofence as Parcelable).writeToParcel(this, 0) }
        // Intent(receiver) copies the action and the component, so this broadcast reaches the same
        // receiver that the pending intent names.
        app.sendBroadcast(
            Intent(receiver)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
        )

        // The arrival's notification, once posted (an earlier test's app may have posted others)
        val notifications = { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications }
        // Notifications are matched by title, so others already posted do not count. single below
        // still fails if two arrival notifications were posted.
        val isArrival = { it: Notification -> it.extras.getString(Notification.EXTRA_TITLE) == app.getString(R.string.alert_arrival_description) }
        settle { notifications().any(isArrival) }
        val arrival = notifications().single(isArrival)
        // savedIntent is the intent that Robolectric's shadow kept inside the PendingIntent, read
        // back here to check its target activity and its data.
        val opens = shadowOf(arrival.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        // The expected link uses place 3, the same id as the POI passed to startGeofencing.
        assertEquals(DeepLinkParser.buildFindMyWayUrl(3, true), opens.dataString)
    }
}
