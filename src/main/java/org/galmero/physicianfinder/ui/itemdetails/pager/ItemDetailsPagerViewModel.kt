/*
 * Backs a profile details pager for either a provider or a location. It fetches a detail response,
 * fetches schedules for a provider, and turns both into StateFlows that the pager, header and
 * call-to-action button read. A FetchItemDetails action puts a successful result into
 * itemDetailsStateFlow, and the provider and location responses combine with the schedule response
 * into providerUi and itemDetailsUI, from which careType, pages, tabs and the CTA flows derive.
 * providerId and patientType together form scheduleRequest, which starts fetchSchedules once both
 * are set. Properties and init blocks run in textual order, so each flow is declared above the
 * init block that collects it.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import java.io.Serializable
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.networking.NetworkConfig
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsValues
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.itemdetails.ItemDetailsState as ItemDetailsTabsData
import org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.compose.util.TextSource
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.CtaData
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType
import org.galmero.physicianfinder.data.model.getlocation.WorkingHoursMarker
import org.galmero.physicianfinder.data.model.getlocation.LocationDetailResponse
import org.galmero.physicianfinder.data.model.getphysician.ProviderDetailResponse
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.Department
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.ScheduleDay
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.ScheduleResponse
import org.galmero.physicianfinder.data.repository.PreferencesRepository
import org.galmero.physicianfinder.data.repository.ProviderRepository
import org.galmero.physicianfinder.data.repository.SchedulingRepository
import org.galmero.physicianfinder.data.repository.SearchRepository
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.ui.ProfileDetailsViewModel
import org.galmero.physicianfinder.ui.booking.withVirtualCare
import org.galmero.physicianfinder.ui.domainmodels.MyChartEventPayload
import org.galmero.physicianfinder.ui.domainmodels.ToolbarData
import org.galmero.physicianfinder.ui.domainmodels.toDepartmentUI
import org.galmero.physicianfinder.ui.domainmodels.toLocationDataUI
import org.galmero.physicianfinder.ui.domainmodels.toPhysicianUI
import org.galmero.physicianfinder.ui.domainmodels.toProviderUI
import org.galmero.physicianfinder.ui.domainmodels.toScheduleDayUI
import org.galmero.physicianfinder.ui.itemdetails.DetailsState
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsAction
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsHost
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsState
import org.galmero.physicianfinder.ui.util.truncate
import org.galmero.physicianfinder.ui.util.BookingEvent
import org.galmero.physicianfinder.ui.util.BookingEventType
import org.galmero.physicianfinder.ui.util.UiText
import org.galmero.physicianfinder.ui.util.containsAny
import org.galmero.physicianfinder.util.ResourceResolver
import timber.log.Timber

/**
 * Extends ProfileDetailsViewModel, whose navigation, analytics, loading and dialog helpers are
 * used throughout; every write to currentPrimaryCta goes through updateCta, so the last caller
 * decides which button shows.
 */
class ItemDetailsPagerViewModel : ProfileDetailsViewModel() {
    /**
     * Koin's inject() delegate resolves each repository lazily, on first use rather than at
     * construction.
     */
    private val searchRepository: SearchRepository by inject()
    private val schedulingRepository: SchedulingRepository by inject()
    private val providerRepository: ProviderRepository by inject()
    private val preferencesRepository: PreferencesRepository by inject()

    /**
     * Starts as DetailsLoading and is replaced only by a successful fetch in fetchDetails; the
     * init block hands every value, the initial one included, to DetailsLoadResultHandler.
     */
    val itemDetailsStateFlow: MutableStateFlow<DetailsState> =
        MutableStateFlow(DetailsState.DetailsLoading)

    /**
     * Written to Error or Success by fetchDetailsBasedOnFacet and reset to Loading by the Retry
     * action.
     */
    private val itemDetailsUiState: MutableStateFlow<ItemDetailsState> =
        MutableStateFlow(ItemDetailsState.Loading)

    /**
     * Starts from a default-built response so that the combines below produce a value before any
     * fetch completes.
     */
    internal val locationDetailResponse: MutableStateFlow<LocationDetailResponse> =
        MutableStateFlow(LocationDetailResponse())

    internal val providerDetailResponse: MutableStateFlow<ProviderDetailResponse> =
        MutableStateFlow(ProviderDetailResponse())

    /**
     * Replaced by fetchSchedules, and reset to an empty response when a schedule request fails,
     * which clears departments and schedule days in providerUi.
     */
    private val scheduleResponse: MutableStateFlow<ScheduleResponse> =
        MutableStateFlow(ScheduleResponse())
    /**
     * Read once at construction; getFullUrl prefixes it to relative CTA links.
     */
    private val baseUrl = NetworkConfig.getInstance().baseUrl
    val itemDetailsParams = MutableStateFlow(ItemDetailsParams())

    /**
     * Set to the provider's first location whenever itemDetailsUI changes, and collected into
     * onLocationSelected.
     */
    val locationDetailUi = MutableStateFlow<LocationDetailsUI?>(null)

    /**
     * Paired with patientType in scheduleRequest; schedules are fetched only while both are
     * non-null.
     */
    internal val providerId = MutableStateFlow<String?>(null)

    /**
     * Null until loadPatientType runs, and changed afterwards only by togglePatientType.
     */
    private val patientType = MutableStateFlow<PatientType?>(null)

