package org.galmero.physicianfinder.ui.home

import android.app.Application
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screen's rows that open other screens, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragmentTest {

    /**
     * A featured provider opens the provider's profile, whose About tab shows the provider's details
     * from the search service.
     */
    @Test
    fun aFeaturedProviderOpensItsProfileWithItsAboutTab() {
        val main = AppProcess.launchHome()
        assertTrue(ComposeTaps.tap(main, "Maya Patel"))

        val bio = "Dr. Patel cares for patients of all ages with a focus on prevention."
        settle { bio in AppProcess.screenText(main.window.decorView) }
        assertEquals(R.id.item_details_nav_graph, main.navController?.currentDestination?.parent?.id)
        val screen = AppProcess.screenText(main.window.decorView)
        assertTrue(screen.toString(), screen.any { it.startsWith("Maya Patel,") } && bio in screen)
    }

    /** An article of the latest updates opens its page; of the quick links that the server's feature flags turn on, RealAge opens its onboarding. */
    @Test
    fun anArticleAndTheRealAgeQuickLinkOpenTheirScreens() {
        val main = AppProcess.launchHome()
        settle { ComposeTaps.scrolledTo(main, "Five heart-health habits to start at 40") }
        assertTrue(ComposeTaps.tap(main, "Five heart-health habits to start at 40"))
        settle { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("/articles/heart-health-habits-at-40", shadowOf(main).nextStartedActivity?.data?.path)

        settle { ComposeTaps.scrolledTo(main, "RealAge Test") }
        assertTrue(ComposeTaps.tap(main, "RealAge Test"))
        settle { main.navController?.currentDestination?.id == R.id.nav_realage }
        assertEquals(R.id.nav_realage, main.navController?.currentDestination?.id)
    }
}
