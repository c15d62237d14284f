package org.galmero.physicianfinder.compose.booking

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.galmero.physicianfinder.compose.uimodels.booking.BookingConfirmedUI
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierGroup
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI
import org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType

/**
 * The slot builder appends " HH:mm" to dates made with this pattern and parses them with
 * "yyyy-MM-dd HH:mm", so the two patterns must stay in step or parsing throws.
 */
private val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd")

/**
 * The day is relative to today, so preview content moves forward each day; incrementDayBy 1 gives
 * tomorrow and 0 gives today.
 */
fun createScheduleDay(incrementDayBy: Long, callback: (TimeSlotUI) -> Unit): ScheduleDayUI {
    val date = LocalDate.now().plusDays(incrementDayBy)
    // The callback is set on the built object through apply rather than passed to the constructor.
    return ScheduleDayUI(
        date = date,
        slotLengthInMinutes = 15,
        locationId = "VIRTUAL_CARE_ID",
        timeSlots = createMockTimeSlots(LocalDate.now().plusDays(incrementDayBy).format(DATE_FORMATTER)),
    ).apply { listener = callback }
}

/**
 * Returns ten slots, one per hour from 08:00 to 17:00 inclusive, all on mockedDate. mockedDate
 * must be in yyyy-MM-dd form: "<date> 08:00" has to match the formatter, or LocalDateTime.parse
 * throws a DateTimeParseException.
 */
private fun createMockTimeSlots(
    mockedDate: String,
    formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
) =
    listOf(
        TimeSlotUI(
            date = LocalDateTime.parse("$mockedDate 08:00", formatter),
            locationId = "VIRTUAL_CARE_ID",
            type = "mock_block_type"
        ),
        TimeSlotUI(
            date = LocalDateTime.parse("$mockedDate 09:00", formatter),
            locationId = "VIRTUAL_CARE_ID",
            type = "mock_block_type"
        ),
        TimeSlotUI(
            date = LocalDateTime.parse("$mockedDate 10:00", formatter),
            locationId = "VIRTUAL_CARE_ID",
            type = "mock_block_type"
        ),
        TimeSlotUI(
            date = LocalDateTime.parse("$mockedDate 11:00", formatter),
            locationId = "VIRTUAL_CARE_ID",
            type = "mock_block_type"
        ),
        TimeSlotUI(
            date = LocalDateTime.parse("$mockedDate 12:00", formatter),
            locationId = "VIRTUAL_CARE_ID",
            type = "mock_block_type"
        ),
        TimeSlotUI(
            date = LocalDateTime.parse("$mockedDate 13:00", formatter),
            locationId = "VIRTUAL_CARE_ID",
            type = "mock_block_type"
        ),
        TimeSlotUI(
            date = LocalDateTime.parse("$mockedDate 14:00", formatter),
            locationId = "VIRTUAL_CARE_ID",
            type = "mock_block_type"
        ),
        TimeSlotUI(
            date = LocalDateTime.parse("$mockedDate 15:00", formatter),
            locationId = "VIRTUAL_CARE_ID",
            type = "mock_block_type"
        ),
        TimeSlotUI(
            date = LocalDateTime.parse("$mockedDate 16:00", formatter),
            locationId = "VIRTUAL_CARE_ID",
            type = "mock_block_type"
        ),
        TimeSlotUI(
            date = LocalDateTime.parse("$mockedDate 17:00", formatter),
            locationId = "VIRTUAL_CARE_ID",
            type = "mock_block_type"
        ),
    )

/**
 * Nine consecutive days, from tomorrow through nine days ahead, and every day shares the same
 * callback.
 */
fun createMockScheduleDays(callback: (TimeSlotUI) -> Unit) = listOf(
    createScheduleDay(1, callback),
    createScheduleDay(2, callback),
    createScheduleDay(3, callback),
    createScheduleDay(4, callback),
    createScheduleDay(5, callback),
    createScheduleDay(6, callback),
    createScheduleDay(7, callback),
    createScheduleDay(8, callback),
    createScheduleDay(9, callback),
)

/**
 * Every field has a default, so callers override only what differs, usually the name or
 * isVirtualCare. The first argument is always an empty list.
 */
fun createMockDepartment(
    mockName: String = "Sample Family Medicine",
    mockAddressLine1: String = "1120 Sample Way",
    mockAddressLine2: String = "Suite 204",
    mockCityState: String = "Holly Springs, GA",
    mockShortDisplayAddress: String = "1120 Sample Way (Short)",
    isVirtualCare: Boolean = false
) = DepartmentUI(
    emptyList(),
    name = mockName,
    addressLine1 = mockAddressLine1,
    addressLine2 = mockAddressLine2,
    cityState = mockCityState,
    shortDisplayAddress = mockShortDisplayAddress,
    isVirtualCare = isVirtualCare,
)

/**
 * Each carrier sits in a different group, so all three groups appear. Carrier 1 is in SelfPay but
 * is not marked popular, while carrier 3 is marked popular but grouped as Other.
 */
fun createMockInsuranceCarriers(): List<InsuranceCarrierUI> {
    return listOf(
        InsuranceCarrierUI(id = 1, isPopular = false, carrierName = "Carrier 1", 0, group = InsuranceCarrierGroup.SelfPay),
        InsuranceCarrierUI(id = 2, isPopular = true, carrierName = "Carrier 2", 1, group = InsuranceCarrierGroup.Popular),
        InsuranceCarrierUI(id = 3, isPopular = true, carrierName = "Carrier 3", 2, group = InsuranceCarrierGroup.Other)
    )
}