    /**
     * Holds the latest schedule fetch so that the next fetchSchedules call can cancel it.
     */
    private var scheduleJob: Job? = null

    /**
     * Passed to the booking flow as the initial patient type; loadPatientType sets it directly as
     * well as through the collector below.
     */
    val isEstablishedPatient = MutableStateFlow(false)

    /**
     * When true on a provider profile, updateCta shows the appointment request CTA; each change
     * re-runs updateCta.
     */
    val showAppointmentRequestCta = MutableStateFlow(false)

    /** The pager's page, kept here so that a rebuilt pager reopens it. */
    val currentTab = MutableStateFlow(0)

    /** The header of the loaded profile, set from each detail response. */
    val toolbarData = MutableStateFlow<ToolbarData?>(null)

    /**
     * This first init block runs before any property declared below it is initialized.
     */
    init {
        viewModelScope.launch {
            // A null patient type maps to false.
            patientType.collectLatest { isEstablishedPatient.value = it == PatientType.ESTABLISHED }
        }

        viewModelScope.launch {
            // loadPatientType starts its own coroutine and returns its Job, so this launch
            // finishes as soon as that coroutine is started.
            loadPatientType()
        }
    }

    val toolbarVisibility = MutableStateFlow(-1)

    val tabsVisibility = MutableStateFlow(300)

    val tabsMinVisibility = MutableStateFlow(50)

    /**
     * Rebuilt whenever the provider response or the schedule response changes: departments and
     * schedule days from the schedule replace those produced by toProviderUI, and each location is
     * then flagged for booking.
     */
    internal val providerUi: StateFlow<ProviderUI?> = combine(
            providerDetailResponse, scheduleResponse
        ) { providerDetailResponse, scheduleResponse ->
            val providerUI = providerDetailResponse.toProviderUI()
            // Mapped from the schedule response, so a failed or pending schedule fetch leaves the
            // provider with no departments.
            val departments = scheduleResponse.departments.map { department: Department ->
                department.toDepartmentUI()
            }

            providerUI.copy(
                departments = departments,
                scheduleDays = toScheduleDayUIs(scheduleResponse.scheduleDays)
            ).apply {
                //Set availableForBooking field for each facility
                val schedDepartmentIdList = scheduleResponse.departments.flatMap { department ->
                    department.idList.map { id -> id.id }.distinct()
                }
                // With no scheduling department ids, each location keeps the availableForBooking
                // value that toProviderUI gave it.
                if (schedDepartmentIdList.isNotEmpty()) {
                    // A location is bookable only when one of its scheduling department ids is in
                    // the schedule and the schedule has at least one day. Ids [d1] against
                    // schedule departments d1 and d2 give true, but give false if scheduleDays is
                    // empty.
                    this.locations?.forEach { facility ->
                        facility.availableForBooking =
                            facility.schedulingDepartmentIDs.orEmpty().containsAny(schedDepartmentIdList) && !this.scheduleDays.isNullOrEmpty()
                    }
                }
            }
        }.stateInScope()

    /**
     * Holds both parts even for a location profile: the location part comes from the default
     * response until one is loaded, and the provider part is whatever providerUi holds, possibly
     * null.
     */
    val itemDetailsUI: StateFlow<ItemDetailsUI?> = locationDetailResponse.combine(providerUi) { location, provider ->
            ItemDetailsUI(
                providerDataUI = provider,
                locationDataUI = location.toLocationDataUI()
            )
        }.stateInScope()

    /**
     * Set from ToolbarData by setToolbarData and nulled by clearToolbarData.
     */
    private val facet = MutableStateFlow<String?>("")

    /**
     * The header fields start as "" and are nulled by clearToolbarData; setToolbarData then fills
     * either the provider pair or the location pair, depending on the facet.
     */
    val providerName = MutableStateFlow<String?>("")

    val providerSpecialty = MutableStateFlow<String?>("")

    val providerDescription = MutableStateFlow<String?>("")

    val locationName = MutableStateFlow<String?>("")

    val locationSubtitle = MutableStateFlow<String?>("")

    /**
     * The provider name wins unless it is null or empty. providerName "" with locationName
     * "Clinic" gives "Clinic". The init block copies this value into title, and it also serves as
     * the toolbar image's content description.
     */
    private val toolbarTitle: StateFlow<String> = combine(providerName, locationName) { toolbarBt, toolbarTitle ->
            toolbarBt.orEmpty().ifEmpty {
                toolbarTitle.orEmpty()
            }
        }.stateInScopeOrDefault("")

    /**
     * Same fallback as toolbarTitle: the specialty is used unless it is null or empty, otherwise
     * the location subtitle.
     */
    val subtitle: StateFlow<String> = combine(providerSpecialty, locationSubtitle) { toolbarBt, toolbarTopTitle ->
            toolbarBt.orEmpty().ifEmpty {
                toolbarTopTitle.orEmpty()
            }
        }.stateInScopeOrDefault("")

    /**
     * A null providerUi stays null.
     */
    val providerDistinctionHeader: StateFlow<PhysicianUI?> = providerUi.map { it?.toPhysicianUI() }.stateInScopeOrDefault(null)

    /**
     * Built from the navigation facet and the loaded location type, each "" when absent; the
     * profileType read from it chooses the CTAs below.
     */
    val careType: StateFlow<ProfileInfo?> = combine(itemDetailsParams, itemDetailsUI) { params, details ->
            ProfileInfo(params.facet.orEmpty(), details?.locationDataUI?.locationType.orEmpty())
        }.stateInScopeOrDefault(null)

