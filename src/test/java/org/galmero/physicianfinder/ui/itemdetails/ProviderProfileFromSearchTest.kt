package org.galmero.physicianfinder.ui.itemdetails

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.job
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.settleIdle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.ViewTaps
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerFragment
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class ProviderProfileFromSearchTest {

    /**
     * From the launcher: a provider found from Home's search field opens the provider's profile, whose
     * tabs show, from the search service, where the provider sees patients (the page and its first time
     * slot in the window, under the header and tabs), whose info icon opens the location's sheet (closed by its
     * close button), and what patients say; the header's Galmero badge opens its dialog, closed by its close icon.
     * Each control is tapped once it shows whole in the window with a word or an image (ViewTaps).
     */
    @Test
    fun aSearchResultOpensTheProvidersProfileWithItsLocationsAndReviewsTabs() {
        val main = AppProcess.launchHome()
        ComposeTaps.typeAndSend(main, "#home_searchString", "cardiology")
        fun result() = main.findViewById<RecyclerView>(R.id.global_search_recycler)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> AppProcess.screenText(row).any { "Okafor" in it } }
        }
        settle { result() != null }
        assertEquals(R.id.searchFragment, main.navController?.currentDestination?.id)
        result()!!.performClick()

        fun screen() = AppProcess.screenText(main.window.decorView)
        settle { main.navController?.currentDestination?.parent?.id == R.id.item_details_nav_graph && screen().any { it.startsWith("James Okafor") } }
        assertEquals(R.id.item_details_nav_graph, main.navController?.currentDestination?.parent?.id)
        fun tabs() = AppProcess.views(main.window.decorView).filterIsInstance<TabLayout>().first { it.isShown }
        settle { tabs().tabCount == 3 }
        assertEquals(3, tabs().tabCount)

        tabs().getTabAt(1)!!.view.performClick()
        settle { "Galmero West Georgia Medical Center" in screen() }
        assertTrue(screen().toString(), "Galmero West Georgia Medical Center" in screen())
        // The Locations page, and its first time slot, show whole in the window, where the user sees and taps them
        fun slot() = main.findViewById<RecyclerView>(R.id.location_time_slots)?.getChildAt(0)
        fun page() = generateSequence(slot()) { it.parent as? View }.firstOrNull { it.id == R.id.scroll_view }
        settle { page()?.let(ViewTaps::canTap) == true && ViewTaps.canTap(slot()!!) }
        assertTrue(page()?.let(ViewTaps::canTap) == true)
        assertTrue(ViewTaps.canTap(slot()!!))
        ViewTaps.tap(page()!!.findViewById(R.id.info_icon))
        fun sheet() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.window!!.decorView.findViewById<View>(R.id.dismissButton)?.let(ViewTaps::canTap) == true }
        settle { sheet() != null }
        assertTrue("Galmero West Georgia Medical Center" in AppProcess.screenText(sheet()!!.window!!.decorView))
        val shownSheet = sheet()!!
        ViewTaps.tap(shownSheet.window!!.decorView.findViewById(R.id.dismissButton))
        settle { !shownSheet.isShowing }
        assertTrue(!shownSheet.isShowing)
        tabs().getTabAt(2)!!.view.performClick()
        settle { screen().any { "Explained my test results clearly." in it } }
        assertTrue(screen().toString(), screen().any { "Explained my test results clearly." in it })

        ViewTaps.tap(main.findViewById(R.id.galmero_badge_logo))
        fun dialog() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && "Details unavailable" in AppProcess.screenText(it.window!!.decorView) }
        settle { dialog()?.window?.decorView?.findViewById<View>(R.id.exit)?.let(ViewTaps::canTap) == true }
        val badgeDialog = dialog()!!
        ViewTaps.tap(badgeDialog.window!!.decorView.findViewById(R.id.exit))
        settle { !badgeDialog.isShowing }
        assertTrue(!badgeDialog.isShowing)
    }

    /**
     * The provider's profile, shown again when the user comes back to it from another profile opened
     * from it, keeps no collector of its earlier view in its own scope: what tags the tabs ends with that view.
     */
    @Test
    fun aProfileShownAgainKeepsNoCollectorOfItsEarlierView() {
        val main = AppProcess.launchHome()
        assertTrue(ComposeTaps.tap(main, "Maya Patel"))
        fun pager() = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager
            .fragments.filterIsInstance<ItemDetailsPagerFragment>().firstOrNull()
        fun tabs() = pager()?.view?.let { AppProcess.views(it) }?.filterIsInstance<TabLayout>()?.firstOrNull()
        fun jobs() = pager()!!.lifecycleScope.coroutineContext.job.children.count()
        settleIdle { tabs()?.tabCount == 3 }
        val first = pager()!!
        val jobs = jobs()
        main.navController!!.navigate(ItemDetailsPagerFragmentDirections.toItemDetailsPagerFragment(
            ItemDetailsParams(urlField = "/locations/cobb-medical-center", facet = "Locations")))
        settleIdle { first.view == null }
        main.navController!!.popBackStack()
        settleIdle { pager() === first && tabs()?.tabCount == 3 }
        assertEquals(3, tabs()?.tabCount)
        assertEquals(jobs, jobs())
    }

    /** A letter typed in the middle of the search screen's term stays where it was typed, and so does the cursor. */
    @Test
    fun aLetterTypedInTheSearchTermKeepsTheCursorAfterIt() {
        val main = AppProcess.launchHome()
        ComposeTaps.typeAndSend(main, "#home_searchString", "cardiology")
        fun field() = main.findViewById<SearchView>(R.id.keyword_search_view)?.findViewById<EditText>(R.id.search_src_text)
        settleIdle { field()?.text?.toString() == "cardiology" }
        field()!!.setSelection(4)
        field()!!.text.insert(4, "x")
        settleIdle { true }
        assertEquals("cardxiology", field()!!.text.toString())
        assertEquals(5, field()!!.selectionStart)
    }
}
