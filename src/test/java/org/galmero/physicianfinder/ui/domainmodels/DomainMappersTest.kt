/*
 * Checks that the scheduling API's Department and ScheduleDay models become the booking screens'
 * UI models. A department keeps only the first string of each ID and formats its address in a long
 * and a short form. Schedule days become dated time slots, which withVirtualCare merges by date
 * and, when virtual visits are allowed, copies under a second department. Koin is started before
 * each test and stopped after it, so every test gets a fresh container.
 */
package org.galmero.physicianfinder.ui.domainmodels

import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.LocalDateTime
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.Address
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.Department
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.ID
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.ScheduleDay
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.State
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.ui.booking.withVirtualCare
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The scheduling server's departments and days as the booking screens receive them. */
@RunWith(RobolectricTestRunner::class)
class DomainMappersTest {

    @Before
    fun setUp() {
        // Each test starts its own Koin context from StandInDataLayer with an empty list. tearDown
        // stops it, so the next setUp does not find a context already running.
        StandInDataLayer.startKoin(ApplicationProvider.getApplicationContext(), emptyList())
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun departmentAddressLines() {
        val department = Department(
            address = Address("Smyrna", null, "30080", State("GA", null, null), listOf("100 Main St", "Suite 2")),
            idList = listOf(ID("10503001", "External")),
            name = "Family Medicine",
            phones = emptyList(),
            providers = null,
        ).toDepartmentUI()

        // The ID's second field, "External", is dropped. Only the first string of each ID reaches
        // idList.
        assertEquals(listOf("10503001"), department.idList)
        // The street lines are joined with ", ", then a line break, then "city, state zip". The
        // state comes from State's first field, and the Address's null second field does not show.
        assertEquals("100 Main St, Suite 2\nSmyrna, GA 30080", department.displayAddress())
        // The short form drops the street lines and the zip, keeping only "city, state".
        assertEquals("Smyrna, GA", department.shortDisplayAddress)
    }

    @Test
    fun scheduleDaysBecomeSlotsOnTheirDateAndVirtualCopiesWhenAllowed() {
        // Both days have the same date and department, and the first lists its times out of order,
        // with 13:00 before 08:30.
        val days = listOf(
            ScheduleDay(15, "2026-12-21T00:00:00", ID("10503001", "External"), listOf("13:00", "08:30"), "NEW"),
            ScheduleDay(15, "2026-12-21T00:00:00", ID("10503001", "External"), listOf("09:00"), "NEW"),
        ).map { it.toScheduleDayUI() }

        // The date comes from the date part of "2026-12-21T00:00:00". Before any merging, each
        // slot combines that date with its "HH:mm" time and keeps the order it was given in.
        assertEquals(LocalDate.of(2026, 12, 21), days[0].date)
        assertEquals(LocalDateTime.of(2026, 12, 21, 13, 0), days[0].timeSlots[0].dateTime)
        assertEquals("10503001", days[0].timeSlots[0].departmentId)

        // Without virtual visits, the two days on the same date become one day whose slots are
        // sorted: 08:30, 09:00 and 13:00 give the hours 8, 9 and 13.
        val inPerson = days.withVirtualCare(allowVirtualVisits = false)
        assertEquals(1, inPerson.size)
        assertEquals(listOf(8, 9, 13), inPerson[0].timeSlots.map { it.dateTime.hour })

        // With virtual visits, a second day follows the in-person one under the department
        // "VIRTUAL_CARE_ID".
        val withVirtual = days.withVirtualCare(allowVirtualVisits = true)
        assertEquals(listOf("10503001", "VIRTUAL_CARE_ID"), withVirtual.map { it.departmentId })
    }
}