    val isProviderProfile: StateFlow<Boolean> =
        careType.map { it?.profileType == ProfileType.Provider }.stateInScopeOrDefault(false)

    /**
     * careType only acts as a trigger here. The elvis operator falls back only on a null name, so
     * a provider named "" stays "", while a null provider name with location "X" gives "X".
     */
    val detailsTitle: StateFlow<String> = combine(careType, itemDetailsUI) { _, details ->
            details?.providerDataUI?.name ?: details?.locationDataUI?.locationName.orEmpty()
        }.stateInScopeOrDefault("")

    /**
     * The init block logs a provider detail view each time this value changes.
     */
    val detailsSubtitle: StateFlow<String> = combine(careType, itemDetailsUI) { _, details ->
            details?.providerDataUI?.primarySpecialty.orEmpty()
        }.stateInScopeOrDefault("")

    /**
     * True once the navigation params carry an emergency CTA; this chooses between the check-in
     * and on-my-way CTAs.
     */
    private val hasEmergencyCareCheckIn: StateFlow<Boolean> =
        itemDetailsParams.map { it.emergencyCareCta != null }.stateInScopeOrDefault(false)

    /**
     * True once the params carry an urgent care CTA; this chooses between the check-in and
     * find-nearby CTAs.
     */
    private val hasUrgentCareCheckIn: StateFlow<Boolean> =
        itemDetailsParams.map { it.urgentCareCta != null }.stateInScopeOrDefault(false)

    /**
     * The title is resolved once, at construction. virtualBookingAvailable compares profileCtaData
     * against this instance.
     */
    private val bookCta = CtaData(
        title = ResourceResolver.StringResolver(R.string.book_appointment).getString(),
        analyticsTag = "#providerProfileBook_cta",
        onClick = { openBooking() }
    )

    internal val urgentCareCheckInCta = CtaData(
        title = ResourceResolver.StringResolver(R.string.urgent_care_check_in).getString(),
        analyticsTag = "#urgentCareCheckIn_cta",
        onClick = { openUrgentCareCheckIn() }
    )

    internal val findUrgentCareNearbyCta = CtaData(
        title = ResourceResolver.StringResolver(R.string.find_urgent_care_nearby).getString(),
        analyticsTag = "#findUrgentCareNearby_cta",
        onClick = { openUrgentCareNearby() }
    )

    internal val emergencyCareCheckInCta = CtaData(
        title = ResourceResolver.StringResolver(R.string.emergency_care_check_in).getString(),
        analyticsTag = "#emergencyCareCheckIn_cta",
        onClick = { openEmergencyCareCheckIn() }
    )

    internal val onMyWayEmergencyCareCta = CtaData(
        title = ResourceResolver.StringResolver(R.string.on_my_way_emergency_care).getString(),
        analyticsTag = "#onMyWayEmergencyCare_cta",
        onClick = { openOnMyWayEmergencyCare() }
    )

    /**
     * Blank title and a no-op click, used wherever no CTA applies.
     */
    private val emptyCta = CtaData(title = "", analyticsTag = "", onClick = {})

    /**
     * The params' check-in link wins; without it the repository's nearby-search link is offered.
     */
    private val urgentCareCta: StateFlow<CtaData?> = hasUrgentCareCheckIn.map { if (it) urgentCareCheckInCta else findUrgentCareNearbyCta }.stateInScope()

    /**
     * The params' check-in link wins; without it the repository's on-my-way link is offered.
     */
    private val emergencyCareCta: StateFlow<CtaData?> = hasEmergencyCareCheckIn.map { if (it) emergencyCareCheckInCta else onMyWayEmergencyCareCta }.stateInScope()

    /**
     * A new DetailsPageFactory builds the pager host each time the details or the profile change.
     */
    val pages: StateFlow<ItemDetailsHost?> = itemDetailsUI.combine(careType) { details, profile -> DetailsPageFactory()(details, profile) }.stateInScope()

    /**
     * A new DetailsContentFactory builds the tab sections each time the details or the profile
     * change.
     */
    val tabs: StateFlow<ItemDetailsTabsData?> = itemDetailsUI.combine(careType) { details, profile -> DetailsContentFactory()(details, profile) }.stateInScope()

    /**
     * Selects the fragment class and title for the current tab from the page host.
     */
    private val currentPage: StateFlow<Pair<Class<out Fragment>, UiText>?> = pages.combine(currentTab) { pages, page -> pages?.tabFragments?.get(page) }.stateInScope()

    /**
     * getOrNull gives null when currentTab is past the last section.
     */
    private val currentTabData: StateFlow<Triple<Int, TextSource, String?>?> = tabs.combine(currentTab) { tabs, page -> tabs?.tabSections?.getOrNull(page) }.stateInScope()

    /**
     * The page's UiText title is preferred over the tab's string; Serializable is the common type
     * of the two.
     */
    private val currentTabTitle: StateFlow<Serializable?> = combine(currentPage, currentTabData) { page, tab -> page?.second ?: tab?.third }.stateInScope()

