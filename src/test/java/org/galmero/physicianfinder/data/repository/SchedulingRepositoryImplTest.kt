/*
 * Drives the scheduling repository against the data layer's server. It reads one provider's open
 * slots, registers a patient and books a slot, then reads the slots again to see that the booked
 * one is gone. setUp starts Koin afresh before each test.
 */
package org.galmero.physicianfinder.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.ScheduleResponse
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientappointment.PatientAppointmentRequest
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo.PatientInfoRequest
import org.galmero.physicianfinder.data.model.schedulingapi.postpatientinfo.PatientInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchedulingRepositoryImplTest {
    private lateinit var repository: SchedulingRepository
    /**
     * The provider whose schedule both tests read and book against.
     */
    private val npi = "1467503421"

    @Before
    fun setUp() {
        repository = StandInDataLayer.koin(ApplicationProvider.getApplicationContext()).get()
    }

    /**
     * Asks for the days from tomorrow to thirteen days after it, so no slot lies in the past.
     * runBlocking lets the plain test and the coroutine test both call it, and the cast turns a
     * Failure into a ClassCastException.
     */
    private fun slots(): ScheduleResponse = runBlocking {
        val start = LocalDate.now().plusDays(1)
        (repository.getSchedules(npi, start, start.plusDays(13), null, true) as ApiResult.Success).value
    }

    @Test
    fun providerSlotsComeBackByDayAndDepartment() {
        val schedule = slots()
        assertEquals("Maya Patel", schedule.provider?.displayName)
        assertTrue(schedule.scheduleDays.isNotEmpty())
        // Each department carries a list of ids, and every schedule day's department must be one
        // of them.
        val departments = schedule.departments.flatMap { d -> d.idList.map { it.id } }
        assertTrue(schedule.scheduleDays.all { it.department.id in departments && it.timeSlots.isNotEmpty() })
    }

    @Test
    fun bookingTakesTheSlotAndABadPatientIsRefused() = runBlocking {
        val carrier = (repository.getInsuranceCarriers() as ApiResult.Success).value.first()
        // The carrier and plan are the first ones the repository lists, so the request names ones
        // the server knows.
        val plan = (repository.getInsurancePlans(carrier.id.toString()) as ApiResult.Success).value.first()
        val patient = PatientInfoRequest("1990-04-02", "ana@example.com", "Ana", "Female", carrier.name,
            plan.name, plan.id, "Diaz", "", "404-555-0100", "30080")
        val created = repository.postPatientInfo(patient) as ApiResult.Success<PatientInfoResponse>
        // The same patient with a non-numeric zip code must be refused as a Failure, not booked.
        assertTrue(repository.postPatientInfo(patient.copy(zipCode = "abc")) is ApiResult.Failure)

        // Reads the slots afresh, so the booking uses a slot the server currently offers.
        val day = slots().scheduleDays.first()
        val time = day.timeSlots.first()
        // take(10) keeps the first ten characters of the day's date string, for example 2026-03-04
        // out of 2026-03-04T00:00:00.
        val booking = PatientAppointmentRequest(day.date.take(10), time, null, day.department.id, null, carrier.id,
            plan.id, created.value.resource.patientId, npi, false, null)
        assertTrue(repository.postPatientAppointment(booking, false) is ApiResult.Success)
        // Booking the same slot a second time fails, which shows the first booking took it.
        assertTrue(repository.postPatientAppointment(booking, false) is ApiResult.Failure)
        // After booking, that time is no longer listed for that day and department.
        assertFalse(slots().scheduleDays.any { it.date == day.date && time in it.timeSlots && it.department.id == day.department.id })
    }
}
