/*
 * Builds fixed sample data for the booking screens: schedule days with hourly time slots,
 * departments, insurance carriers and plans, appointment confirmation details, and full screen
 * state objects. Schedule days are counted from the current date. createMockScheduleDays calls
 * createScheduleDay once for each offset from one to nine, and each day gets ten slots from
 * createMockTimeSlots, with one shared callback set as its listener. The two @Composable providers
 * wrap every value with stateOf, so they can only be called from other composable functions.
 * createMockDepartment and createMockAppointment have defaults for every parameter, so callers
 * pass only the fields they want to change.
 */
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
 * Produces date-only text for createScheduleDay to hand to createMockTimeSlots. That function
 * appends " HH:mm" and parses the result with its own "yyyy-MM-dd HH:mm" pattern, so the two
 * patterns must stay in step or LocalDateTime.parse throws DateTimeParseException.
 */
private val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd")

/**
 * incrementDayBy counts from today, so an offset of 1 gives tomorrow's date. The slot strings come
 * from the same offset, so every slot's date matches the day's date. The callback is attached
 * through apply after construction because listener is set on the built object, not passed to the
 * constructor.
 */
fun createScheduleDay(incrementDayBy: Long, callback: (TimeSlotUI) -> Unit): ScheduleDayUI {
    val date = LocalDate.now().plusDays(incrementDayBy)
    return ScheduleDayUI(
        date = date,
        arrivalTime = 15,
        departmentId = "VIRTUAL_CARE_ID",
        timeSlots = createMockTimeSlots(LocalDate.now().plusDays(incrementDayBy).format(DATE_FORMATTER)),
    ).apply { listener = callback }
}

/**
 * mockedDate must already be in yyyy-MM-dd form. Each entry appends an hour, so "$mockedDate
 * 08:00" through "$mockedDate 17:00" give ten slots an hour apart. All of them sit in the
 * VIRTUAL_CARE_ID department with the same block type.
 */
private fun createMockTimeSlots(
    mockedDate: String,
    formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
) =
    listOf(
        TimeSlotUI(
            dateTime = LocalDateTime.parse("$mockedDate 08:00", formatter),
            departmentId = "VIRTUAL_CARE_ID",
            slotBlockType = "mock_block_type"
        ),
        TimeSlotUI(
            dateTime = LocalDateTime.parse("$mockedDate 09:00", formatter),
            departmentId = "VIRTUAL_CARE_ID",
            slotBlockType = "mock_block_type"
        ),
        TimeSlotUI(
            dateTime = LocalDateTime.parse("$mockedDate 10:00", formatter),
            departmentId = "VIRTUAL_CARE_ID",
            slotBlockType = "mock_block_type"
        ),
        TimeSlotUI(
            dateTime = LocalDateTime.parse("$mockedDate 11:00", formatter),
            departmentId = "VIRTUAL_CARE_ID",
            slotBlockType = "mock_block_type"
        ),
        TimeSlotUI(
            dateTime = LocalDateTime.parse("$mockedDate 12:00", formatter),
            departmentId = "VIRTUAL_CARE_ID",
            slotBlockType = "mock_block_type"
        ),
        TimeSlotUI(
            dateTime = LocalDateTime.parse("$mockedDate 13:00", formatter),
            departmentId = "VIRTUAL_CARE_ID",
            slotBlockType = "mock_block_type"
        ),
        TimeSlotUI(
            dateTime = LocalDateTime.parse("$mockedDate 14:00", formatter),
            departmentId = "VIRTUAL_CARE_ID",
            slotBlockType = "mock_block_type"
        ),
        TimeSlotUI(
            dateTime = LocalDateTime.parse("$mockedDate 15:00", formatter),
            departmentId = "VIRTUAL_CARE_ID",
            slotBlockType = "mock_block_type"
        ),
        TimeSlotUI(
            dateTime = LocalDateTime.parse("$mockedDate 16:00", formatter),
            departmentId = "VIRTUAL_CARE_ID",
            slotBlockType = "mock_block_type"
        ),
        TimeSlotUI(
            dateTime = LocalDateTime.parse("$mockedDate 17:00", formatter),
            departmentId = "VIRTUAL_CARE_ID",
            slotBlockType = "mock_block_type"
        ),
    )

/**
 * Offsets run 1 to 9, so today is never included and the list always holds nine consecutive days.
 * Every slot on every day reports to the same callback.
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
 * With all defaults this is a non-virtual department with a two-line address. The screen state
 * below varies only mockName and isVirtualCare. The first argument is passed by position as an
 * empty list.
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
    displayAddressLine1 = mockAddressLine1,
    displayAddressLine2 = mockAddressLine2,
    cityState = mockCityState,
    shortDisplayAddress = mockShortDisplayAddress,
    isVirtualCareLocation = isVirtualCare,
)

/**
 * Each carrier sits in a different group, so all three groups appear. Carrier 1 is in SelfPay and
 * is not commercial, while carrier 3 is commercial but grouped as Other.
 */