    // CTA shown for the current profile type
    val profileCtaData: StateFlow<CtaData?> = combine(
            careType,
            providerDetailResponse,
            currentTabTitle,
            urgentCareCta,
            emergencyCareCta
        ) { profile, providerResponse, tab, urgentCta, emergencyCta ->
            when (profile?.profileType) {
                // The book CTA shows only when the current tab title differs from that resource
                // string, online scheduling is exactly true (null counts as off), and the provider
                // has at least one location.
                ProfileType.Provider -> {
                    // Only raw-string titles are compared. Any other UiText gives null, which
                    // never matches, so the book CTA is not hidden by the tab.
                    val tabTitle = (tab as? UiText.Raw)?.rawString
                    if (!tabTitle.equals(ResourceResolver.StringResolver(2132018154).getString()) &&
                        providerResponse.enableOnlineScheduling == true &&
                        !providerResponse.physicianLocations.isNullOrEmpty()
                    ) {
                        bookCta
                    } else {
                        emptyCta
                    }
                }

                // Emergency and hospital profiles share the emergency CTA.
                ProfileType.Emergency, ProfileType.Hospital -> emergencyCta

                // Urgent care and health park profiles share the urgent care CTA; any other or
                // null profile type gets emptyCta.
                ProfileType.UrgentCare, ProfileType.HealthPark -> urgentCta

                else -> emptyCta
            }
        }.stateInScope()

    /**
     * The button the screen shows, written only by updateCta.
     */
    val currentPrimaryCta = MutableStateFlow<CtaData?>(null)

    /**
     * True only when the provider allows virtual visits and the profile CTA is the book CTA
     * itself.
     */
    val virtualBookingAvailable: StateFlow<Boolean> = combine(itemDetailsUI, profileCtaData) { details, cta ->
            val providerDataUI = details?.providerDataUI
            providerDataUI != null && providerDataUI.allowVirtualVisits && cta == bookCta
        }.stateInScopeOrDefault(false)

    /**
     * Only hospital profiles get a secondary CTA, the urgent care one, and not when the location
     * type is exactly "Emergency Department".
     */
    val secondaryCtaData: StateFlow<CtaData?> = combine(careType, urgentCareCta) { profile, urgentCta ->
            if (profile?.profileType == ProfileType.Hospital) {
                if (profile.locationType == "Emergency Department") emptyCta else urgentCta
            } else {
                emptyCta
            }
        }.stateInScope()

    /**
     * Sent as the Content parameter of booking analytics events.
     */
    internal val analyticsCtasResultTitle = MutableStateFlow("booking_about")

    /** Set by [ItemDetailsStateUpdater]: a provider's locations, virtual visits counting as one. */
    val locationTabCount = MutableStateFlow<Int?>(null)

    /** The header image, set by [ItemDetailsStateUpdater]. */
    val imagePath = MutableStateFlow<String?>(null)

    /** The tab row is hidden while the pages are loading. */
    val hideTabs: MutableStateFlow<Boolean> get() = isLoading

    val contactPhoneNumber: MutableStateFlow<String?> get() = phoneNumber

    /** The badge shows for the group's providers and locations; only a group provider's opens its dialog. */
    val shouldShowBadge: StateFlow<Boolean> get() = badgeVisible

    val isGalmeroBadgeClickable: StateFlow<Boolean> get() = showErrorDialog

    /**
     * Mirrors the toolbar title, so the image is described by the provider or location name.
     */
    val toolbarDisplayImageContentDescription: StateFlow<String> get() = toolbarTitle

    /** Requests the schedules again for the current provider and patient type. */
    internal fun reloadSchedules() {
        // Uses the latest id and patient type pair, and does nothing while either one is null.
        val (id, type) = scheduleRequest.value
        if (id != null && type != null) fetchSchedules(id, type)
    }

    /**
     * Every collector here is launched through launchMain. A collectLatest cancels its running
     * handler when a newer value arrives.
     */
    init {
        launchMain {
            // Only raw-string titles reach onTabSelected; any other UiText is skipped.
            currentTabTitle.collect { tab ->
                (tab as? UiText.Raw)?.rawString?.let { onTabSelected(it) }
            }
        }
        launchMain { currentTabTitle.filterNotNull().collect(BookingTabSelector(this@ItemDetailsPagerViewModel)) }
        launchMain { toolbarTitle.collect { title.value = it } }
        // Each itemDetailsUI value, null included, goes to a new ItemDetailsStateUpdater.
        launchMain { itemDetailsUI.collect { ItemDetailsStateUpdater(this@ItemDetailsPagerViewModel)(it) } }
        launchMain { locationDetailUi.collect { onLocationSelected(it) } }
        // This is the only call that passes a CTA explicitly. The calls that pass none fall back
        // to profileCtaData.value unless a provider branch in updateCta applies, and they replace
        // any call-office CTA set by onLocationSelected.
        launchMain { profileCtaData.collectLatest { updateCta(it) } }
        launchMain { currentTab.collectLatest { updateCta() } }
        launchMain { showAppointmentRequestCta.collectLatest { updateCta() } }
        launchMain { toolbarData.collectLatest { setToolbarData(it) } }
        launchMain {
            // A location profile, or a provider without locations, gives null, which
            // onLocationSelected ignores.
            itemDetailsUI.collectLatest {
                locationDetailUi.value = it?.providerDataUI?.locations?.firstOrNull()
            }
        }
        launchMain {
            pages.collectLatest {
                // The tab state is updated before the CTA, so that updateCta runs after
                // DetailsTabStateUpdater has handled the new pages.
                DetailsTabStateUpdater(this@ItemDetailsPagerViewModel)(it)
                updateCta()
            }
        }
        launchMain {
            locationDetailResponse.collectLatest {
                // This also runs for the initial default response, because a StateFlow delivers
                // its current value on collection, so both events are logged with "" before any
                // data loads.
                logContactNumbers(it)
                ContactNumberUpdater(this@ItemDetailsPagerViewModel)(it)
            }
        }
        launchMain {
            detailsSubtitle.collectLatest {
                // Reads the provider response at the moment the subtitle changes.
                // getAnalyticsParams gives an empty map unless the profile is a provider.
                logProviderDetailView(getAnalyticsParams(providerDetailResponse.value))
            }
        }
        launchMain { currentPage.collectLatest { updateCta() } }
        launchMain {
            // Receives the initial DetailsLoading as well as each later success.
            itemDetailsStateFlow.collectLatest { state -> DetailsLoadResultHandler(this@ItemDetailsPagerViewModel)(state) }
        }
    }

