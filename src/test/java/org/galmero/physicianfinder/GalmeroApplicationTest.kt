package org.galmero.physicianfinder

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.authlibrary.RestoredAuthStateCheck
import org.galmero.networking.ApiConfig
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.util.lifecycle.ApplicationState
import org.galmero.physicianfinder.util.lifecycle.ApplicationStateSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's start: GalmeroApplication and the initializers it runs, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class GalmeroApplicationTest {

    /**
     * The start runs the initializers (Koin with the app's modules, the process lifecycle watch),
     * sets the API settings from the environment, fetches the remote flags and then checks the
     * sign-in, which finds none saved.
     */
    @Test
    fun startRunsTheInitializersThenChecksTheSignInWithTheRemoteFlags() {
        AppProcess.start()
        val koin = GlobalContext.get()
        assertTrue(ApiConfig.requireInstance().apiUrl.startsWith(EnvironmentRepository.host()))

        val signIn = koin.get<AuthStateRepository>()
        settle { signIn.restoredStateFlow.value != RestoredAuthStateCheck.UNKNOWN }
        assertEquals(RestoredAuthStateCheck.NONE, signIn.restoredStateFlow.value)
        assertTrue(koin.get<FeatureFlagRepository>().isFeatureEnabled(FeatureFlags.MyChart.name))

        // The session timeout observer follows the process into the foreground.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
        settle { koin.get<ApplicationStateSource>().stateFlow.value == ApplicationState.FOREGROUND }
        assertEquals(ApplicationState.FOREGROUND, koin.get<ApplicationStateSource>().stateFlow.value)
    }

    /** The launcher activity goes through its splash to Home, which shows the stand-in server's featured providers. */
    @Test
    fun theLauncherActivityShowsHomeWithTheServersFeaturedProviders() {
        val home = AppProcess.launchHome()
        assertTrue(AppProcess.screenText(home.window.decorView).containsAll(listOf("Maya Patel", "James Okafor")))
    }
}
