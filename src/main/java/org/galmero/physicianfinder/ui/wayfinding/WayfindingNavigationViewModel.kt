/*
 * Holds the navigation screen's state in mutable state flows that the fragment both writes and
 * collects. The loading flag is raised in init and lowered only when setMapReady(true) arrives.
 * Map setters replace MapState through copy, and onNavigationStarted flips the route flags.
 * refreshParkingSpot compares the saved parking spot's id with selectedPoi, so setSelectedPoi must
 * run before the route ends. Parking-sheet events come through onEvent, which clears the spot,
 * stops gozioService or leaves the screen through navigateToRoot.
 */
package org.galmero.physicianfinder.ui.wayfinding

import com.evvera.model.ui.NavigationalDirectionUi
import com.evvera.service.LocationServiceApi
import com.evvera.service.NavDirectionsController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.galmero.physicianfinder.compose.uievents.ParkingUiEvent
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.data.repository.ParkingPoiRepository
import org.galmero.physicianfinder.data.repository.WayfindingSource
import org.galmero.physicianfinder.ui.BaseViewModel
import org.koin.core.component.inject

/**
 * Turn-by-turn navigation to one place (WayfindingNavigationFragment): the indoor location service,
 * the route's directions, the map's state and, at the end of the route, the saved parking spot.
 */
class WayfindingNavigationViewModel : BaseViewModel() {

    /**
     * Immutable, so every setter below swaps in a whole new copy and collectors of mapState see
     * each change. currentSite stays null until it is set, while building and floor start at 0.
     */
    data class MapState(
        val mapReady: Boolean = false,
        val shouldCenterOnUser: Boolean = false,
        val currentSite: Int? = null,
        val currentBuilding: Int = 0,
        val currentFloor: Int = 0,
    )

    /**
     * Public so the fragment can drive the services directly: gozioService replays captures and is
     * stopped on OnStop, and locationService supplies the direction flow.
     */
    val gozioService: LocationServiceApi by inject()
    val locationService: NavDirectionsController by inject()
    private val parkingRepository: ParkingPoiRepository by inject()
    private val pcapSimulationRepository: WayfindingSource by inject()

    val mapState = MutableStateFlow(MapState())
    val navigationReady = MutableStateFlow(false)
    val navigationStarted = MutableStateFlow(false)
    val simulationActive = MutableStateFlow(false)
    val detailRefreshing = MutableStateFlow(false)

    val voicePreference = MutableStateFlow(true)
    /** Spoken and shown instructions follow the voice toggle. */
    val simulationPlayable: StateFlow<Boolean> = voicePreference
    val selectedPoi = MutableStateFlow<POIDetailUi?>(null)
    /**
     * Reading locationService here makes its lazy injection resolve while the view model is being
     * built.
     */
    val selectedMapLocation: StateFlow<NavigationalDirectionUi?> = locationService.getDirectionFlow()
    val parkingPromptVisible = MutableStateFlow(false)
    val atParkingSpot = MutableStateFlow(false)
    val parkingSpotLoaded = MutableStateFlow(false)

    /**
     * Loading stays on until the map reports ready, and the controller is reset once for each new
     * view model.
     */
    init {
        loadingState.value = true
        locationService.reset()
    }

    fun setSelectedPoi(detail: POIDetailUi) {
        selectedPoi.value = detail
    }

    fun setSiteAndBuilding(siteId: Int?, buildingId: Int?) {
        // A null buildingId is stored as 0, while a null siteId stays null. For example, (5, null)
        // gives currentSite 5 and currentBuilding 0.
        mapState.value = mapState.value.copy(currentSite = siteId, currentBuilding = buildingId ?: 0)
    }

    fun setMapReady(ready: Boolean) {
        mapState.value = mapState.value.copy(mapReady = ready)
        // setMapReady(false) does not raise the loading flag again.
        if (ready) loadingState.value = false
    }

    fun setCenterMapOnUser(center: Boolean) {
        mapState.value = mapState.value.copy(shouldCenterOnUser = center)
    }

    fun setBuildingAndFloor(building: Int, floor: Int) {
        mapState.value = mapState.value.copy(currentBuilding = building, currentFloor = floor)
    }

    fun onNavigationStarted() {
        navigationStarted.value = true
        navigationReady.value = true
        detailRefreshing.value = false
    }

    /** The route has ended: at the saved parking spot the user is asked whether to clear it. */
    fun refreshParkingSpot() = launchMain {
        navigationStarted.value = false
        parkingPromptVisible.value = true
        // The saved spot is the first element of the pair held by the repository flow. With no
        // saved spot, parkingId is null, so atParkingSpot becomes false. For example, a saved id
        // of 12 and a selected id of 12 give true, and a selected id of null gives false.
        val parkingId = parkingRepository.getParkingPoiFlow().value?.first?.id
        atParkingSpot.value = parkingId != null && parkingId == selectedPoi.value?.id
    }

    /** Replays the selected location capture when the pcap simulation is switched on (debug settings). */
    fun startPcapSimulation() = launchMain {
        // Without location permission nothing is replayed and simulationActive stays false.
        if (pcapSimulationRepository.hasLocationPermission()) {
            simulationActive.value = true
            gozioService.replayPathCapture(pcapSimulationRepository.getStoredLocationName())
        }
    }

    fun onEvent(event: ParkingUiEvent) {
        when (event) {
            is ParkingUiEvent.OnVoiceToggle -> voicePreference.value = event.enabled
            ParkingUiEvent.OnClearParking -> launchMain {
                parkingRepository.clearParkingPoi()
                atParkingSpot.value = false
                // parkingSpotLoaded stays true until OnConfirmParkingCleared resets it on the way
                // out.
                parkingSpotLoaded.value = true
            }
            ParkingUiEvent.OnConfirmParkingCleared -> {
                parkingSpotLoaded.value = false
                navigateToRoot()
            }
            ParkingUiEvent.OnExit -> {
                atParkingSpot.value = false
                navigateToRoot()
            }
            ParkingUiEvent.OnStop -> {
                // The location service is stopped before the screen is left.
                gozioService.stop()
                navigateToRoot()
            }
        }
    }
}