    /**
     * No replay or buffer: a message emitted while nothing is collecting is dropped.
     */
    val actionMessages = MutableSharedFlow<String>()

    /**
     * Each emitted event opens booking; collectLatest cancels a handler still running when the
     * next event arrives.
     */
    val bookingEvents = MutableSharedFlow<BookingEvent>()

    /**
     * Defaults to (null, null). As a StateFlow it skips equal pairs, so re-setting the same id and
     * type does not refetch.
     */
    private val scheduleRequest: StateFlow<Pair<String?, PatientType?>> = combine(providerId, patientType) { id, type -> id to type }.stateInScopeOrDefault(Pair(null, null))

    init {
        // Every event is passed on unchanged to openBooking.
        viewModelScope.launch { bookingEvents.collectLatest { openBooking(it) } }

        viewModelScope.launch {
            providerUi.collectLatest {
                // providerUi also emits when the schedule response changes, so this handler and
                // the unavailable log can run more than once for one provider; a null
                // enableOnlineScheduling counts as unavailable.
                ProviderUpdateHandler(this@ItemDetailsPagerViewModel)(it)
                if (it != null && it.enableOnlineScheduling != true) {
                    logBookingUnavailable(providerDetailResponse.value)
                }
            }
        }

        viewModelScope.launch {
            scheduleRequest.collectLatest { (id, type) ->
                if (id != null && type != null) {
                    // fetchSchedules launches its own coroutine and cancels a request that is
                    // already in flight.
                    fetchSchedules(id, type)
                }
            }
        }
    }

    /**
     * Emits the webview message in its own coroutine, then opens the tab. Unlike
     * goToChromeCustomTab, it does not catch IllegalArgumentException.
     */
    fun openUrl(url: String) {
        launchMain { actionMessages.emit(ResourceResolver.StringResolver(R.string.webview).getString()) }
        navigateToChromeTab(url)
    }

    /**
     * The default event opens time selection. Without provider data the call returns and nothing
     * is logged.
     */
    internal fun openBooking(bookingEvent: BookingEvent = BookingEvent(BookingEventType.TIME_SELECTION)) {
        val providerDataUI = itemDetailsUI.value?.providerDataUI ?: return
        if (providerDataUI.enableOnlineScheduling == true) {
            if (itemDetailsUI.value != null) {
                // Virtual visits count as one more bookable location
                val locationCount = if (providerDataUI.allowVirtualVisits) {
                    (providerDataUI.departments?.size ?: 0) + 1
                } else {
                    providerDataUI.departments?.size
                }
                // Locations and schedule days are emptied before the provider is handed to the
                // booking graph, and the patient type comes from the established flag.
                navigateToBooking(
                    providerDataUI.copy(locations = emptyList(), scheduleDays = emptyList()),
                    bookingEvent.copy(
                        numberOfLocations = locationCount,
                        initialPatientType = PatientType.fromEstablishedFlag(isEstablishedPatient.value)
                    )
                )
            } else {
                openUrl(providerDataUI.urlField + "?deeplink=booking")
            }
            logBookingStarted()
        } else {
            // With online scheduling off or null, only the booking-unavailable analytics event is
            // recorded, and no navigation happens.
            trackAnalyticClickEvent(
                AnalyticsViewTypes.PROVIDERDETAILSVIEW,
                mutableMapOf<Any, Any>(
                    AnalyticsParamTypes.ItemName to AnalyticsValues.ProviderBookingUnavailable.eventName,
                    AnalyticsParamTypes.ContentType to (providerDataUI.name ?: ""),
                    AnalyticsParamTypes.Content to analyticsCtasResultTitle.value
                )
            )
        }
    }

    /**
     * Logs first; when the params have no check-in URL, nothing opens.
     */
    private fun openEmergencyCareCheckIn() {
        logEmergencyCareBookingStarted()
        getFullUrl(itemDetailsParams.value.emergencyCareCta?.url)?.let { goToChromeCustomTab(it) }
    }

    /**
     * Runs on launchDefault and returns without dispatching when no provider is loaded; visit
     * types with a null id are dropped from the payload.
     */
    private fun openAppointmentRequest(): Job = launchDefault {
        val providerDataUI = itemDetailsUI.value?.providerDataUI ?: return@launchDefault
        navigationState.dispatch(
            MyChartEventPayload(
                providerDataUI.providerId,
                providerDataUI.visitTypes?.mapNotNull { it.id },
                analyticViewType = AnalyticsViewTypes.PROVIDERDETAILSVIEW,
                analyticParams = mapOf(
                    AnalyticsParamTypes.ContentType to providerDataUI.name.truncate(),
                    AnalyticsParamTypes.ItemCategory to providerDataUI.primarySpecialty.truncate(),
                    AnalyticsParamTypes.ItemCategory2 to providerDataUI.specialtyTitle.truncate()
                )
            )
        )
    }

