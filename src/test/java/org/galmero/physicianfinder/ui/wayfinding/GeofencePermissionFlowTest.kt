package org.galmero.physicianfinder.ui.wayfinding

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.uimodels.common.GeofenceUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.DetailItemType
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.service.GeofencePermissionService
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.physicianfinder.ui.util.geofence.GeofenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** Directions to an off-site place run the geofence permission flow in MainActivity before its geofence is armed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofencePermissionFlowTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun offSiteDirectionsAskForTheGeofencePermissionsAndTheGrantedFlowEnds() {
        val app = AppProcess.start()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Robolectric's activities belong to its own application: the app's activity tracker hears of this one as Android tells it.
        ReflectionHelpers.callInstanceMethod<Unit>(app, "dispatchActivityResumed", ReflectionHelpers.ClassParameter.from(Activity::class.java, activity))
        val clinic = POIDetailUi(
            7, "North Clinic", null, null, null, null, null, null, null, null, null, DetailItemType.POI,
            null, GeofenceUi(33.1, -85.1, 150f), null, null, null
        )
        WayfindingViewModel().onSheetsEvent(WayfindingEvent.NavigateClicked(clinic))
        val permissions = activity.permissionViewModel
        settle { permissions.getNotificationReady().value }

        assertEquals(clinic, GeofenceManager.lastPoi)
        // Notifications and background location granted: the flow ran and its end handed on to the settings check.
        assertTrue(permissions.getNotificationReady().value)
        assertNull(GlobalContext.get().get<GeofencePermissionService>().onPermissionFlowFinished)
    }
}
