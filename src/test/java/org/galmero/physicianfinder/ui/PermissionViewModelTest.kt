/*
 * Tests the location permission view model under Robolectric, against the Koin graph that
 * startViewModelKoin builds from the data module plus a handful of single instances. Each test
 * first collects one of the view model's flows in its viewModelScope, then drives the view model.
 * It then calls idleUntil, so that work posted to the main looper or answered from other threads
 * can land before the asserts. Koin is started in setUp and stopped in tearDown, because
 * GlobalContext is shared by the whole process.
 */
package org.galmero.physicianfinder.ui

import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.data.di.DataModule
import org.galmero.physicianfinder.data.manager.FullStorySessionManager
import org.galmero.physicianfinder.data.manager.FullStorySessionOps
import org.galmero.physicianfinder.data.repository.DataStorePreferences
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.service.AuthAccountService
import org.galmero.physicianfinder.ui.states.ConnectionState
import org.galmero.physicianfinder.ui.states.ListState
import org.galmero.physicianfinder.util.lifecycle.ActivityTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Permissions, profiles and booking's time step are not part of sign-in; their view models only watch the busy state.
internal val signedOut = Proxy.newProxyInstance(PermissionViewModelTest::class.java.classLoader, arrayOf(AuthAccountService::class.java)) { _, method, _ ->
    when (method.name) {
        "observeLoading" -> MutableSharedFlow<Boolean>()
        "toString" -> "AuthAccountService"
        "hashCode" -> 0
        else -> error("unused: ${method.name}")
    }
} as AuthAccountService

/** Koin with the real data layer, as the activity's view models resolve it; the activity tracker is registered. */
internal fun startViewModelKoin(app: Application) {
    // The inline module adds single instances of the sign-in service, the session manager, the
    // preference store and the location state holder. The sign-in service is the signedOut proxy,
    // which answers only observeLoading, toString and hashCode and raises an error on any other
    // call, so a view model that calls anything else fails the test.
    StandInDataLayer.startKoin(app, listOf(DataModule.module, module {
        single<AuthAccountService> { signedOut }
        single<FullStorySessionOps> { FullStorySessionManager() }
        single<PlainPreferenceStore> { DataStorePreferences(get(), Gson()) }
        single<LocationStateHolder> { LocationStateManager() }
    }))
    // The tracker is itself resolved from Koin, so it can only be registered after startKoin has
    // returned.
    GlobalContext.get().get<ActivityTracker>().register(app)
}

/** Runs the main looper until [done] holds; the view models' stores answer from other threads. */
internal fun idleUntil(done: () -> Boolean) {
    // At most 100 rounds of idling the main looper, with a 20 ms sleep after each failed check, so
    // about 2 s in all before it returns without complaint and leaves the failure to the caller's
    // asserts. Given a condition that never holds, it simply waits the full 2 s.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}

/** The location permission flow that MainActivity drives: first ask, and a denial's settings prompt. */
@RunWith(RobolectricTestRunner::class)
class PermissionViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        startViewModelKoin(app)
        // Builds and resumes a bare activity only after the tracker has been registered with the
        // application.
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // Each setUp starts a new Koin in the process-wide GlobalContext, so it must be stopped
        // here before the next test starts another.
        stopKoin()
    }

    @Test
    fun neverAskedLocationPermissionAsksForTheRationaleDialog() {
        val vm = PermissionViewModel()
        var rationaleRequests = 0
        // The collector starts before the state is set, so an event sent during
        // setLocationPermissionState is caught; it runs for as long as viewModelScope does.
        vm.viewModelScope.launch { vm.getLocationPermissionEvents().collect { rationaleRequests++ } }

        vm.setLocationPermissionState(true)
        idleUntil { rationaleRequests > 0 }

        // With no rationale flag set, asking yields TimeoutState, exactly one rationale event and
        // the requested flag set to true.
        assertEquals(ConnectionState.TimeoutState, vm.getLocationPermissionState().value)
        assertEquals(1, rationaleRequests)
        assertTrue(vm.getLocationPermissionRequested().value)
    }

    @Test
    fun deniedLocationPermissionPromptsForSettingsUntilRepeatsAreTurnedOff() {
        // Makes the package manager report that a rationale should be shown for fine location, the
        // case this test calls a denial.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        val vm = PermissionViewModel()
        val prompts = mutableListOf<PermissionErrorDialogEvent>()
        vm.viewModelScope.launch { vm.getLocationSettingsPrompts().collect { prompts += it } }

        vm.setLocationPermissionState(true)
        idleUntil { prompts.isNotEmpty() }
        assertEquals(ConnectionState.ConnectingState, vm.getLocationPermissionState().value)
        assertEquals(1, prompts.size)
        assertFalse(prompts.single().allowRerouting)
        assertEquals("Location permission is off. To find care near you, allow location access in Settings.", app.getString(prompts.single().messageRes))
        val store = GlobalContext.get().get<PlainPreferenceStore>()
        // The denial is written to the preference store off the main thread, so the store is
        // polled until the key reads permissionDenied; the second round depends on it being
        // stored.
        idleUntil { runBlocking { store.getString("lastKnownPermissionState") } == "permissionDenied" }

        // Denied again with repeats off: the stored denial keeps the prompt away.
        vm.resetLocationState()
        vm.setLocationPermissionState(false)
        // The condition never holds, so all 2 s pass, giving a late prompt time to arrive before
        // the count is checked.
        idleUntil { false }
        assertEquals(ConnectionState.ConnectingState, vm.getLocationPermissionState().value)
        assertEquals(1, prompts.size)

        // Asked with repeats on, the prompt shows again.
        vm.resetLocationState()
        vm.setLocationPermissionState(true)
        idleUntil { prompts.size > 1 }
        assertEquals(2, prompts.size)
    }

    @Test
    fun resumeReReadsLocationServicesWithoutAskingAgainWhileTheyAreOff() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val vm = PermissionViewModel()
        val dialogs = mutableListOf<String>()
        // Only the second element of each requested pair, the dialog's name, is kept.
        vm.viewModelScope.launch { vm.getRequestedDialogs().collect { dialogs += it.second } }

        // MainActivity.onResume: still off, so the services dialog is not asked for again.
        vm.updateLocationServicesState(true)
        // Waits the full 2 s for the same reason as in the test above.
        idleUntil { false }
        assertEquals(ListState.RefreshingListState, vm.getLocationServicesState().value)
        assertTrue(dialogs.isEmpty())

        // The flow's own check asks for it.
        vm.updateLocationServicesState()
        idleUntil { dialogs.isNotEmpty() }
        assertEquals(listOf("locationServicesDialog"), dialogs)
    }
}
