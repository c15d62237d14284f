/*
 * Drives the whole app under Robolectric: each test launches Home through AppProcess, opens
 * Settings from the toolbar's menu item, taps one row by its text, then waits with settle until
 * the destination and screen text show that row's screen. openRow checks that Settings is the
 * current destination before the tap, so a failure shows whether Settings or the row's screen did
 * not appear. The biometrics test marks the device secure before launch. The debug test swaps the
 * BuildConfigProvider in Koin after launch but before Settings opens.
 */
package org.galmero.physicianfinder.ui.settings

import android.app.Application
import android.app.KeyguardManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.data.environment.EnvironmentType
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.physicianfinder.ui.ViewTaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rows of Settings, opened from Home's toolbar, and the screens they open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class SettingsRowsTest {

    /** Settings opened from Home with the row that shows [row]; that row tapped. */
    private fun openRow(main: MainActivity, row: String): MainActivity {
        // The row is scrolled to inside settle because the Compose list may not have composed it
        // right after navigation.
        ViewTaps.tap(main.findViewById(R.id.settings_menu))
        settle { ComposeTaps.scrolledTo(main, row) }
        assertEquals(R.id.nav_settings, main.navController?.currentDestination?.id)
        // If the tap finds no row, the message is the whole screen text, showing which rows were
        // there.
        assertTrue(AppProcess.screenText(main.window.decorView).toString(), ComposeTaps.tap(main, row))
        return main
    }

    @Test
    fun theLicencesRowListsTheLicences() {
        // The title comes from resources, so the test follows the app's string rather than a
        // literal.
        val main = openRow(AppProcess.launchHome(), app().getString(R.string.title_settings_licenses))
        // Waits for the list's content before asserting, since the licences load after navigation.
        settle { "Indoor wayfinding SDK" in AppProcess.screenText(main.window.decorView) }
        assertEquals(R.id.licensesFragment, main.navController?.currentDestination?.id)
        assertTrue(AppProcess.screenText(main.window.decorView).containsAll(listOf("Patient portal SDK", "Indoor wayfinding SDK")))
    }

    /**
     * On a device with a screen lock, the biometrics row opens biometric sign-in's switch (on until chosen
     * otherwise); turned off and continued, the choice is stored and Settings shows again.
     */
    @Test
    fun theBiometricsRowTurnsBiometricSignInOff() {
        // Set before launch, so the biometrics screen sees a device with a screen lock, as the
        // test's description requires.
        shadowOf(app().getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        val main = openRow(AppProcess.launchHome(), app().getString(R.string.galmero_biometric_settings_cta))
        val switch = main.getString(R.string.galmero_biometric_settings_enable_text)
        settle { ComposeTaps.canTap(main, switch) }
        assertEquals(R.id.biometricSettingsFragment, main.navController?.currentDestination?.id)
        assertTrue(ComposeTaps.tap(main, switch))
        // The continue button shares its label with the Settings row.
        val next = main.getString(R.string.galmero_biometric_settings_cta)
        settle { ComposeTaps.canTap(main, next) }
        assertTrue(ComposeTaps.tap(main, next))

        // Continuing pops back to Settings. The stored choice is then read from the
        // BiometricPromptService that Koin holds.
        settle { main.navController?.currentDestination?.id == R.id.nav_settings }
        assertEquals(R.id.nav_settings, main.navController?.currentDestination?.id)
        assertFalse(runBlocking { GlobalContext.get().get<BiometricPromptService>().shouldShowBiometricPrompt() })
    }

    /** In a debug build, the debug row opens the debug menu with the app's environments to pick from. */
    @Test
    fun inADebugBuildTheDebugRowOpensTheDebugMenu() {
        val main = AppProcess.launchHome()
        val release = GlobalContext.get().get<BuildConfigProvider>()
        // The real provider is captured and delegated to, so only isDebug changes. The new binding
        // is loaded before openRow, so Settings is built after the change and shows the debug row.
        loadKoinModules(module { single<BuildConfigProvider> { object : BuildConfigProvider by release { override fun isDebug() = true } } })
        openRow(main, main.getString(R.string.debug))

        // Recomputed on each call so that settle polls fresh screen text. The result lists each
        // environment short name that is on screen.
        fun environments() = EnvironmentType.entries.map { it.shortName }.filter { it in AppProcess.screenText(main.window.decorView) }
        settle { environments().isNotEmpty() }
        assertEquals(R.id.debugFragment, main.navController?.currentDestination?.id)
        assertTrue(AppProcess.screenText(main.window.decorView).toString(), environments().isNotEmpty())
    }

    private fun app() = ApplicationProvider.getApplicationContext<Application>()
}
