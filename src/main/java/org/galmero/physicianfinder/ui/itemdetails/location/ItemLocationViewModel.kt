/*
 * Turns one item-details value into the flows a location screen reads, and holds the screen's
 * expand/collapse flags. Callers set itemDetailsState and profileType. Each derived flow maps or
 * combines those two sources and is made into a StateFlow, so new details or a new profile type
 * recompute every section list, header and visibility flag. Information entries are picked by
 * their informationName, then merged and de-duplicated. openNavigation reads the current location
 * details and emits a map navigation target, and the toggle methods flip booleans that no derived
 * flow here reads.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI
import org.galmero.physicianfinder.data.model.ProfileType
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.service.NavigationController
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.domainmodels.toLocationDetails
import org.galmero.physicianfinder.ui.util.unboxOrZero
import org.galmero.physicianfinder.util.ResourceResolver

class ItemLocationViewModel : BaseViewModel() {

    /**
     * Both dependencies are resolved lazily through Koin's inject delegate, on first access rather
     * than at construction.
     */
    private val mainActivityViewModel: MainActivityViewModel by inject()
    private val itemService: NavigationController by inject()

    // State for item details
    val itemDetailsState = MutableStateFlow<ItemDetailsUI?>(null)

    // State for profile type
    val profileType = MutableStateFlow(ProfileType.Practice)

    // UI state
    val statusMessage = MutableStateFlow<String?>(null)
    val showInfoSection = MutableStateFlow(false)
    val showServices = MutableStateFlow(true)
    val showConditions = MutableStateFlow(false)
    val showHospitalization = MutableStateFlow(false)
    val showDetails = MutableStateFlow(false)

    // Derived state flows
    val locationData: StateFlow<LocationDataUI?> = itemDetailsState.map { it?.locationDataUI }
        .stateInScope()

    /**
     * Uses the same source as locationData but converts it with toLocationDetails. openNavigation
     * reads its current value, so that value is null until itemDetailsState holds details with a
     * locationDataUI.
     */
    val locationDetails: StateFlow<LocationDetailsUI?> = itemDetailsState.map { ui ->
        ui?.locationDataUI?.toLocationDetails()
    }.stateInScope()

    // Extract visitor information
    val visitorInfoItems: StateFlow<List<String>?> = locationData.map { ui ->
        ui?.information?.firstOrNull {
            // This match is exact and case-sensitive, unlike the appointment and service-type
            // lookups below. Only the first matching entry counts, and its informationHTMLItems
            // can itself be null.
            it.informationName == "visitor-info" || it.informationName == "visitor-information"
        }?.informationHTMLItems
    }.stateInScopeOrDefault(emptyList())

    // Extract appointments information
    val appointmentsInfo = itemDetailsState.map { ui ->
        ui?.locationDataUI?.information?.firstOrNull {
            // Both spellings are compared ignoring case, so "appointmentsandcancellations" also
            // matches. The result is the whole information entry, not its items, and it is null
            // when nothing matches.
            it.informationName.equals("AppointmentsandCancellations", ignoreCase = true) ||
                    it.informationName.equals("Appointments and Cancellations", ignoreCase = true)
        }
    }.stateInScope()

    // Extract service type information
    val serviceTypeInfo = itemDetailsState.map { ui ->
        ui?.locationDataUI?.information?.firstOrNull {
            // Returns the first entry named ServiceType in any letter case, or null if there is
            // none.
            it.informationName.equals("ServiceType", ignoreCase = true)
        }
    }.stateInScope()

    // Extract services information, falling back to a placeholder entry when there are none
    val servicesItems = itemDetailsState.map { ui ->
        ui?.locationDataUI?.information?.filter {
            // All entries with any of these three names are merged, so "Services" with [A, B] and
            // "OurServices" with [B, C] give [A, B, C]. With no matches, or only empty or null
            // lists, the result is a single localized placeholder, so each value this map produces
            // has at least one entry.
            it.informationName == "Services" ||
                    it.informationName == "ServicesWeOffer" ||
                    it.informationName == "OurServices"
        }?.flatMap { it.informationListItems.orEmpty() }?.distinct()
            .orEmpty()
            .ifEmpty { listOf(ResourceResolver.StringResolver(R.string.service_not_available).getString()) }
    }.stateInScopeOrDefault(emptyList())

    // Services header text
    val servicesHeader = servicesItems.map { items ->
        val count = (items.size - 4).unboxOrZero()
        // The count is the number of items beyond four, and it is passed as both the plural
        // quantity and its format argument. For example, 7 services give 3.
        ResourceResolver.QuantityStringResolver(
            R.plurals.services, count, count
        ).getQuantityString()
    }.stateInScopeOrDefault("")

    // Extract conditions information, falling back to a placeholder entry when there are none
    val conditionItems = itemDetailsState.map { ui ->
        ui?.locationDataUI?.information?.filter {
            // Entries named "Hospitalization" also feed the conditions list. They are merged and
            // de-duplicated the same way as services, with a conditions placeholder when nothing
            // remains.
            it.informationName == "Conditions" ||
                    it.informationName == "ConditionsWeTreat" ||
                    it.informationName == "Hospitalization"
        }?.flatMap { it.informationListItems.orEmpty() }?.distinct()
            .orEmpty()
            .ifEmpty { listOf(ResourceResolver.StringResolver(R.string.conditions_not_available).getString()) }
    }.stateInScopeOrDefault(emptyList())

    // Conditions header text
    val conditionsHeader = conditionItems.map { items ->
        val count = (items.size - 4).unboxOrZero()
        // Follows the same beyond-four count as the services header: 6 conditions give 2.
        ResourceResolver.QuantityStringResolver(
            R.plurals.conditions, count, count
        ).getQuantityString()
    }.stateInScopeOrDefault("")

    // Show practice fields based on profile type
    val practiceFieldsVisible = profileType
        .map { it !in listOf(ProfileType.Hospital, ProfileType.Emergency) }
        .stateInScope()

    // Show visitor section based on profile type and content
    val showVisitorSection = combine(
        profileType,
        visitorInfoItems
    ) { profileType, visitorItems ->
        profileType in listOf(
            ProfileType.Hospital,
            ProfileType.HealthPark,
            ProfileType.PediatricCenter
        ) && !visitorItems.isNullOrEmpty()
    }.stateInScopeOrDefault(false)

    // Show the "read more" visitor section
    val showVisitorSectionExtra = combine(
        visitorInfoItems,
        showVisitorSection,
    ) { visitorItems, showVisitorSection ->
        showVisitorSection && (visitorItems?.size ?: 0) > 4
    }.stateInScopeOrDefault(false)
    // Show services section based on profile type and content
    val showServicesSection = combine(
        profileType,
        servicesItems
    ) { profileType, services ->
        profileType in listOf(ProfileType.UrgentCare, ProfileType.MedicalPractice) && services.isNotEmpty()
    }.stateInScopeOrDefault(false)

    // Show conditions section based on profile type and content
    val showConditionsSection = combine(
        profileType,
        conditionItems
    ) { profileType, conditions ->
        profileType in listOf(ProfileType.UrgentCare, ProfileType.MedicalPractice) && conditions.isNotEmpty()
    }.stateInScopeOrDefault(false)

    /**
     * Open navigation to the location
     */
    fun openNavigation() {
        launchDefault {
            // Reads a snapshot at call time. If details have not arrived or carry no
            // navigationalAddress, the coroutine ends and nothing is emitted.
            val details = locationDetails.value ?: return@launchDefault
            val location = details.navigationalAddress ?: return@launchDefault
            navigationEvents.emit(
                NavigationTarget.MapNavIntent(
                    location
                )
            )
        }
    }

    /**
     * Toggle the visibility of detailed information
     */
    fun toggleDetails() {
        // The flags start with services shown and info, conditions, hospitalization and details
        // hidden. Each toggle flips only its own flag, so sections open and close independently.
        showDetails.value = !showDetails.value
    }

    /**
     * Toggle the visibility of informational section
     */
    fun toggleInfoSection() {
        showInfoSection.value = !showInfoSection.value
    }

    /**
     * Toggle the visibility of services section
     */
    fun toggleServices() {
        // Because the flag starts true, the first call collapses the services list.
        showServices.value = !showServices.value
    }

    /**
     * Toggle the visibility of hospitalization section
     */
    fun toggleHospitalization() {
        // Hospitalization has its own flag even though its entries are folded into conditionItems
        // above.
        showHospitalization.value = !showHospitalization.value
    }

    /**
     * Toggle the visibility of conditions section
     */
    fun toggleConditions() {
        // This flag is separate from showConditionsSection. That flow depends on profile type and
        // content, while this flag changes only through this toggle.
        showConditions.value = !showConditions.value
    }

}
