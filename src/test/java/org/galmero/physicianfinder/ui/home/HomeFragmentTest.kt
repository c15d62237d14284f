package org.galmero.physicianfinder.ui.home

import android.app.Application
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home screen's rows that open other screens, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragmentTest {

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { texts(it) }

    /** The innermost clickable node that shows [text]. */
    private fun clickableWith(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickableWith(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in node.config && texts(node).any { text in it } }

    /**
     * A featured provider opens the provider's profile, whose About tab shows the provider's details
     * from the search service.
     */
    @Test
    fun aFeaturedProviderOpensItsProfileWithItsAboutTab() {
        val main = AppProcess.launchHome()
        val home = AppProcess.views(main.window.decorView).filterIsInstance<RootForTest>().first()
        clickableWith(home.semanticsOwner.unmergedRootSemanticsNode, "Maya Patel")!!
            .config[SemanticsActions.OnClick].action!!.invoke()

        val bio = "Dr. Patel cares for patients of all ages with a focus on prevention."
        settle { bio in AppProcess.screenText(main.window.decorView) }
        assertEquals(R.id.item_details_nav_graph, main.navController?.currentDestination?.parent?.id)
        val screen = AppProcess.screenText(main.window.decorView)
        assertTrue(screen.toString(), screen.any { it.startsWith("Maya Patel,") } && bio in screen)
    }
}
