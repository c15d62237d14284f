package org.galmero.physicianfinder.ui.wayfinding

import android.app.Application
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Find my way from the launcher: Home's quick link opens the wayfinding splash. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class WayfindingSplashFragmentTest {

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { texts(it) }

    /** Clicks the innermost clickable node on the screen that shows [text], its list scrolled down until there is one. */
    private fun clickOn(main: MainActivity, text: String) {
        fun root() = AppProcess.views(main.window.decorView).filterIsInstance<RootForTest>().first().semanticsOwner.unmergedRootSemanticsNode
        fun clickable(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { clickable(it) }
            ?: node.takeIf { SemanticsActions.OnClick in node.config && texts(node).any { text in it } }
        fun list(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsProperties.VerticalScrollAxisRange in it.config } ?: node.children.firstNotNullOfOrNull { list(it) }
        repeat(10) {
            if (clickable(root()) == null) list(root())?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f)
            settle { clickable(root()) != null }
        }
        clickable(root())!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun homesFindMyWayLinkOpensTheWayfindingSplash() {
        val main = AppProcess.launchHome()
        clickOn(main, "Find My Way")
        settle { main.navController?.currentDestination?.id == R.id.wayfindingSplashFragment && "Splash header" in AppProcess.screenText(main.window.decorView) }
        assertEquals(R.id.wayfindingSplashFragment, main.navController?.currentDestination?.id)
        assertTrue("Splash header" in AppProcess.screenText(main.window.decorView))
    }
}
