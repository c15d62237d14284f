/*
 * Drives the prenatal home's view model under Compose and checks what it loads and where a
 * location's click leads. The view model's state goes to PrenatalHomeScreen, and the test waits
 * for two locations before checking their names, tabs, sections and FAQs. It then clicks the first
 * location and reads the single Directions command that the LiveData observer captured. The
 * observer has to be registered before the click, or the command would not be recorded.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.prenatal.PrenatalHomeScreen
import org.galmero.physicianfinder.compose.resources.galmeroTheme
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.LocationStateManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The prenatal home: the labor-and-delivery content from the stand-in server, its locations, one opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrenatalHomeTest {
    /**
     * Kept as a plain field and passed into AccountScreensKoin.rule, whose RuleChain is this
     * class's only JUnit rule.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = AccountScreensKoin.rule(compose, module {
        // Every lookup of LocationStateHolder gets the same LocationStateManager.
        single<LocationStateHolder> { LocationStateManager() }
    })

    @Test
    fun theCareLocationsLoadWithTheirTabsAndALocationOpensItsProfile() {
        val home = PrenatalHomeViewModel(SavedStateHandle())
        val commands = mutableListOf<NavigationCommand>()
        // observeForever needs no lifecycle owner, so every command posted during the test lands
        // in commands.
        home.getNavigationDirections().observeForever { commands += it }
        compose.setContent { galmeroTheme { PrenatalHomeScreen(home.toState()) } }
        // Fails after 10,000 ms if the list never reaches exactly two locations.
        compose.waitUntil(10_000) { home.locations.value.size == 2 }

        val locations = home.locations.value
        assertEquals(listOf("Galmero Cobb Medical Center", "Galmero West Georgia Medical Center"), locations.map { it.name })
        val cobbTabs = locations.first().tabData!!.tabs
        // Positions run 0 to 3, so cobbTabs[1] is the second tab and last() is the fourth.
        assertEquals(listOf(0, 1, 2, 3), cobbTabs.map { it.position })
        assertEquals(listOf("Maternity parking"), cobbTabs[1].sections.map { it.title })
        assertEquals(listOf("How many visitors may I have?", "What should I pack?"), cobbTabs.last().faqs.map { it.question })

        compose.onNodeWithText("Galmero Cobb Medical Center").performScrollTo().performClick()
        // Idles the main looper so that the click's command is delivered before commands is read.
        // single() fails if no command or more than one arrived.
        shadowOf(Looper.getMainLooper()).idle()
        val directions = (commands.single() as NavigationCommand.Directions).directions
        assertEquals(R.id.action_prenatalHomeFragment_to_prenatalLocationProfileFragment, directions.actionId)
        // The one-argument getParcelable is deprecated, so the suppression keeps the lookup of
        // "locationUI" free of warnings.
        @Suppress("DEPRECATION")
        assertEquals(locations.first(), directions.arguments.getParcelable<PrenatalLocationUI>("locationUI"))
    }
}
