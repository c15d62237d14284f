package org.galmero.physicianfinder.ui.search.mapsearch

import android.app.Application
import android.app.SearchManager
import android.database.Cursor
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.reflect.Proxy
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.UserLocation
import org.galmero.physicianfinder.databinding.FragmentAdvancedMapSearchBinding
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.physicianfinder.ui.ViewTaps
import org.galmero.physicianfinder.ui.util.GeocoderHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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

    /** With a stored location that has its coordinates, the keyword is searched there too (the map holds no collector of the location). */
    @Test
    fun aKeywordSearchWithAStoredLocationListsItsPlaces() {
        val main = findCare("cardiology")
        settle { "Galmero West Georgia Medical Center" in results(main) }
        val here = GeocoderHelper.createLocation(33.857, -84.606)
        GlobalContext.get().get<LocationStateHolder>().setNewLocation(UserLocation("Marietta, GA", here, 33.857, -84.606), true)
        main.findViewById<SearchView>(R.id.keyword_search_view)!!.setQuery("Galmero", true)
        settle { "Galmero Cobb Medical Center" in results(main) }
        assertTrue(results(main).toString(), "Galmero Cobb Medical Center" in results(main))
    }

    /** Typing in the location field fills its suggestions with the places that the place search predicts. */
    @Test
    fun typingInTheLocationFieldSuggestsTheMatchingPlaces() {
        val main = findCare("cardiology")
        settle { "Galmero West Georgia Medical Center" in results(main) }
        val field = main.findViewById<SearchView>(R.id.location_search_view)!!.findViewById<AutoCompleteTextView>(R.id.search_src_text)
        field.setText("smyr")
        fun suggestions() = (0 until field.adapter.count).map { (field.adapter.getItem(it) as Cursor).run { getString(getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)) } }
        settle { suggestions().isNotEmpty() }
        assertEquals(listOf("Smyrna, GA 30080"), suggestions())
    }

    /** The keyword field keeps the characters that a search takes and drops the others. */
    @Test
    fun theKeywordFieldDropsTheCharactersThatASearchDoesNotTake() {
        val main = findCare("cardiology")
        val field = main.findViewById<SearchView>(R.id.keyword_search_view)!!.findViewById<AutoCompleteTextView>(R.id.search_src_text)
        field.setText("heart@care")
        assertEquals("heartcare", field.text.toString())
    }

    /**
     * A Google map on a stand-in delegate (Robolectric has no Play services map): each interface that a call
     * returns is another stand-in, which equals only itself; the map keeps the markers added with their options.
     */
    private class StandInMap {
        private val markerType = IGoogleMapDelegate::class.java.getMethod("addMarker", MarkerOptions::class.java).returnType
        private val added = mutableListOf<Pair<MarkerOptions, Any>>()
        private var clicks: Any? = null
        private fun standIn(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            val arg = args?.singleOrNull()
            val type = method.returnType
            when {
                type == markerType -> standIn(markerType).also { added += arg as MarkerOptions to it }
                method.name == "setOnMarkerClickListener" -> { clicks = arg; null }
                type == CameraPosition::class.java -> CameraPosition.fromLatLngZoom(LatLng(33.5, -84.8), 20f)
                type == LatLng::class.java -> added.first { it.second === self }.first.position
                type == VisibleRegion::class.java -> LatLngBounds(LatLng(30.0, -90.0), LatLng(40.0, -80.0)).let { VisibleRegion(it.southwest, it.southwest, it.northeast, it.northeast, it) }
                type == Boolean::class.javaPrimitiveType -> self === arg
                type == Int::class.javaPrimitiveType -> System.identityHashCode(self)
                type.isPrimitive && type != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
                type.isInterface -> standIn(type)
                else -> null
            }
        }
        val map = GoogleMap(standIn(IGoogleMapDelegate::class.java) as IGoogleMapDelegate)
        init { BitmapDescriptorFactory::class.java.methods.single { it.parameterTypes.singleOrNull()?.isInterface == true }.let { it.invoke(null, standIn(it.parameterTypes[0])) } }

        /** The markers [renderer] shows now: their snippets (the places' names) and positions. */
        fun shown(renderer: SearchClusterRenderer) = added.filter { renderer.getClusterItem(Marker::class.java.constructors.single().newInstance(it.second) as Marker) != null }
            .map { it.first.snippet to it.first.position }
        fun click(snippet: String) = added.last { it.first.snippet == snippet }.second
            .let { marker -> clicks!!.javaClass.methods.single { it.parameterTypes.singleOrNull() == markerType }.apply { isAccessible = true }.invoke(clicks, marker) }
    }

    /** The places found are pinned on the map, those of the next search replace them, and a pin's click narrows the list to its place. */
    @Test
    fun theSearchesPlacesArePinnedOnTheMapAndAPinsClickNarrowsTheListToItsPlace() {
        val main = findCare("cardiology")
        settle { "Galmero West Georgia Medical Center" in results(main) }
        // The map becomes ready after the results arrived.
        val map = StandInMap()
        FragmentManager.findFragment<AdvancedMapSearchFragment>(main.findViewById(R.id.advanced_search_map)).onMapReady(map.map)
        val renderer = DataBindingUtil.findBinding<FragmentAdvancedMapSearchBinding>(main.findViewById(R.id.advanced_search_map))!!.viewModel!!.mapController!!
        settle { map.shown(renderer).isNotEmpty() }
        assertEquals(listOf("Galmero West Georgia Medical Center" to LatLng(33.032557, -85.0607962)), map.shown(renderer))

        main.findViewById<SearchView>(R.id.keyword_search_view)!!.setQuery("Galmero", true)
        settle { map.shown(renderer).size == 4 }
        assertEquals(
            setOf(
                "Galmero West Georgia Medical Center" to LatLng(33.032557, -85.0607962),
                "Galmero Cobb Medical Center" to LatLng(33.8571113, -84.6062873),
                "Galmero Primary Care Smyrna" to LatLng(33.8839, -84.5144),
                "Galmero Urgent Care Kennesaw" to LatLng(34.0234, -84.6155),
            ),
            map.shown(renderer).toSet(),
        )
        settle { "Galmero Cobb Medical Center" in results(main) }
        map.click("Galmero Urgent Care Kennesaw")
        settle { "Galmero Cobb Medical Center" !in results(main) }
        assertEquals(listOf("Galmero Urgent Care Kennesaw"), results(main).filter { it.startsWith("Galmero") })
    }

    /** Search this area, once the user has moved the map, lists the places found there. */
    @Test
    fun searchThisAreaListsThePlacesFoundThere() {
        val main = findCare("Galmero")
        val search = DataBindingUtil.findBinding<FragmentAdvancedMapSearchBinding>(main.findViewById(R.id.advanced_search_map))!!.viewModel!!
        settle { "Galmero Urgent Care Kennesaw" in results(main) }
        // What a user's drag of the map does: the visible area follows it and the button shows.
        search.updateVisibleBounds(LatLngBounds(LatLng(33.8, -84.7), LatLng(34.1, -84.4)))
        search.filtersExpandedFlow.value = true
        settle { ViewTaps.canTap(main.findViewById(R.id.search_area)) }
        ViewTaps.tap(main.findViewById(R.id.search_area))

        fun found() = (search.searchStateFlow.value as? SearchState.SearchStateSuccess)?.numTotalOfItems ?: 0
        settle { found() > 0 && "Galmero Urgent Care Kennesaw" in results(main) }
        assertTrue(search.searchStateFlow.value.toString(), found() > 0)
        assertTrue(results(main).toString(), "Galmero Urgent Care Kennesaw" in results(main))
    }

    /** A filter's pill opens its options (with their reset); the option ticked there narrows the results to it once the close button takes the user back to the map search. */
    @Test
    fun anOptionTickedInAFiltersListNarrowsTheResultsToIt() {
        val main = findCare("Galmero")
        val search = DataBindingUtil.findBinding<FragmentAdvancedMapSearchBinding>(main.findViewById(R.id.advanced_search_map))!!.viewModel!!
        fun found() = (search.searchStateFlow.value as? SearchState.SearchStateSuccess)?.numTotalOfItems ?: 0
        fun otherLocations() = main.findViewById<View>(R.id.filter_button_recycler)?.let(AppProcess::views)?.filterIsInstance<Button>()?.firstOrNull { it.text == "Other Locations" }
        settle { found() > 1 && otherLocations()?.let(ViewTaps::canTap) == true }
        assertNotNull(otherLocations())
        ViewTaps.tap(otherLocations()!!)

        fun urgentCare() = main.findViewById<View>(R.id.filter_recycler)?.let(AppProcess::views)?.filterIsInstance<CheckBox>()?.firstOrNull { it.text == "Urgent Care" }
        settle { urgentCare()?.let(ViewTaps::canTap) == true }
        assertNotNull(AppProcess.screenText(main.window.decorView).toString(), urgentCare())
        assertEquals(R.id.filterSelectionFragment, main.navController?.currentDestination?.id)
        assertTrue(ViewTaps.canTap(main.findViewById(R.id.reset_filters_text_view)))
        ViewTaps.tap(urgentCare()!!)
        ViewTaps.tap(main.findViewById(R.id.close_filter_fragment_btn))

        settle { found() == 1 && "Galmero Urgent Care Kennesaw" in results(main) }
        assertEquals(R.id.advancedMapSearchFragment, main.navController?.currentDestination?.id)
        assertEquals(1, found())
        assertTrue(results(main).toString(), "Galmero Urgent Care Kennesaw" in results(main))
    }

    /** An option ticked at once after typing in the options' search, before the list is laid out again, stays ticked. */
    @Test
    fun anOptionTickedRightAfterTypingInTheOptionsSearchStaysTicked() {
        val main = findCare("Galmero")
        fun otherLocations() = main.findViewById<View>(R.id.filter_button_recycler)?.let(AppProcess::views)?.filterIsInstance<Button>()?.firstOrNull { it.text == "Other Locations" }
        settle { otherLocations()?.let(ViewTaps::canTap) == true }
        ViewTaps.tap(otherLocations()!!)
        fun urgentCare() = main.findViewById<View>(R.id.filter_recycler)?.let(AppProcess::views)?.filterIsInstance<CheckBox>()?.firstOrNull { it.text == "Urgent Care" }
        settle { urgentCare()?.let(ViewTaps::canTap) == true }

        main.findViewById<SearchView>(R.id.filter_search_view)!!.setQuery("Urgent", false)
        ViewTaps.tap(urgentCare()!!)
        settle { urgentCare()?.isChecked == true }
        assertEquals(true, urgentCare()?.isChecked)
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