    /**
     * The BookingFlowV2 flag chooses the Compose graph over the older one; a null provider
     * navigates nowhere.
     */
    private fun navigateToBooking(provider: ProviderUI?, bookingEvent: BookingEvent) {
        if (provider != null) {
            navigate(
                if (FeatureFlags.BookingFlowV2.isActive) {
                    ItemDetailsPagerFragmentDirections.toComposeBookingNavGraph(provider, bookingEvent)
                } else {
                    ItemDetailsPagerFragmentDirections.toBookingNavGraph(provider, bookingEvent)
                }
            )
        }
    }

    /**
     * Uses the repository's URL, not one from the params.
     */
    private fun openOnMyWayEmergencyCare() {
        logEmergencyCareBookingStarted()
        goToChromeCustomTab(providerRepository.getEmergencyCareUrl())
    }

    private fun openUrgentCareCheckIn() {
        logUrgentCareBookingStarted()
        getFullUrl(itemDetailsParams.value.urgentCareCta?.url)?.let { goToChromeCustomTab(it) }
    }

    private fun openUrgentCareNearby() {
        logUrgentCareBookingStarted()
        goToChromeCustomTab(providerRepository.getUrgentCareUrl())
    }

    // Call-to-action links are relative to the API base URL
    private fun getFullUrl(stub: String?): String? {
        // Plain concatenation with no separator added; a null stub gives null, so callers skip
        // opening a tab.
        return if (stub != null) baseUrl + stub else null
    }

    /**
     * Only the location part is set.
     */
    private fun getLocationUi(locationResponse: LocationDetailResponse): ItemDetailsUI {
        return ItemDetailsUI(locationDataUI = locationResponse.toLocationDataUI())
    }

    /**
     * Only the provider part is set.
     */
    private fun getProviderUi(response: ProviderDetailResponse): ItemDetailsUI {
        return ItemDetailsUI(providerDataUI = response.toProviderUI())
    }

    /**
     * The current state must be exactly a location or provider success class, compared by
     * javaClass, and must match the facet. Facet "Providers" with a LocationDetailSuccess, or any
     * unknown facet, gives Error.
     */
    private fun fetchDetailsBasedOnFacet(facet: String) {
        //update state for the item details, for the selected tab
        val value = itemDetailsStateFlow.value
        if (value.javaClass != DetailsState.LocationDetailSuccess::class.java &&
            value.javaClass != DetailsState.ProviderDetailSuccess::class.java
        ) {
            itemDetailsUiState.value = ItemDetailsState.Error
            return
        }
        itemDetailsUiState.value = (when (facet) {
                "Providers" -> (value as? DetailsState.ProviderDetailSuccess)?.let {
                    ItemDetailsState.Success(getProviderUi(it.providerDetailsResponse))
                } ?: ItemDetailsState.Error

                "Locations", "Urgent Care" -> (value as? DetailsState.LocationDetailSuccess)?.let {
                    ItemDetailsState.Success(getLocationUi(it.locationDetailsResponse))
                } ?: ItemDetailsState.Error

                else -> ItemDetailsState.Error
            }
        )
    }

    /**
     * Nulls are read as "" by toolbarTitle and subtitle, so the header text is blanked until new
     * data arrives.
     */
    private fun clearToolbarData() {
        facet.value = null
        providerName.value = null
        providerSpecialty.value = null
        providerDescription.value = null
        locationName.value = null
        locationSubtitle.value = null
    }

    /**
     * "Locations" and "Urgent Care" map to a location success, and every other facet, null
     * included, maps to a provider success. data must be non-null and of the matching response
     * type, or the cast throws.
     */
    internal fun toItemDetailsState(facet: String?, data: WorkingHoursMarker?): DetailsState {
        return when (facet) {
            "Locations", "Urgent Care" -> DetailsState.LocationDetailSuccess(data as LocationDetailResponse)
            else -> DetailsState.ProviderDetailSuccess(data as ProviderDetailResponse)
        }
    }

    /**
     * Empty unless the profile is a provider and details is a provider response; the name and
     * specialty are truncated.
     */
    internal fun getAnalyticsParams(details: WorkingHoursMarker?): Map<Any, Any> {
        var params: Map<Any, Any> = LinkedHashMap()
        if (careType.value?.profileType == ProfileType.Provider && details is ProviderDetailResponse) {
            params = mapOf(
                AnalyticsParamTypes.ContentType to details.name.truncate(),
                AnalyticsParamTypes.ItemCategory to details.primarySpecialty.truncate()
            )
        }
        return params
    }

    /**
     * The facet decides both the request in getItemDetails and the cast in toItemDetailsState, so
     * the two facet switches must stay in step.
     */
    private fun fetchDetails(options: ItemDetailsAction.FetchItemDetails) {
        val url = options.urlField
        val facet = options.facet
        viewModelScope.launch {
            // Only a success replaces itemDetailsStateFlow. A failure keeps the previous state.
            loadingState.wrap {
                val result = getItemDetails(facet, url)
                if (result is ApiResult.Success) {
                    itemDetailsStateFlow.value = toItemDetailsState(facet, result.data)
                }
            }
        }
    }