/**
 * Plans link to carriers by carrierId: carrier 1 has one plan, carrier 2 has two, and carrier 3
 * has none.
 */
fun createMockInsurancePlans(): List<InsurancePlanUI> {
    return listOf(
        InsurancePlanUI(id = 1, null, carrierId = 1, planName = "Plan 1", false),
        InsurancePlanUI(id = 2, null, carrierId = 2, planName = "Plan 2", false),
        InsurancePlanUI(id = 3, null, carrierId = 2, planName = "Plan 3", false)
    )
}

/**
 * Uses a no-op callback and returns a mutable list, so callers can add or remove days.
 */
fun createDefaultScheduleDays() = createMockScheduleDays {}.toMutableList()

@Composable
fun provideMockTimeSelectionScreenState(): TimeSelectionScreenState {
    // Every handler is a no-op, so interacting with a screen built from this state changes
    // nothing.
    return TimeSelectionScreenState(
        ignoreInsurancePlanIdFilter = (false).stateOf(),
        ignoreInsuranceCarrierIdFilter = (false).stateOf(),
        isLoadingAppointmentDaysFlow = (true).stateOf(),
        isLoadingVisibleScheduleDaysFlow = (true).stateOf(),
        isLoadingAppointmentsConfirmationFlow = (false).stateOf(),
        isCancellingAppointment = (true).stateOf(),
        isSearchingByAddress = (true).stateOf(),
        isLoadingMyAppointmentsFlow = (false).stateOf(),
        selectedInsuranceCarrierStateFlow = (0).stateOf(),
        selectedInsurancePlanStateFlow = (0).stateOf(),
        appointmentSelectedFlow = (Triple(960, 30, 15)).stateOf(),
        departmentsStateFlow = stateOf(
            listOf(
                createMockDepartment(isVirtualCare = true),
                createMockDepartment(mockName = "Sample Pediatrics Care"),
                createMockDepartment(mockName = "Urgent Care")
            )
        ),
        ignoreDepartmentFilterDefaultStateFlow = (
            createMockDepartment(isVirtualCare = false)
        ).stateOf(),
        visibleDaysStateFlow = (createDefaultScheduleDays()).stateOf(),
        selectTimeSlotHandler = {},
        nextWeekRequest = {},
        prevWeekRequest = {},
        onIgnoreMyDepartments = {},
        onIgnoreInsuranceCarrierHandler = {},
        userLatLngFlow = (LatLng(0.0, 0.0)).stateOf(),
        disambiguatedProviderUIFlow = stateOf(ProviderUI(name = "John Smith", locations = emptyList(), specialty = "Family Medicine")),
        patientTypeStateFlow = (PatientType.NEW).stateOf(),
        onBackFromConfirmationScreenPressed = {}
    )
}

/**
 * The confirmation strings are fixed text and are not derived from createMockAppointment, so the
 * two need not agree.
 */
@Composable
fun provideMockConfirmationScreenState() =
    BookingConfirmationScreenArgs(
        isLoadingAppointmentsConfirmationFlow = (false).stateOf(),
        appointmentConfirmedStateFlow = (createMockAppointment()).stateOf(),
        providerStateFlow = stateOf(ProviderUI(name = "John Smith", locations = emptyList(), specialty = "Family Medicine")),
        thanksMessageStateFlow = ("Thanks, Jamie!").stateOf(),
        confirmMessageStateFlow = ("Your appointment with Dr. Morgan is confirmed.").stateOf(),
        confirmDateLabelStateFlow = ("Wednesday, April 20, 2024").stateOf(),
        confirmTimeSlotStateFlow = ("12:00 - 1:00 PM").stateOf(),
        confirmArriveMessageStateFlow = ("please arrive by 11:45 AM").stateOf(),
        confirmDepartmentTitleStateFlow = ("Sample Primary Care").stateOf(),
        confirmDepartmentAddressStateFlow = ("100 Sample Road, Suite 311 \nSampleton, GA 00000").stateOf(),
        onBackFromConfirmationScreenPressed = {}
    )

/**
 * Only the patient and provider names have real defaults. Times default to 0 and the other strings
 * default to empty.
 */
fun createMockAppointment(
    patientName: String = "Jamie",
    providerName: String = "Dr. Morgan",
    appointmentDate: String = "",
    appointmentTime: String = "",
    appointmentStartTime: Long = 0,
    appointmentEndTime: Long = 0,
    arrivalTime: String = "",
    locationName: String = "",
    locationShortAddressLine1: String = "",
    locationAddressLine1: String = "",
    locationAddressLine2: String = "",
    providerSpecialty: String = "",
    isVirtualCareLocation: Boolean = false
) = BookingConfirmedUI(
    patientName = patientName,
    providerName = providerName,
    appointmentDate = appointmentDate,
    appointmentTime = appointmentTime,
    appointmentStartTime = appointmentStartTime,
    appointmentEndTime = appointmentEndTime,
    arrivalTime = arrivalTime,
    locationName = locationName,
    locationShortAddressLine1 = locationShortAddressLine1,
    locationAddressLine1 = locationAddressLine1,
    locationAddressLine2 = locationAddressLine2,
    providerSpecialty = providerSpecialty,
    isVirtualCareLocation = isVirtualCareLocation,
)