fun createMockInsuranceCarriers(): List<InsuranceCarrierUI> {
    return listOf(
        InsuranceCarrierUI(id = 1, isCommercial = false, name = "Carrier 1", type = 0, group = InsuranceCarrierGroup.SelfPay),
        InsuranceCarrierUI(id = 2, isCommercial = true, name = "Carrier 2", type = 1, group = InsuranceCarrierGroup.Popular),
        InsuranceCarrierUI(id = 3, isCommercial = true, name = "Carrier 3", type = 2, group = InsuranceCarrierGroup.Other)
    )
}

/**
 * Plans link to carriers by insuranceCarrierId: carrier 1 has one plan, carrier 2 has two, and carrier 3
 * has none.
 */
fun createMockInsurancePlans(): List<InsurancePlanUI> {
    return listOf(
        InsurancePlanUI(id = 1, null, insuranceCarrierId = 1, name = "Plan 1", showDivider = false),
        InsurancePlanUI(id = 2, null, insuranceCarrierId = 2, name = "Plan 2", showDivider = false),
        InsurancePlanUI(id = 3, null, insuranceCarrierId = 2, name = "Plan 3", showDivider = false)
    )
}

/**
 * Passes an empty lambda, so selecting a slot on these days has no effect. toMutableList returns a
 * new mutable list, so a caller that adds or removes days does not change the list
 * createMockScheduleDays built.
 */
fun createDefaultScheduleDays() = createMockScheduleDays {}.toMutableList()

@Composable
fun provideMockTimeSelectionScreenState(): TimeSelectionScreenState {
    // The paging flags describe the first page: back is disabled while forward and
    // hasAdditionalDaysAvailable are enabled. departmentSelected comes from its own
    // createMockDepartment call and is not taken from departments. Its defaults match the second
    // entry except for the name, and the first entry is the only virtual care location. Both index
    // fields start at 0, the map position is LatLng(0.0, 0.0), and every event handler is an empty
    // lambda.
    return TimeSelectionScreenState(
        isLoading = (false).stateOf(),
        isMapMoving = (false).stateOf(),
        enableNewVsEstablished = (true).stateOf(),
        hasAdditionalDaysAvailable = (true).stateOf(),
        scheduleBackEnabled = (false).stateOf(),
        scheduleForwardEnabled = (true).stateOf(),
        showMapContainer = (false).stateOf(),
        showVirtualCareGraphic = (false).stateOf(),
        preSelectedIndex = (0).stateOf(),
        departmentIndexSelected = (0).stateOf(),
        locationListSizeMetrics = (Triple(960, 30, 15)).stateOf(),
        departments =
            listOf(
                createMockDepartment(isVirtualCare = true),
                createMockDepartment(mockName = "Sample Pediatrics Care"),
                createMockDepartment(mockName = "Urgent Care")
            ).stateOf(),
        departmentSelected = (
            createMockDepartment(isVirtualCare = false)
        ).stateOf(),
        displayedDays = (createDefaultScheduleDays()).stateOf(),
        onDepartmentSelected = {},
        onNextClick = {},
        onPreviousClick = {},
        onCalendarClick = {},
        onMapMovement = {},
        selectedLocationLatLng = (LatLng(0.0, 0.0)).stateOf(),
        providerInfo = ProviderUI(name = "John Smith", locations = emptyList(), primarySpecialty = "Family Medicine").stateOf(),
        currentPatientType = (PatientType.NEW).stateOf(),
        onPatientTypeToggled = {}
    )
}

/**
 * The header, date, time, arrival and location labels are fixed strings and are not derived from
 * bookingModel. createMockAppointment with defaults supplies only the patient and provider names
 * that match the header and label text. Its date, time and location fields stay empty, so these
 * labels are the only source of those values on the screen.
 */
@Composable
fun provideMockConfirmationScreenState() =
    BookingConfirmationScreenState(
        isLoading = (false).stateOf(),
        bookingModel = (createMockAppointment()).stateOf(),
        providerInfo = ProviderUI(name = "John Smith", locations = emptyList(), primarySpecialty = "Family Medicine").stateOf(),
        bookingConfirmedHeader = ("Thanks, Jamie!").stateOf(),
        bookingConfirmedLabel = ("Your appointment with Dr. Morgan is confirmed.").stateOf(),
        appointmentDateLabel = ("Wednesday, April 20, 2024").stateOf(),
        appointmentTimeLabel = ("12:00 - 1:00 PM").stateOf(),
        appointmentArrivalLabel = ("please arrive by 11:45 AM").stateOf(),
        locationNameLabel = ("Sample Primary Care").stateOf(),
        locationAddressLabel = ("100 Sample Road, Suite 311 \nSampleton, GA 00000").stateOf(),
        onEvent = {}
    )

/**
 * Every argument goes straight into BookingConfirmedUI unchanged. Start and end times default to 0
 * and every text field except the two names defaults to empty, so callers must pass any value a
 * screen displays from the model.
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
