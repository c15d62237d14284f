/*
 * Tests DebugSettingsViewModel with Koin supplying its stores, map data and auth. The
 * AnalyticsToggle binding records each value passed to setEnabled in leakCanarySwitches, so the
 * LeakCanary flag's switch calls can be checked. The flag test calls the item's listener directly
 * with no UI. The environment test renders DebugScreen and clicks an environment by its short
 * name, collecting dialog requests in viewModelScope. Both tests restore the earlier value in a
 * finally block, so the stored flag or selected environment does not carry over to other tests.
 */
package org.galmero.physicianfinder.ui.settings.debug

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import com.evvera.data.MapDataDownloader
import com.evvera.data.MapDataSource
import com.evvera.resources.MapResourceHandler
import com.evvera.resources.MapResourceRepository
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.settings.DebugScreen
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.environment.EnvironmentType
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.data.manager.UserDataManager
import org.galmero.physicianfinder.data.repository.AnalyticsToggle
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.data.repository.PreferencesRepository
import org.galmero.physicianfinder.data.repository.WayfindingRepository
import org.galmero.physicianfinder.data.repository.WayfindingLocationRepository
import org.galmero.physicianfinder.di.AuthLibraryDefinition
import org.galmero.physicianfinder.di.PlainPreferenceStoreFactory
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The debug menu: picking another environment switches the app to it and asks to restart; the
 * LeakCanary flag's switch turns LeakCanary on or off as well as storing the flag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugSettingsTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * A new list for each test, because JUnit makes a new instance of the class for each test
     * method.
     */
    private val leakCanarySwitches = mutableListOf<Boolean>()

    @get:Rule
    val rules: RuleChain = AccountScreensKoin.rule(compose, module {
        single { Gson() }
        single<PlainPreferenceStore>(definition = PlainPreferenceStoreFactory)
        // PreferencesRepository resolves to the same store instance through a cast, so both
        // interfaces share stored values.
        single<PreferencesRepository> { get<PlainPreferenceStore>() as PreferencesRepository }
        single<UserAccomplishmentRepository> { UserDataManager() }
        single<WayfindingLocationRepository> { WayfindingRepository() }
        single<MapResourceRepository> { MapResourceHandler() }
        single<MapDataSource> { MapDataDownloader() }
        single<AuthStateRepository>(definition = AuthLibraryDefinition)
        single<AnalyticsToggle> {
            object : AnalyticsToggle {
                override fun setEnabled(enable: Boolean) { leakCanarySwitches += enable }
            }
        }
    })

    @Test
    fun theLeakCanaryFlagSwitchesLeakCanaryAndIsStored() {
        val debug = DebugSettingsViewModel()
        // Reads the current stored state rather than assuming a default. For example, before =
        // false means listener(true) is called and [true] is expected.
        val before = debug.debugFeatureFlagItems.value.single { it.name == "LeakCanary" }.isActive
        debug.debugFeatureFlagItems.value.single { it.name == "LeakCanary" }.listener(!before)
        try {
            // Asserted right away because the switch call is recorded as soon as listener returns.
            // The item's isActive is polled below.
            assertEquals(listOf(!before), leakCanarySwitches)
            // Each poll idles the main looper so that work posted there can run. The check gives
            // up after 5000 ms.
            compose.waitUntil(5_000) {
                shadowOf(Looper.getMainLooper()).idle()
                debug.debugFeatureFlagItems.value.single { it.name == "LeakCanary" }.isActive != before
            }
        } finally {
            // Restoring also calls setEnabled again, but only after the assertion on
            // leakCanarySwitches has run.
            debug.debugFeatureFlagItems.value.single { it.name == "LeakCanary" }.listener(before)
        }
    }

    @Test
    fun pickingAnEnvironmentSwitchesToItAndAsksToRestart() {
        val environment = GlobalContext.get().get<EnvironmentProvider>()
        // Saved so the finally block can switch back to it.
        val before = environment.selectedConfig.environmentType
        val debug = DebugSettingsViewModel()
        val dialogs = mutableListOf<DialogEvent>()
        // Collected for the view model's lifetime, so every dialog event emitted after the click
        // is recorded.
        debug.viewModelScope.launch { debug.dialogRequests.collect { dialogs += it } }
        compose.setContent { galmeroTheme { DebugScreen(debug.toState()) } }

        compose.onNodeWithText(EnvironmentType.STAGE.shortName).performClick()
        // Runs the work that the click posted to the main looper before the state is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        try {
            assertEquals(EnvironmentType.STAGE, environment.selectedConfig.environmentType)
            assertEquals(EnvironmentType.STAGE, debug.debugEnvironmentItems.value.single { it.isSelected }.environmentType)
            // Exactly one dialog is expected: the request to restart.
            assertEquals(1, dialogs.size)
        } finally {
            environment.setEnvironment(before)
        }
    }
}
