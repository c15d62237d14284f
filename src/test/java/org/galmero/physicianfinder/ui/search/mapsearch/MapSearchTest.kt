package org.galmero.physicianfinder.ui.search.mapsearch

import android.app.Application
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.databinding.FragmentAdvancedMapSearchBinding
import org.galmero.physicianfinder.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The map search (the find care tab): keyword searches answered by the stand-in search service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class MapSearchTest {

    /**
     * From the launcher: the find care tab opens the map search on its default facet (Locations), whose
     * keyword field lists the matching places and fits the map to them.
     */
    @Test
    fun theFindCareTabsKeywordSearchListsTheMatchingLocationsAndFitsTheMapToThem() {
        val main = AppProcess.launchHome()

        val nav = AppProcess.views(main.window.decorView).filterIsInstance<BottomNavigationView>().single()
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }
            .single { it.title == main.getString(R.string.title_find_care) }.itemId
        settle { main.findViewById<SearchView>(R.id.keyword_search_view) != null }
        main.findViewById<SearchView>(R.id.keyword_search_view)!!.setQuery("cardiology", true)

        fun results() = main.findViewById<View>(R.id.advanced_search_recycler)?.let(AppProcess::screenText).orEmpty()
        settle { "Galmero West Georgia Medical Center" in results() }
        assertEquals(R.id.advancedMapSearchFragment, main.navController?.currentDestination?.id)
        assertTrue(results().toString(), "Galmero West Georgia Medical Center" in results())
        val search = DataBindingUtil.findBinding<FragmentAdvancedMapSearchBinding>(main.findViewById(R.id.advanced_search_map))!!
        assertNotNull(search.viewModel!!.boundsFlow.value)
    }
}
