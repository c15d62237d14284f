package org.galmero.physicianfinder.ui.migrating.booking

import android.app.Application
import android.view.View
import android.widget.Button
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class ComposeBookingTest {
    private lateinit var main: MainActivity

    /**
     * From the launcher, with the Compose booking screens (the stand-in flags' setting): a featured provider's
     * Book button opens the time step; a picked time opens the patient step, whose back goes to the time step.
     * A time picked again, the form filled in and reviewed (the review's close button hides it), and the booking
     * confirmed: the confirmation screen names the patient and the provider.
     */
    @Test
    fun aPickedTimeIsBookedThroughTheComposeStepsToTheConfirmation() {
        main = AppProcess.launchHome()
        assertTrue(FeatureFlags.BookingFlowV2.isActive)
        assertTrue(ComposeTaps.tap(main, "Daniel Kim"))
        fun book() = AppProcess.views(main.window.decorView).filterIsInstance<Button>().firstOrNull { it.isShown && it.text == main.getString(R.string.book_appointment) }
        settle { book() != null }
        book()!!.performClick()
        fun at() = main.navController?.currentDestination?.id
        settle { at() == R.id.selectTimeComposeFragment }
        tap("time_slot_button")
        settle { at() == R.id.patientDetailsComposeFragment }
        assertEquals(R.id.patientDetailsComposeFragment, at())
        main.onBackPressedDispatcher.onBackPressed()
        settle { at() == R.id.selectTimeComposeFragment }
        assertEquals(R.id.selectTimeComposeFragment, at())
        tap("time_slot_button")
        settle { at() == R.id.patientDetailsComposeFragment }

        type("#userFirstName", "Ann")
        type("#userLastName", "Lee")
        type("#usereMail", "ann.lee@example.com")
        type("#userPhone", "7705550100")
        type("#userZip", "30106")
        type("#userComments", "Yearly checkup")
        tap("Gender")
        tap("Female")
        tap("Date of birth")
        tap("Done")
        tap("Insurance carrier")
        tap("Aetna")
        // The plan field takes taps once the carrier's plans have come
        tap(" Insurance plan")
        tap("Aetna Choice POS II")
        tap("#policyCheckbox")
        tap("Review appointment")
        // The close button's tap, as soon as it shows
        settle { shows("Close") }
        tap("Close")
        settle { !shows("Confirm appointment") }
        assertTrue(!shows("Confirm appointment"))
        tap("Review appointment")
        tap("Confirm appointment")

        fun confirmation() = AppProcess.screenText(main.window.decorView).filter { "Ann" in it || "Daniel Kim" in it }
        settle { at() == R.id.bookingConfirmationComposeFragment && confirmation().size >= 2 }
        assertEquals(R.id.bookingConfirmationComposeFragment, at())
        assertTrue(AppProcess.screenText(main.window.decorView).toString(), confirmation().size >= 2)
    }

    /** The composables shown in every window, the top one's first: the dialogs, sheets and menus, then the activity's. */
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun under(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { under(it) }
        return windows.reversed().flatMap { AppProcess.views(it) }.filter { it.isShown }.filterIsInstance<RootForTest>()
            .flatMap { under(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun under(tag: String, holds: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? = node.takeIf(holds) ?: node.children.firstNotNullOfOrNull { find(it) }
        return nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }?.let { find(it) }
    }

    private fun shows(text: String) = nodes().any { ComposeTaps.clickableWith(it, text) != null }

    /** Taps, once one shows, the innermost enabled clickable composable that shows [text], or the first under the tag [text]. */
    private fun tap(text: String) {
        fun target() = nodes().firstNotNullOfOrNull { ComposeTaps.clickableWith(it, text) }
            ?: under(text) { SemanticsActions.OnClick in it.config }
        // While none shows, the screen's lists scroll an item on
        settle { target() != null || ComposeTaps.scrolledTo(main, text) }
        assertTrue(text, target()!!.config[SemanticsActions.OnClick].action!!.invoke())
    }

    /** Types [text] into the field tagged [tag]. */
    private fun type(tag: String, text: String) {
        settle { under(tag) { SemanticsActions.SetText in it.config } != null }
        under(tag) { SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