    /**
     * Clearing first stops fields from a previous facet lingering. "Providers" fills the provider
     * pair and any other facet the location pair, with a null primary label giving "".
     */
    private fun setToolbarData(toolbar: ToolbarData?) {
        clearToolbarData()
        if (toolbar != null) {
            facet.value = toolbar.facet

            if (toolbar.facet == "Providers") {
                providerName.value = toolbar.primaryLabel ?: ""
                providerSpecialty.value = toolbar.secondaryLabel
            } else {
                locationName.value = toolbar.primaryLabel ?: ""
                locationSubtitle.value = toolbar.secondaryLabel
            }
        }
    }

    /**
     * The window runs from tomorrow to 90 days ahead, worked out at call time, so a call on day D
     * asks for D+1 to D+90. The previous request is cancelled first, so only the newest result is
     * written.
     */
    internal fun fetchSchedules(id: String, type: PatientType) {
        scheduleJob?.cancel()
        scheduleJob = viewModelScope.launch {
            val result = schedulingRepository.getSchedules(
                id,
                LocalDate.now().plusDays(1L),
                LocalDate.now().plusDays(90L),
                type
            )
            scheduleResponse.value = if (result is ApiResult.Success) result.data else ScheduleResponse()
        }
    }

    /**
     * A null phone dials "".
     */
    private fun callOfficeCta(phone: String?): CtaData {
        return CtaData(
            title = ResourceResolver.StringResolver(R.string.call_office).getString(),
            analyticsTag = "#callOffice_cta",
            onClick = { dialPhone(phone.orEmpty()) }
        )
    }

    /**
     * Nothing is logged when no location data is loaded.
     */
    private fun logEmergencyCareBookingStarted() {
        val locationDataUI = itemDetailsUI.value?.locationDataUI ?: return
        trackAnalyticClickEvent(
            AnalyticsViewTypes.RESULTDETAILSVIEW,
            mutableMapOf<Any, Any>(
                AnalyticsParamTypes.ItemName to AnalyticsValues.ECBookingStarted.eventName,
                AnalyticsParamTypes.ContentType to (locationDataUI.locationName ?: "")
            )
        )
    }

    /**
     * Called from the providerUi collector with the raw provider response.
     */
    internal fun logBookingUnavailable(providerResponse: ProviderDetailResponse) {
        trackAnalyticClickEvent(
            AnalyticsViewTypes.PROVIDERDETAILSVIEW,
            mutableMapOf<Any, Any>(
                AnalyticsParamTypes.ItemName to AnalyticsValues.ProviderBookingUnavailable.eventName,
                AnalyticsParamTypes.ContentType to (providerResponse.name ?: ""),
                AnalyticsParamTypes.Content to analyticsCtasResultTitle.value
            )
        )
    }

    internal fun logContactNumbers(location: LocationDetailResponse) {
        // Each number is logged as its own event, with "" when it is absent.
        trackAnalyticScreenEvent(
            AnalyticsViewTypes.DETAILHEADERINFOTAGVIEW,
            mutableMapOf<Any, Any>(
                AnalyticsParamTypes.ItemId to ResourceResolver.StringResolver(R.string.location_phone).getString(),
                AnalyticsParamTypes.ContentType to (location.contactNumbers?.phone ?: "")
            )
        )
        trackAnalyticScreenEvent(
            AnalyticsViewTypes.DETAILHEADERINFOTAGVIEW,
            mutableMapOf<Any, Any>(
                AnalyticsParamTypes.ItemId to ResourceResolver.StringResolver(R.string.location_fax).getString(),
                AnalyticsParamTypes.ContentType to (location.contactNumbers?.fax ?: "")
            )
        )
    }

    /**
     * Nothing is logged when no provider is loaded.
     */
    private fun logBookingStarted() {
        val providerDataUI = itemDetailsUI.value?.providerDataUI ?: return
        trackAnalyticClickEvent(
            AnalyticsViewTypes.PROVIDERDETAILSVIEW,
            mutableMapOf<Any, Any>(
                AnalyticsParamTypes.ItemName to AnalyticsValues.BookingStarted.eventName,
                AnalyticsParamTypes.ContentType to providerDataUI.name.truncate(),
                AnalyticsParamTypes.Content to analyticsCtasResultTitle.value,
                AnalyticsParamTypes.ItemCategory to providerDataUI.primarySpecialty.truncate(),
                AnalyticsParamTypes.ItemCategory2 to providerDataUI.specialtyTitle.truncate()
            )
        )
    }

    /**
     * Passes a mutable copy, because trackAnalyticScreenEvent takes a mutable map.
     */
    internal fun logProviderDetailView(params: Map<Any, Any>) {
        trackAnalyticScreenEvent(AnalyticsViewTypes.PROVIDERDETAILSVIEW, params.toMutableMap())
    }

    /**
     * Nothing is logged when no location data is loaded; the location name is truncated.
     */
    private fun logUrgentCareBookingStarted() {
        val locationDataUI = itemDetailsUI.value?.locationDataUI ?: return
        trackAnalyticClickEvent(
            AnalyticsViewTypes.RESULTDETAILSVIEW,
            mutableMapOf<Any, Any>(
                AnalyticsParamTypes.ItemName to AnalyticsValues.UCBookingStarted.eventName,
                AnalyticsParamTypes.ContentType to locationDataUI.locationName.truncate(),
                AnalyticsParamTypes.Content to analyticsCtasResultTitle.value
            )
        )
    }

