package org.galmero.physicianfinder.ui.booking.confirm

import android.app.Application
import android.os.Looper
import android.provider.CalendarContract
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.uievents.booking.BookingConfirmationEvent
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The booked appointment's summary, and its calendar entry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingConfirmViewModelTest {

    @Test
    fun summaryTellsWhenAndWhereAndTheCalendarEntryLastsAnHour() {
        // Koin is set up first, before the view model is constructed.
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        val confirm = BookingConfirmViewModel(SavedStateHandle())
        // Gathers every navigation target the view model emits, so the calendar click can be read
        // back.
        val calendar = mutableListOf<NavigationTarget>()
        confirm.viewModelScope.launch { confirm.navigationEvents.collect { calendar += it } }
        confirm.providerFlow.value = ProviderUI(name = "Maya Patel, MD", locations = emptyList())
        confirm.departmentFlow.value = DepartmentUI(listOf("10502001"), "Galmero Cobb Medical Center", "200 Sample Avenue", "Austell, GA 30106", "Austell, GA", "200 Sample Avenue", false)
        confirm.timeSlotFlow.value = TimeSlotUI(LocalDateTime.of(2027, 3, 9, 10, 0), "10502001", "NEW")
        confirm.patientFlow.value = PatientInfoUI(null, "ann@example.com", "Ann", 0, -1, null, -1, null, "Lee", "", "7705550100", "Checkup", "30106")

        // As the confirmation screen's binding does: it watches the summary's texts
        listOf(confirm.confirmMessage, confirm.summaryTitle, confirm.dateText, confirm.nameMessage, confirm.addressText)
            .forEach { text -> confirm.viewModelScope.launch { text.collect {} } }
        // The summary is refreshed only after the text collectors are running, and the looper is
        // idled so their values are current.
        confirm.refreshSummary()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Appointment booked for Ann", confirm.confirmMessage.value)
        assertEquals("March 09, 2027", confirm.summaryTitle.value)
        // A 10:00 slot yields a 10:00 to 11:00 window, and the arrival time asked for below is 15
        // minutes before its start.
        assertEquals("10:00 - 11:00 AM", confirm.dateText.value)
        assertEquals("Please arrive at 9:45 AM", confirm.nameMessage.value)
        assertEquals("Galmero Cobb Medical Center", confirm.addressText.value)

        confirm.onUiEvent(BookingConfirmationEvent.CalendarClick)
        // Waits at most about one second, 50 rounds of 20 ms, for the click's target, idling the
        // main looper each round. Once a target has arrived, the remaining rounds do nothing.
        repeat(50) { if (calendar.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        val entry = (calendar.single() as NavigationTarget.CalendarIntent).buildCalendarIntent()
        val begin = entry.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)
        // One hour is 60 × 60 × 1000 = 3,600,000 ms between the begin and end extras.
        assertEquals(60 * 60 * 1000L, entry.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - begin)
        // The location is the department's street line and city line joined by a space.
        assertEquals("200 Sample Avenue Austell, GA 30106", entry.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
    }
}
