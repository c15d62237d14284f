package org.galmero.physicianfinder.ui.search.mapsearch

import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.databinding.FragmentAdvancedMapSearchBinding
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The map search (the find care tab): keyword searches answered by the stand-in search service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class MapSearchTest {

    /**
     * From the launcher: the find care tab opens the map search on its default facet (Locations), where
     * [keyword] is searched.
     */
    private fun findCare(keyword: String): MainActivity {
        val main = AppProcess.launchHome()
        val nav = AppProcess.views(main.window.decorView).filterIsInstance<BottomNavigationView>().single()
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }
            .single { it.title == main.getString(R.string.title_find_care) }.itemId
        settle { main.findViewById<SearchView>(R.id.keyword_search_view) != null }
        main.findViewById<SearchView>(R.id.keyword_search_view)!!.setQuery(keyword, true)
        return main
    }

    private fun results(main: MainActivity) = main.findViewById<View>(R.id.advanced_search_recycler)?.let(AppProcess::screenText).orEmpty()

    /** The keyword lists the matching places and fits the map to them; a listed place opens its details. */
    @Test
    fun theFindCareTabsKeywordSearchListsTheMatchingLocationsFitsTheMapAndOpensAResultsDetails() {
        val main = findCare("cardiology")

        settle { "Galmero West Georgia Medical Center" in results(main) }
        assertEquals(R.id.advancedMapSearchFragment, main.navController?.currentDestination?.id)
        assertTrue(results(main).toString(), "Galmero West Georgia Medical Center" in results(main))
        val search = DataBindingUtil.findBinding<FragmentAdvancedMapSearchBinding>(main.findViewById(R.id.advanced_search_map))!!
        assertNotNull(search.viewModel!!.boundsFlow.value)
        // The tab's first search, before the facets have loaded, asks for no facet.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)

        // The result opens its details.
        val list = main.findViewById<RecyclerView>(R.id.advanced_search_recycler)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Galmero West Georgia Medical Center" in AppProcess.screenText(it) }.performClick()
        fun screen() = AppProcess.screenText(main.window.decorView)
        settle { main.navController?.currentDestination?.parent?.id == R.id.item_details_nav_graph && "(706) 555-0100" in screen() }
        assertEquals(R.id.item_details_nav_graph, main.navController?.currentDestination?.parent?.id)
        assertTrue(screen().toString(), "(706) 555-0100" in screen())
    }

    /** A filter's pill opens its options; the option ticked there narrows the results to it once the options close. */
    @Test
    fun anOptionTickedInAFiltersListNarrowsTheResultsToIt() {
        val main = findCare("Galmero")
        val search = DataBindingUtil.findBinding<FragmentAdvancedMapSearchBinding>(main.findViewById(R.id.advanced_search_map))!!.viewModel!!
        fun found() = (search.searchStateFlow.value as? SearchState.SearchStateSuccess)?.numTotalOfItems ?: 0
        fun otherLocations() = main.findViewById<View>(R.id.filter_button_recycler)?.let(AppProcess::views)?.filterIsInstance<Button>()?.firstOrNull { it.text == "Other Locations" }
        settle { found() > 1 && otherLocations() != null }
        assertNotNull(otherLocations())
        otherLocations()!!.performClick()

        fun urgentCare() = main.findViewById<View>(R.id.filter_recycler)?.let(AppProcess::views)?.filterIsInstance<CheckBox>()?.firstOrNull { it.text == "Urgent Care" }
        settle { urgentCare() != null }
        assertNotNull(AppProcess.screenText(main.window.decorView).toString(), urgentCare())
        assertEquals(R.id.filterSelectionFragment, main.navController?.currentDestination?.id)
        urgentCare()!!.performClick()
        main.findViewById<View>(R.id.close_filter_fragment_btn).performClick()

        settle { found() == 1 && "Galmero Urgent Care Kennesaw" in results(main) }
        assertEquals(R.id.advancedMapSearchFragment, main.navController?.currentDestination?.id)
        assertEquals(1, found())
        assertTrue(results(main).toString(), "Galmero Urgent Care Kennesaw" in results(main))
    }

    /**
     * From Home's search: the Articles facet, which the map search doesn't list, opens the map search on
     * Locations with the term's places, not "Choose what to search for".
     */
    @Test
    fun theSearchScreensArticlesFacetOpensTheMapSearchOnTheMatchingLocations() {
        val main = AppProcess.launchHome()
        ComposeTaps.typeAndSend(main, "#home_searchString", "cardiology")
        fun articles() = main.findViewById<View>(R.id.facet_button_recycler)?.let(AppProcess::views)?.filterIsInstance<Button>()?.firstOrNull { it.text == "Articles" }
        settle { articles() != null }
        articles()!!.performClick()

        settle { "Galmero West Georgia Medical Center" in results(main) }
        assertEquals(R.id.advancedMapSearchFragment, main.navController?.currentDestination?.id)
        assertTrue(results(main).toString(), "Galmero West Georgia Medical Center" in results(main))
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
