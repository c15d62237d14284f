package org.galmero.physicianfinder.ui.wayfinding

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.uimodels.common.GeofenceUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.DetailItemType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.service.GeofencePermissionService
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.physicianfinder.ui.util.geofence.GeofenceManager
import org.galmero.physicianfinder.util.lifecycle.ActivityTracker
import kotlinx.coroutines.cancel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Directions to an off-site place run MainActivity's geofence permission flow (notifications, then background
 * location) before the place's geofence is armed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofencePermissionFlowTest {

    @Test
    fun offSiteDirectionsAskForBackgroundLocationAndTheGrantedFlowEnds() {
        AppProcess.start()
        val host = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(host).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // The app registers its activity tracker from its start's background work (GlobalScope), which may end after
        // AppProcess handed the app's callbacks to the host: the host hears of the tracker here too.
        host.registerActivityLifecycleCallbacks(GlobalContext.get().get<ActivityTracker>() as Application.ActivityLifecycleCallbacks)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val clinic = POIDetailUi(
            7, "North Clinic", null, null, null, null, null, null, null, null, null, DetailItemType.POI,
            null, GeofenceUi(33.1, -85.1, 150f), null, null, null
        )
        val wayfinding = WayfindingViewModel()
        wayfinding.onSheetsEvent(WayfindingEvent.NavigateClicked(clinic))

        // Background location not granted: the prompt shows, and accepting it asks the system.
        fun prompt() = activity.supportFragmentManager.findFragmentByTag("geoBackgroundLocationSettingsDialog") as DialogFragment?
        settle { prompt()?.dialog?.isShowing == true }
        prompt()!!.dialog!!.findViewById<View>(R.id.permissions_positive_btn).performClick()
        settle { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertNotNull(request)
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), request.requestedPermissions)

        shadowOf(host).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val permissions = activity.permissionViewModel
        settle { permissions.getNotificationReady().value }
        assertTrue(permissions.getNotificationReady().value)
        // The flow's end handed on to the location-settings check of the place whose geofence is armed.
        assertEquals(clinic, GeofenceManager.lastPoi)
        assertNull(GlobalContext.get().get<GeofencePermissionService>().onPermissionFlowFinished)
        // No screen holds this view model: its work ends with the test.
        wayfinding.viewModelScope.cancel()
    }
}
