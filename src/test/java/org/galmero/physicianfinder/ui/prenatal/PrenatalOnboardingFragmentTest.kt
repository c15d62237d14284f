package org.galmero.physicianfinder.ui.prenatal

import android.app.Application
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ChromeOnTheDevice
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.physicianfinder.ui.signInInTheBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Prenatal care from the launcher: Home's quick link, the onboarding's sign-in and due date, the prenatal home and its parts. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class, qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ChromeOnTheDevice::class], instrumentedPackages = ["net.openid.appauth.browser"],
)
class PrenatalOnboardingFragmentTest {

    private fun screen(main: MainActivity) = AppProcess.screenText(main.window.decorView)

    /** The enabled clickable node of the shown dialog whose text or description is exactly [text]. */
    private fun inDialog(text: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) } ?: node.takeIf {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && (listOf(it) + it.children).any { shown ->
                text in shown.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + shown.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }
        }
        return ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { AppProcess.views(it.window!!.decorView) }
            .filterIsInstance<RootForTest>().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun tapInDialog(text: String) {
        settle { inDialog(text) != null }
        inDialog(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps what shows [text]; the screen [destination] opens and shows [shows]. */
    private fun open(main: MainActivity, text: String, destination: Int, shows: String) {
        settle { ComposeTaps.scrolledTo(main, text) }
        assertTrue(screen(main).toString(), ComposeTaps.tap(main, text))
        settle { main.navController?.currentDestination?.id == destination && shows in screen(main) }
        assertEquals(destination, main.navController?.currentDestination?.id)
        assertTrue(screen(main).toString(), shows in screen(main))
    }

    private fun back(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        settle { main.navController?.currentDestination?.id == R.id.nav_pn_home }
        assertEquals(R.id.nav_pn_home, main.navController?.currentDestination?.id)
    }

    /**
     * Signed in at the onboarding, the due date picked in the calendar (twenty weeks along) opens the prenatal home.
     * Its video and a care location open theirs; its tabs show the resources and the tools; its week's learning opens
     * My Pregnancy Journey at that week.
     */
    @Test
    fun theQuickLinkLeadsThroughSignInAndTheDueDateToThePrenatalHomeAndItsParts() {
        val main = AppProcess.launchHome()
        open(main, "My Pregnancy Journey", R.id.prenatalOnboardingFragment, "Onboarding sign on cta")
        assertTrue(ComposeTaps.tap(main, "Onboarding sign on cta"))
        settle { shadowOf(main).peekNextStartedActivityForResult() != null }
        signInInTheBrowser(main)

        val due = LocalDate.now().plusDays(137)
        settle { ComposeTaps.scrolledTo(main, "Pc onboarding due date cta") }
        assertTrue(screen(main).toString(), ComposeTaps.tap(main, "Pc onboarding due date cta"))
        var month = YearMonth.now()
        while (month != YearMonth.from(due)) {
            tapInDialog(main.getString(R.string.cd_next_month))
            month = month.plusMonths(1)
            val title = "${month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.year}"
            settle { ShadowDialog.getShownDialogs().any { it.isShowing && title in AppProcess.screenText(it.window!!.decorView) } }
        }
        tapInDialog(due.dayOfMonth.toString())
        tapInDialog(main.getString(R.string.done))
        val heading = "Welcome to labor and delivery at Galmero"
        settle { main.navController?.currentDestination?.id == R.id.nav_pn_home && heading in screen(main) }
        assertEquals(R.id.nav_pn_home, main.navController?.currentDestination?.id)
        assertTrue(screen(main).toString(), heading in screen(main))

        open(main, "Tour our birth center", R.id.prenatalVideoFragment, "Tour our birth center")
        back(main)
        open(main, "Galmero Cobb Medical Center", R.id.prenatalLocationProfileFragment, "Galmero Cobb Medical Center")
        back(main)

        val tabs = AppProcess.views(main.window.decorView).filterIsInstance<BottomNavigationView>().first()
        for ((tab, shows) in listOf(R.id.nav_pn_resources to "Prenatal resources title", R.id.nav_pn_care_team to "Tools title")) {
            tabs.selectedItemId = tab
            settle { main.navController?.currentDestination?.id == tab && shows in screen(main) }
            assertTrue(screen(main).toString(), shows in screen(main))
        }
        tabs.selectedItemId = R.id.nav_pn_home
        settle { main.navController?.currentDestination?.id == R.id.nav_pn_home }
        open(main, "Prenatal weekly learning click text", R.id.prenatalMPJFragment, "Week 20")
        back(main)
    }
}
