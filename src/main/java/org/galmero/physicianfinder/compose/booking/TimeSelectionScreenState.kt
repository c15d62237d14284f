package org.galmero.physicianfinder.compose.booking

import androidx.compose.runtime.State
import com.google.android.gms.maps.model.LatLng
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType

/**
 * model showing possible UI states on the Time Selection screen
 */
data class TimeSelectionScreenState (
        val isLoading: State<Boolean>,

        //States for different Elements
        val isMapMoving: State<Boolean>,
        val enableNewVsEstablished: State<Boolean>,
        val hasAdditionalDaysAvailable: State<Boolean>,
        val scheduleBackEnabled: State<Boolean>,
        val scheduleForwardEnabled: State<Boolean>,
        val showMapContainer: State<Boolean>,
        val showVirtualCareGraphic: State<Boolean>,

        //Indexes
        val preSelectedIndex: State<Int>,
        val departmentIndexSelected: State<Int>,

        //Data
        val locationListSizeMetrics: State<Triple<Int, Int, Int>>,
        val departments: State<List<DepartmentUI>>,
        val departmentSelected: State<DepartmentUI>,
        val displayedDays: State<List<ScheduleDayUI>>,

        //Click Events
        val onDepartmentSelected: (Int) -> Unit,
        val onPreviousClick: () -> Unit,
        val onNextClick: () -> Unit,
        val onCalendarClick: () -> Unit,
        val onMapMovement: (Boolean) -> Unit,

        //Secondary UI Data
        val selectedLocationLatLng: State<LatLng>,

        //Provider Data
        val providerInfo: State<ProviderUI>,
        val currentPatientType: State<PatientType>,
        val onPatientTypeToggled: () -> Unit
)
