package org.galmero.physicianfinder.ui.search

import android.app.Application
import android.view.View
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class SearchFragmentTest {

    /** From the launcher: a term sent from Home's search field opens the search screen, which lists the matching provider. */
    @Test
    fun homesSearchFieldOpensTheSearchScreenWithTheMatchingProvider() {
        val main = AppProcess.launchHome()
        ComposeTaps.typeAndSend(main, "#home_searchString", "cardiology")

        fun results() = main.findViewById<View>(R.id.global_search_recycler)?.let(AppProcess::screenText).orEmpty()
        settle { results().any { "Okafor" in it } }
        assertEquals(R.id.searchFragment, main.navController?.currentDestination?.id)
        assertTrue(results().toString(), results().any { "Okafor" in it })
    }
}
