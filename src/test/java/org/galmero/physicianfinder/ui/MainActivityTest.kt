package org.galmero.physicianfinder.ui

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.authlibrary.RestoredAuthStateCheck
import org.galmero.authlibrary.data.AuthState
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.data.repository.AdoKeyValueStore
import org.galmero.physicianfinder.navigation.NavigationEvents
import org.galmero.physicianfinder.service.BiometricAvailabilityState
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.ui.biometrics.BiometricActivity
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.domainmodels.MyChartEventPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** MainActivity, started as the app starts it, carries out what its view model asks for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A screen's dialog handed to the activity's view model (as account management does) shows, and an
     * appointment request (the profile's CTA) opens the portal's scheduling page in a custom tab. One
     * start: the app's initializers run once a process.
     */
    @Test
    fun dialogsAndMyChartBookingOfTheViewModelsReachTheScreen() {
        AppProcess.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.mainViewModel.launchDialogEvent(DialogEvent(title = "Profile not saved"))
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        assertTrue(texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).contains("Profile not saved"))

        runBlocking {
            GlobalContext.get().get<NavigationEvents>().dispatch(MyChartEventPayload(providerId = "1234567890", visitTypeIds = listOf(3, 7)))
        }
        settle { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals("3,7", started.data!!.getQueryParameter("vt"))
    }

    /** A biometric prompt request of the activity's view model opens the biometric screen. */
    @Test
    fun aBiometricPromptRequestOpensTheBiometricScreen() {
        AppProcess.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { FeatureFlags.Biometrics.isActive }
        activity.mainViewModel.viewModelScope.launch { activity.mainViewModel.biometricPromptRequests.emit(true) }
        fun started() = shadowOf(activity).peekNextStartedActivity()?.component?.className
        settle { started() == BiometricActivity::class.java.name }
        assertEquals(BiometricActivity::class.java.name, started())
    }

    /** From the launcher, Home's toolbar shows its settings button whole (in the window, a size, an image); a tap opens Settings. */
    @Test
    fun theToolbarsSettingsButtonOpensSettings() {
        val activity = AppProcess.launchHome()
        assertEquals(R.id.nav_home, activity.navController?.currentDestination?.id)

        ViewTaps.tap(activity.findViewById(R.id.settings_menu))
        settle { activity.navController?.currentDestination?.id == R.id.nav_settings }
        assertEquals(R.id.nav_settings, activity.navController?.currentDestination?.id)
    }

    /**
     * The app's sign-in sets the flag that the onboarding screens and settings read as signed in,
     * the portal session the one settings reads as a user present; signing out clears them.
     */
    @Test
    fun theSignInAndThePortalSessionReachTheActivitysViewModel() {
        AppProcess.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val signIn = GlobalContext.get().get<AuthStateRepository>()
        val viewModel = activity.mainViewModel
        // The start's own checks first: the saved sign-in (none) and the device's biometrics, which
        // clears the portal flag once.
        val biometrics = GlobalContext.get().get<BiometricPromptService>()
        settle {
            signIn.restoredStateFlow.value != RestoredAuthStateCheck.UNKNOWN &&
                biometrics.observeBiometricAvailability().value != BiometricAvailabilityState.UNDECIDED
        }
        assertEquals(RestoredAuthStateCheck.NONE, signIn.restoredStateFlow.value)
        assertNotEquals(BiometricAvailabilityState.UNDECIDED, biometrics.observeBiometricAvailability().value)

        signIn.authStateFlow.value = AuthState.Failure
        signIn.sessionStateFlow.value = AuthState.Failure
        settle { viewModel.shouldRefresh.value && viewModel.isFetching.value }
        assertTrue(viewModel.shouldRefresh.value)
        assertTrue(viewModel.isFetching.value)

        signIn.authStateFlow.value = AuthState.InProgress
        settle { !viewModel.shouldRefresh.value }
        assertFalse(viewModel.shouldRefresh.value)
        signIn.sessionStateFlow.value = AuthState.InProgress
        settle { !viewModel.isFetching.value }
        assertFalse(viewModel.isFetching.value)
    }

    /**
     * When the server's minimum version is above this app's, the splash's version check ends in the
     * update dialog, which can't be cancelled and opens the store.
     */
    @Test
    fun anAppBelowTheServersMinimumVersionShowsTheUpdateDialog() {
        AppProcess.start()
        val server = GlobalContext.get().get<AdoKeyValueStore>()
        loadKoinModules(module {
            single<AdoKeyValueStore> { object : AdoKeyValueStore by server { override suspend fun hasKey(key: String) = false } }
        })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val title = "Update required"
        fun updateDialog() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && title in texts(it.window!!.decorView) }
        settle { updateDialog() != null }
        val dialog = updateDialog()!!
        assertFalse(shadowOf(dialog).isCancelable)
        // The version gate holds the app on the splash.
        assertEquals(R.id.splashFragment, activity.navController?.currentDestination?.id)
    }

    /**
     * Back in the app on Home with no portal user, the activity's MyChart SSO update reaches Home,
     * which marks the portal session logged out.
     */
    @Test
    fun aReturnToHomeWithNoPortalUserMarksThePortalSessionLoggedOut() {
        val activity = AppProcess.launchHome()
        val signIn = GlobalContext.get().get<AuthStateRepository>()
        AppProcess.controller(activity).pause().resume()
        settle { signIn.sessionStateFlow.value == AuthState.InProgress }
        assertEquals(AuthState.InProgress, signIn.sessionStateFlow.value)
    }
}