    /**
     * Location facets use fetchLocationByUrl, and every other facet, providers included, uses
     * fetchLocation; a null URL is sent as "".
     */
    internal suspend fun getItemDetails(
        facet: String?,
        urlField: String?
    ): ApiResult<WorkingHoursMarker> {
        return when (facet) {
            "Locations", "Urgent Care" -> searchRepository.fetchLocationByUrl(urlField.orEmpty())
            else -> searchRepository.fetchLocation(urlField.orEmpty())
        }
    }

    /**
     * Priority runs from top to bottom: hiding beats everything; for providers, the appointment
     * request CTA comes next, then call-office when NativeBooking is off, even if ctaData was
     * passed; otherwise the given CTA, or profileCtaData when none is given.
     */
    private fun updateCta(ctaData: CtaData? = null, shouldHideCta: Boolean = false) {
        val isProvider = careType.value?.profileType == ProfileType.Provider
        currentPrimaryCta.value = when {
            shouldHideCta -> CtaData(title = "", analyticsTag = "", onClick = {})
            isProvider && showAppointmentRequestCta.value -> appointmentRequestCta()
            isProvider && !FeatureFlags.NativeBooking.isActive ->
                callOfficeCta(providerUi.value?.locations?.firstOrNull()?.phone)

            ctaData == null -> profileCtaData.value
            else -> ctaData
        }
    }

    /**
     * The title comes from a resource id and the analytics tag is empty; clicking starts
     * openAppointmentRequest.
     */
    private fun appointmentRequestCta(): CtaData {
        return CtaData(
            title = ResourceResolver.StringResolver(2132017282).getString(),
            analyticsTag = "",
            onClick = { openAppointmentRequest() }
        )
    }

    /**
     * A null list gives an empty list; otherwise virtual care is applied according to the current
     * providerUi flag.
     */
    private fun toScheduleDayUIs(scheduleDays: List<ScheduleDay>?): List<ScheduleDayUI> {
        return scheduleDays
            ?.map { it.toScheduleDayUI() }
            ?.withVirtualCare(providerUi.value?.allowVirtualVisits ?: false)
            ?: ArrayList()
    }

    /**
     * A location can be booked only when it is flagged available and the provider has schedule
     * days; otherwise the call-office CTA for that location's phone is offered, which updateCta
     * may still override for providers.
     */
    fun onLocationSelected(currentLocation: LocationDetailsUI?) {
        if (currentLocation != null) {
            val canBook = currentLocation.availableForBooking &&
                !providerUi.value?.scheduleDays.isNullOrEmpty()
            // String.equals on a null receiver returns false, so a tab without a raw string never
            // hides the CTA.
            val shouldHideCta = (currentTabTitle.value as? UiText.Raw)?.rawString
                .equals(ResourceResolver.StringResolver(2132018154).getString())
            updateCta(
                if (canBook) profileCtaData.value else callOfficeCta(currentLocation.phone),
                shouldHideCta
            )
        }
    }

    /**
     * The CTA is hidden only when the tab text exactly equals that resource string; a null text
     * changes nothing.
     */
    fun onTabSelected(tabText: CharSequence?) {
        if (tabText != null) {
            updateCta(shouldHideCta = listOf(ResourceResolver.StringResolver(2132018154).getString()).contains(tabText))
        }
    }

    /**
     * A null type counts as not established, so the first toggle sets ESTABLISHED. The new flag is
     * stored, and the changed scheduleRequest then triggers a schedule refetch.
     */
    fun togglePatientType(): Job = launchMain {
        val isEstablished = patientType.value == PatientType.ESTABLISHED
        patientType.value = if (isEstablished) PatientType.NEW else PatientType.ESTABLISHED
        preferencesRepository.putBoolean("patientType", !isEstablished)
    }

    /**
     * Sets both flows directly, so isEstablishedPatient is correct before the patientType
     * collector runs.
     */
    fun loadPatientType(): Job = launchMain {
        if (preferencesRepository.getBoolean("patientType")) {
            patientType.value = PatientType.ESTABLISHED
            isEstablishedPatient.value = true
        } else {
            patientType.value = PatientType.NEW
            isEstablishedPatient.value = false
        }
    }

    /**
     * An IllegalArgumentException from opening the tab is logged and swallowed; other exceptions
     * propagate.
     */
    fun goToChromeCustomTab(url: String) {
        launchMain { actionMessages.emit(ResourceResolver.StringResolver(R.string.webview).getString()) }
        try {
            navigateToChromeTab(url)
        } catch (e: IllegalArgumentException) {
            Timber.e("[goToChromeCustomTab] Illegal Argument Exception: ${e.localizedMessage}")
        }
    }

    /**
     * Idle does nothing; Retry only resets the UI state to Loading and starts no fetch.
     */
    fun handleViewIntents(intent: ItemDetailsAction) {
        when (intent) {
            is ItemDetailsAction.Idle -> Unit
            is ItemDetailsAction.FetchItemDetails -> fetchDetails(options = intent)
            is ItemDetailsAction.ParseResponse -> fetchDetailsBasedOnFacet(facet = intent.facet)
            is ItemDetailsAction.Retry -> itemDetailsUiState.value = ItemDetailsState.Loading
        }
    }
}
