package org.galmero.physicianfinder.ui.booking.selecttime

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.UiModel
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.SchedulingRepository
import org.galmero.physicianfinder.databinding.FragmentSelectTimeBinding
import org.galmero.physicianfinder.databinding.RowApptTimeSlotBinding
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.ComposeTaps
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.physicianfinder.ui.ViewTaps
import org.galmero.physicianfinder.ui.domainmodels.toScheduleDayUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class SelectTimeFragmentTest {

    /**
     * From the launcher, with the booking screens of views (the flag of the Compose ones off, as the debug menu
     * sets it): the profile of a featured provider booked by the app (not through MyChart) books through the
     * time step, which shows the provider's open days at a location of its own from the scheduling service.
     * A time picked there, the patient's details filled in and reviewed, and the booking confirmed: the
     * scheduling service has booked that time (it offers it no more) and the confirmation names the patient.
     * The controls are tapped as a user would (ViewTaps): the days' arrows, the review sheet's confirm button and
     * the confirmation's done button, which closes the booking screens, back to the profile.
     */
    @Test
    fun aProfilesBookButtonBooksAPickedTimeWithThePatientsDetails() {
        val main = AppProcess.launchHome()
        runBlocking { GlobalContext.get().get<FeatureFlagRepository>().updateFeatureFlagForConfig("BookingFlowV2", false, retainFlag = true) }
        assertTrue(ComposeTaps.tap(main, "Daniel Kim"))
        fun book() = AppProcess.views(main.window.decorView).filterIsInstance<Button>().firstOrNull { it.isShown && it.text == main.getString(R.string.book_appointment) }
        settle { book() != null }
        assertNotNull(AppProcess.screenText(main.window.decorView).toString(), book())
        val profile = main.navController?.currentDestination?.id
        book()!!.performClick()

        fun time() = main.findViewById<View>(R.id.locations_list)?.let { DataBindingUtil.findBinding<FragmentSelectTimeBinding>(it) }?.viewModel
        settle { time()?.displayedDays?.value?.any { it.timeSlots.isNotEmpty() } == true }
        assertEquals(R.id.selectTimeFragment, main.navController?.currentDestination?.id)
        val department = time()!!.selectedDepartment.value!!
        // The clinic picked, its map shows
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.scheduling_map).visibility)
        val day = time()!!.displayedDays.value.first()
        assertTrue(day.timeSlots.isNotEmpty())
        val npi = time()!!.providers.value!!.providerId!!
        // The days' arrows and the calendar link show in one row under the map; the forward arrow shows the next day first, the back arrow the first again
        val back = main.findViewById<View>(R.id.time_slot_back_arrow)
        val forward = main.findViewById<View>(R.id.time_slot_forward_arrow)
        settle { ViewTaps.canTap(forward) }
        assertTrue(ViewTaps.canTap(main.findViewById(R.id.next_three_days)) && ViewTaps.canTap(back))
        assertTrue(forward.isEnabled && !back.isEnabled)
        val next = time()!!.displayedDays.value[1].date
        ViewTaps.tap(forward)
        settle { time()!!.displayedDays.value.firstOrNull()?.date == next }
        assertEquals(next, time()!!.displayedDays.value.first().date)
        assertTrue(back.isEnabled)
        ViewTaps.tap(back)
        settle { time()!!.displayedDays.value.firstOrNull()?.date == day.date }
        assertEquals(day.date, time()!!.displayedDays.value.first().date)

        // The first time of the first day shown, once its row's binding has run (it sets the click listener a frame after the list's layout)
        fun slotButton() = main.findViewById<View>(R.id.time_slot_rv1)?.let { AppProcess.views(it) }.orEmpty().firstOrNull { it.id == R.id.time_slot_button }
        settle { slotButton()?.hasOnClickListeners() == true && DataBindingUtil.getBinding<RowApptTimeSlotBinding>(slotButton()!!)?.timeSlot == day.timeSlots.first() }
        slotButton()!!.performClick()
        settle { main.navController?.currentDestination?.id == R.id.patientDetailsFragment }
        assertEquals(R.id.patientDetailsFragment, main.navController?.currentDestination?.id)

        fun type(field: Int, text: String) = main.findViewById<View>(field).findViewById<EditText>(R.id.custom_edittext_input_text).setText(text)
        type(R.id.first_name_layout, "Ann")
        type(R.id.last_name_layout, "Lee")
        type(R.id.email_address_layout, "ann.lee@example.com")
        type(R.id.phone_number_layout, "7705550100")
        type(R.id.zipcode_layout, "30106")
        main.findViewById<View>(R.id.tell_us_more_layout).findViewById<EditText>(R.id.custom_character_count).setText("Yearly checkup")
        pick(main, R.id.gender_layout, "Female")
        pick(main, R.id.insurance_carrier_layout, "Aetna")
        pick(main, R.id.insurance_plan_layout, null)
        main.findViewById<View>(R.id.date_of_birth_layout).findViewById<View>(R.id.custom_galmero_dropdown).performClick()
        fun picker() = main.supportFragmentManager.findFragmentByTag("SCHEDULE_PICKER") as? MaterialDatePicker<*>
        settle { picker()?.view != null }
        picker()!!.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        settle { picker()!!.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_text_input_date) != null }
        (picker()!!.requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_text_input_date) as com.google.android.material.textfield.TextInputLayout)
            .editText!!.setText("05/01/1990")
        picker()!!.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // The review button takes taps once the form is complete, the agreement included
        val review = main.findViewById<View>(R.id.review)
        assertFalse(review.isClickable)
        main.findViewById<View>(R.id.acceptance).performClick()
        settle { review.isClickable }
        assertTrue(AppProcess.screenText(main.window.decorView).toString(), review.isClickable)
        // Under the form, the review button scrolls whole into the 640dp window
        review.requestRectangleOnScreen(Rect(0, 0, review.width, review.height), true)
        assertTrue(IntArray(2).also { review.getLocationInWindow(it) }.let { it[1] >= 0 && it[1] + review.height <= main.window.decorView.height })
        review.performClick()

        val details = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        fun sheet() = details.childFragmentManager.findFragmentByTag("reviewAppointmentDialogTag") as? DialogFragment
        fun confirm() = sheet()?.view?.findViewById<View>(R.id.confirmButton)
        settle { confirm()?.let(ViewTaps::canTap) == true }
        // The sheet shows the close button and the location, time and patient cards whole above its confirm button
        for (id in listOf(R.id.dismissButton, R.id.location_card, R.id.appointmentCard, R.id.patient_info_card))
            assertTrue(ViewTaps.canTap(sheet()!!.requireView().findViewById(id)))
        ViewTaps.tap(confirm()!!)
        fun confirmation() = AppProcess.screenText(main.window.decorView).filter { "Ann" in it || "Daniel Kim" in it }
        settle { main.navController?.currentDestination?.id == R.id.bookingConfirmationFragment && main.findViewById<View>(R.id.bookConfirmButton) != null && confirmation().size >= 2 }
        assertEquals(R.id.bookingConfirmationFragment, main.navController?.currentDestination?.id)
        assertTrue(AppProcess.screenText(main.window.decorView).toString(), confirmation().size >= 2)
        // The confirmation's links, done button and next-step cards show whole (scrolled to where needed)
        for (id in listOf(R.id.bookConfirmAddCalendarLink, R.id.bookConfirmLocationLink, R.id.provider_book_again_container, R.id.provider_book_different_container, R.id.bookConfirmButton)) {
            val control = main.findViewById<View>(id)
            settle { control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true); ViewTaps.canTap(control) }
            assertTrue(main.resources.getResourceEntryName(id), ViewTaps.canTap(control))
        }
        // Done closes the booking screens: back to the provider's profile, the booking graph off the back stack
        ViewTaps.tap(main.findViewById(R.id.bookConfirmButton))
        settle { main.navController?.currentDestination?.id == profile && book() != null }
        assertEquals(profile, main.navController?.currentDestination?.id)
        assertTrue(runCatching { main.navController!!.getBackStackEntry(R.id.nav_graph_booking) }.isFailure)
        assertNotNull(AppProcess.screenText(main.window.decorView).toString(), book())

        // The scheduling service offers the booked time no more
        val slot = day.timeSlots.first()
        val offered = runBlocking { GlobalContext.get().get<SchedulingRepository>().getSchedules(npi, day.date, day.date) }
        val open = (offered as ApiResult.Success).value.scheduleDays.map { it.toScheduleDayUI() }.flatMap { it.timeSlots }
        assertTrue(open.toString(), open.isNotEmpty() && slot.departmentId in department.idList)
        assertFalse(open.toString(), open.any { it.dateTime == slot.dateTime && it.departmentId == slot.departmentId })
    }

    /** Taps, in the drop-down of the form's field [field], the item that shows [text] (the first when null). */
    private fun pick(main: MainActivity, field: Int, text: String?) {
        val dropdown = main.findViewById<View>(field).findViewById<AutoCompleteTextView>(R.id.custom_galmero_dropdown)
        fun label(i: Int) = dropdown.adapter.getItem(i).let { (it as? UiModel)?.label ?: it.toString() }
        fun index() = (0 until (dropdown.adapter?.count ?: 0)).firstOrNull { text == null || label(it) == text }
        settle { index() != null }
        dropdown.showDropDown()
        val list = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(dropdown) as ListPopupWindow
        // The menu's rows are laid out at its first frame
        settle { (list.listView?.childCount ?: 0) > index()!! }
        list.performItemClick(index()!!)
    }
}
