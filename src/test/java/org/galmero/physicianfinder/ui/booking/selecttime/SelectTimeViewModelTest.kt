package org.galmero.physicianfinder.ui.booking.selecttime

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.data.di.DataModule
import org.galmero.physicianfinder.data.manager.FullStorySessionManager
import org.galmero.physicianfinder.data.manager.FullStorySessionOps
import org.galmero.physicianfinder.data.repository.DataStorePreferences
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.FeatureFlagRepositoryImpl
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.service.AuthAccountService
import org.galmero.physicianfinder.ui.signedOut
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Booking's time step: a department's days in a three-day window, and the slot the patient picks. */
@RunWith(RobolectricTestRunner::class)
class SelectTimeViewModelTest {

    @Before
    fun setUp() {
        // The extra module supplies the app-level bindings the view model's dependencies resolve
        // through Koin, next to DataModule.
        StandInDataLayer.startKoin(ApplicationProvider.getApplicationContext(), listOf(DataModule.module, module {
            single<AuthAccountService> { signedOut }
            single<FullStorySessionOps> { FullStorySessionManager() }
            single<PlainPreferenceStore> { DataStorePreferences(get(), Gson()) }
            single<FeatureFlagRepository> { FeatureFlagRepositoryImpl() }
        }))
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Three rounds of looper idling, each followed by a 50 ms sleep, about 150 ms in all, so work
     * finished off the main thread can post back and be run.
     */
    private fun idle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * The department's name is its id, so selectedDepartment.value?.name identifies it in the
     * assertions.
     */
    private fun department(id: String) = DepartmentUI(listOf(id), id, "1 Main St", "", "Smyrna, GA", "Smyrna, GA", false)

    /**
     * Builds a day for one department with a single NEW slot at 9:00 on that date.
     */
    private fun day(date: LocalDate, departmentId: String) =
        ScheduleDayUI(date, 15, departmentId, listOf(TimeSlotUI(date.atTime(9, 0), departmentId, "NEW")))

    @Test
    fun slotSelectionFollowsTheDepartmentAndTheDayWindow() {
        val vm = SelectTimeViewModel()
        vm.viewModelScope.launch { vm.displayedDays.collect {} }
        vm.viewModelScope.launch { vm.scheduleBackEnabled.collect {} }
        vm.viewModelScope.launch { vm.scheduleForwardEnabled.collect {} }
        val start = LocalDate.of(2026, 12, 21)

        vm.departments.value = listOf(department("A"), department("B"))
        // Department A gets five consecutive days from start; B gets one day nine days later,
        // outside A's range.
        vm.scheduleDays.value = (0L..4L).map { day(start.plusDays(it), "A") } + day(start.plusDays(9), "B")
        idle()

        // The first department is chosen and only its days show, three at a time.
        assertEquals("A", vm.selectedDepartment.value?.name)
        // With A chosen, the window shows its first three days: start, start+1 and start+2.
        assertEquals((0L..2L).map { start.plusDays(it) }, vm.displayedDays.value.map { it.date })
        // Back is off at A's first day; forward is on because start+3 and start+4 are still ahead.
        assertFalse(vm.scheduleBackEnabled.value)
        assertTrue(vm.scheduleForwardEnabled.value)

        // Moves the window one day on, to start+1 through start+3.
        vm.selectNextDay()
        idle()
        assertEquals(start.plusDays(1), vm.displayedDays.value.first().date)
        assertTrue(vm.scheduleBackEnabled.value)

        val slot = vm.displayedDays.value.first().timeSlots.first()
        // Each displayed day carries a listener, and calling it with a slot selects that slot, as
        // tapping the slot does.
        vm.displayedDays.value.first().listener(slot)
        idle()
        assertEquals(slot, vm.selectedTimeSlot.value)

        // Another department drops the chosen slot and shows that department's days.
        vm.selectDepartmentIndex(1)
        // Switching to B clears the slot chosen under A and shows only B's single day.
        idle()
        assertEquals("B", vm.selectedDepartment.value?.name)
        assertNull(vm.selectedTimeSlot.value)
        assertEquals(listOf(start.plusDays(9)), vm.displayedDays.value.map { it.date })
    }

    @Test
    fun aDepartmentWithTwoDaysKeepsBothInViewAndOneWithNoDaysShowsNone() {
        val vm = SelectTimeViewModel()
        vm.viewModelScope.launch { vm.displayedDays.collect {} }
        vm.viewModelScope.launch { vm.scheduleForwardEnabled.collect {} }
        val start = LocalDate.of(2026, 12, 21)

        vm.departments.value = listOf(department("A"), department("B"))
        // Only A has days here, just two of them; B has none.
        vm.scheduleDays.value = listOf(day(start, "A"), day(start.plusDays(1), "A"))
        idle()

        // Picking the later of the two days from the calendar still shows both.
        vm.selectDay(start.plusDays(1))
        idle()
        // Even with start+1 picked, the window holds both of A's days rather than starting at the
        // picked one.
        assertEquals(listOf(start, start.plusDays(1)), vm.displayedDays.value.map { it.date })

        // A department without days empties the window.
        vm.selectDepartmentIndex(1)
        idle()
        // B has no days, so the window is empty and forward is off.
        assertEquals(emptyList<ScheduleDayUI>(), vm.displayedDays.value)
        assertFalse(vm.scheduleForwardEnabled.value)
    }
}
