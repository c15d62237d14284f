package org.galmero.physicianfinder.ui.prenatal

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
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
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ChromeOnTheDevice
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.physicianfinder.ui.signInInTheBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Prenatal care from the launcher: Home's quick link, the onboarding's sign-in and due date, the prenatal home and its parts.
 * Native graphics: the badges' header sizes its title by text widths that follow the font size (legacy graphics' don't).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    private fun dialogText() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { AppProcess.screenText(it.window!!.decorView) }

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

    private fun back(main: MainActivity, press: () -> Unit = { main.onBackPressedDispatcher.onBackPressed() }) {
        press()
        settle { main.navController?.currentDestination?.id == R.id.nav_pn_home }
        assertEquals(R.id.nav_pn_home, main.navController?.currentDestination?.id)
    }

    /**
     * Signed in at the onboarding, the due date picked in the calendar (twenty weeks along) opens the prenatal home,
     * which awards the Newbie badge. Its video (played, back by its button), a care location and its badges (the
     * Newbie earned, the others locked, one's details closed by Done, back by the button) open theirs; its tabs show
     * the resources and the tools; its week's learning opens My Pregnancy Journey at that week.
     */
    @Test
    fun theQuickLinkLeadsThroughSignInAndTheDueDateToThePrenatalHomeAndItsParts() {
        val main = AppProcess.launchHome()
        open(main, "My Pregnancy Journey", R.id.prenatalOnboardingFragment, "Sign in to Galmero")
        assertTrue(ComposeTaps.tap(main, "Sign in to Galmero"))
        settle { shadowOf(main).peekNextStartedActivityForResult() != null }
        signInInTheBrowser(main)
        val due = LocalDate.now().plusDays(137)
        settle { ComposeTaps.scrolledTo(main, "Add my due date") }
        // Signed in now. The server keeps the badges that the user earned in an earlier test of this JVM: the app's own reset deletes them.
        val reset = GlobalContext.get().get<UserAccomplishmentRepository>().let { thread { runBlocking { it.syncAccomplishments(); it.runWhenCompleted {} } } }
        settle { !reset.isAlive }
        assertTrue(screen(main).toString(), ComposeTaps.tap(main, "Add my due date"))
        var month = YearMonth.now()
        while (month != YearMonth.from(due)) {
            tapInDialog(main.getString(R.string.cd_next_month))
            month = month.plusMonths(1)
            val title = "${month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.year}"
            settle { title in dialogText() }
        }
        tapInDialog(due.dayOfMonth.toString())
        tapInDialog(main.getString(R.string.done))
        val heading = "Welcome to labor and delivery at Galmero"
        settle { main.navController?.currentDestination?.id == R.id.nav_pn_home && heading in screen(main) }
        assertEquals(R.id.nav_pn_home, main.navController?.currentDestination?.id)
        assertTrue(screen(main).toString(), heading in screen(main))

        open(main, "Tour our birth center", R.id.prenatalVideoFragment, "A short walk through the labor and delivery floor.")
        assertTrue(screen(main).toString(), "Tour our birth center" in screen(main))
        val player = AppProcess.views(main.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://players.brightcove.net/BRIGHTCOVE_ACCOUNT_ID/BRIGHTCOVE_PLAYER_ID_default/index.html?videoId=6300000001", player.url)
        back(main) { ComposeTaps.tap(main, "Back") }
        open(main, "Galmero Cobb Medical Center", R.id.prenatalLocationProfileFragment, "Galmero Cobb Medical Center")
        back(main)

        // The badges' link (ClickableLink) offers no click action, only its description: a finger taps it, once the
        // list has placed the row that the scroll composed.
        settle { ComposeTaps.scrolledTo(main, "Newbie badge") }
        ComposeTaps.layOut(main)
        val link = ComposeTaps.nodes(main).single { it.config.getOrNull(SemanticsProperties.TestTag) == "#mpjViewBadges_cta" }.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, link.x, link.y, 0)) }
        settle { main.navController?.currentDestination?.id == R.id.prenatalBadgesFragment && "1/3" in screen(main) }
        assertTrue(screen(main).toString(), listOf("1/3", "1 of 3 badges earned").all { it in screen(main) })
        val locked = listOf("Newbie badge (locked)", "First visit badge (locked)", "Explorer badge (locked)", "Newbie badge")
        assertEquals(listOf(false, true, true, true), locked.map { ComposeTaps.canTap(main, it) })
        assertTrue(ComposeTaps.tap(main, "Explorer badge (locked)"))
        settle { "Explorer badge not yet earned" in dialogText() }
        assertTrue(dialogText().toString(), "Explorer badge not yet earned" in dialogText())
        tapInDialog("Done")
        settle { dialogText().isEmpty() }
        assertEquals(emptyList<String>(), dialogText())
        back(main) { ComposeTaps.tap(main, "Back") }

        val tabs = AppProcess.views(main.window.decorView).filterIsInstance<BottomNavigationView>().first()
        for ((tab, shows) in listOf(R.id.nav_pn_resources to "Prenatal resources", R.id.nav_pn_care_team to "Tools")) {
            tabs.selectedItemId = tab
            settle { main.navController?.currentDestination?.id == tab && shows in screen(main) }
            assertTrue(screen(main).toString(), shows in screen(main))
        }
        tabs.selectedItemId = R.id.nav_pn_home
        settle { main.navController?.currentDestination?.id == R.id.nav_pn_home }
        open(main, "See what happens in week 20", R.id.prenatalMPJFragment, "Week 20")
        back(main)
    }
}
