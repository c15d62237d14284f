/*
 * Loads prenatal calendar events once at construction and splits them into virtual classes
 * (classesListState) and in-person classes keyed by location (classesByLocationState). The screen
 * then moves between LocationsList, ClassList and EventDetails through classState. UI events set
 * the category first and then emit a location on locationSelectEvents; a collector in init uses
 * both to rebuild groupedClassesState. Two derived flows react to that grouping:
 * filteredClassesFlow sorts it by the chosen option and refreshes the location dropdown, and
 * classesWithDatesFlow lists the dated sessions of the selected class. Going back from
 * LocationsList sets Exit, and the classState collector then calls navigateToRoot.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.prenatal.PrenatalLocationClassState
import org.galmero.physicianfinder.compose.prenatal.classes.PrenatalClassState
import org.galmero.physicianfinder.compose.uievents.prenatal.ClassesUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.ClassCategory
import org.galmero.physicianfinder.compose.uimodels.prenatal.ClassFilterSortOption
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalFilterSortOptionUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationDropdownUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.compose.util.filterNotNullValues
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.calendarevents.CalendarEventDetailsResult
import org.galmero.physicianfinder.data.repository.PrenatalDataSource
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.domainmodels.toPrenatalClassUI
import org.galmero.physicianfinder.ui.domainmodels.toPrenatalLocationUI
import org.galmero.physicianfinder.ui.util.formatNowMidnight
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.util.SearchQueryBuilder
import timber.log.Timber

class PrenatalClassViewModel(
    private val handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Only the locationSelectEvents collector in init assigns this. updateLocationDropdown reads
     * it to mark which location entry is selected.
     */
    internal var selectedLocation: PrenatalLocationUI? = null
    private val repository: PrenatalDataSource by inject()
    internal val navigationController: LocationStateHolder by inject()

    /**
     * Sets which screen is shown. The init collector reacts only to Exit; navigateBackState and
     * onUiEvent handle the other transitions.
     */
    private val classState = MutableStateFlow(PrenatalClassState.LocationsList)
    private val languageState = MutableStateFlow<LanguageUI?>(null)

    @JvmField val filterVisibleState = MutableStateFlow(false)
    @JvmField val virtualAvailableState = MutableStateFlow(false)
    /**
     * loadVirtualClasses reads this to build a latLong-to-imageUrl map, which it passes to
     * CalendarEventLocationMapper when it resolves a location for each event title.
     */
    @JvmField val locationsState = MutableStateFlow<List<PrenatalLocationUI>>(emptyList())
    /**
     * Holds in-person classes only, with the entries ordered by toSortedLocationMap. The map built
     * by associate keeps that insertion order.
     */
    val classesByLocationState =
        MutableStateFlow<Map<PrenatalLocationUI, List<PrenatalClassUI>>>(emptyMap())

    /**
     * Holds the location keys in the same order as the map above. The init collector rebuilds the
     * dropdown whenever this list is non-empty.
     */
    private val locationsFlow =
        classesByLocationState.map { it.keys.toList() }.stateInScopeOrDefault(initialValue = emptyList())

    /**
     * Holds virtual classes only. Whether it is empty decides virtualAvailableState, and through
     * it whether the dropdown offers a virtual entry.
     */
    private val classesListState = MutableStateFlow<List<PrenatalClassUI>>(emptyList())
    /**
     * Each key is the first class of a same-name group, and the value is every session in that
     * group. classesWithDatesFlow looks up the selected class directly as a key here.
     */
    @JvmField val groupedClassesState =
        MutableStateFlow<Map<PrenatalClassUI, List<PrenatalClassUI>>>(emptyMap())
    private val selectedClassState = MutableStateFlow<PrenatalClassUI?>(null)
    @JvmField val categoryState = MutableStateFlow<ClassCategory?>(null)
    private val sortOptionState = MutableStateFlow(ClassFilterSortOption.Date)
    private val locationDropdownState =
        MutableStateFlow<List<PrenatalLocationDropdownUI>>(emptyList())
    private val sortOptionsState =
        MutableStateFlow<List<PrenatalFilterSortOptionUI>>(emptyList())
    private val locationSelectEvents = MutableSharedFlow<PrenatalLocationUI?>()
    private val viewAllEvents = MutableSharedFlow<Unit>()
    private val locationClassState = MutableStateFlow(PrenatalLocationClassState.Loading)

    /**
     * Recomputes whenever the sort option or the grouping changes. It emits only the group keys,
     * one representative per class name, in sorted order. It also rebuilds the dropdown from the
     * current locations, so the selection flags follow category and location changes.
     */
    private val filteredClassesFlow =
        sortOptionState
            .combine(groupedClassesState) { _, grouped ->
                if (grouped.isEmpty()) {
                    emptyList()
                } else {
                    val sorted = grouped.sortClassesBySelection()
                    emitClassMap(sorted)
                    sorted.keys.toList().also {
                        locationsFlow.value.applyLocationDropdown()
                    }
                }
            }
            .stateInScopeOrDefault(initialValue = emptyList())

    /**
     * With nothing selected the list is empty. Under ViewAll, the sessions come from virtual
     * classes and every location merged by name: a class held twice virtually and three times at
     * locations yields five date/class pairs. Under any other category, only the selected key's
     * own group is listed.
     */
    private val classesWithDatesFlow =
        groupedClassesState
            .combine(selectedClassState) { grouped, selected ->
                val list =
                    when {
                        selected == null -> emptyList()
                        categoryState.value == ClassCategory.ViewAll -> {
                            getGroupedClasses()
                                .filter { it.key.name == selected.name }
                                .values
                                .flatten()
                                .map { it.startDateTime?.toLocalDate() to it }
                        }
                        else ->
                            grouped[selected].orEmpty().map { it.startDateTime?.toLocalDate() to it }
                    }
                emitDatedClasses(list)
                list
            }
            .stateInScopeOrDefault(initialValue = emptyList())

    init {
        viewModelScope.launch { viewAllEvents.collectLatest { } }
        // Each language value is handed to SpanishLanguageObserver, which receives this view
        // model.
        viewModelScope.launch { languageState.collectLatest(SpanishLanguageObserver(this@PrenatalClassViewModel)) }
        viewModelScope.launch {
            // This is the only place the event data is fetched, so the lists are filled once per
            // view model.
            loadVirtualClasses()
        }
        viewModelScope.launch {
            classState.collectLatest {
                if (it == PrenatalClassState.Exit) {
                    navigateToRoot()
                }
            }
        }
        viewModelScope.launch {
            locationsFlow.collectLatest {
                if (it.isNotEmpty()) {
                    updateLocationDropdown(it)
                }
            }
        }
        viewModelScope.launch {
            sortOptionState.collectLatest {
                updateSortOptions(it)
            }
        }
        viewModelScope.launch {
            classesListState.collectLatest {
                // updateLocationDropdown reads this flag to decide whether to add the "virtual
                // only" entry.
                virtualAvailableState.value = it.isNotEmpty()
            }
        }
        viewModelScope.launch {
            // collectLatest handles only the newest location. Callers set categoryState before
            // they emit, so the category read here is the one paired with this location. For
            // example, LocationSelected sets Class and then emits the location, which leads to
            // classesForLocation(location).
            locationSelectEvents.collectLatest { location ->
                selectedLocation = location
                groupedClassesState.value =
                    when (categoryState.value) {
                        ClassCategory.ViewAll -> getAllClassGroups()
                        ClassCategory.Virtual -> classesForAllLocations()
                        else -> classesForLocation(location)
                    }
            }
        }
    }

    /**
     * Sends a map navigation intent built from the given address to navigationEvents.
     */
    private fun navigateToEventDetails(address: String) = launchDefault {
        navigationEvents.emit(NavigationTarget.MapNavIntent(address))
    }

    // Groups by the selector and keys each group by its first element.
    private fun <T> List<T>.groupByFirstElement(selector: (T) -> String): Map<T, List<T>> =
        groupBy(selector).mapValues { it.value }.mapKeys { it.value.first() }

    /**
     * The TreeMap from toSortedMap treats keys that compare equal as a single entry. Under Date
     * and OrderAscending, two groups whose keys share date, lowercase name and location name
     * therefore end up as one entry. compareBy orders null dates first.
     */
    private fun Map<PrenatalClassUI, List<PrenatalClassUI>>.sortClassesBySelection():
            Map<PrenatalClassUI, List<PrenatalClassUI>> =
        when (sortOptionState.value) {
            ClassFilterSortOption.Date ->
                toSortedMap(
                    compareBy(
                        { it.startDateTime?.toLocalDate() },
                        { it.name.lowercase() },
                        { it.locationName },
                    )
                )

            ClassFilterSortOption.OrderAscending ->
                toSortedMap(
                    compareBy(
                        { it.name.lowercase() },
                        { it.startDateTime?.toLocalDate() },
                        { it.locationName },
                    )
                )

            // Names are compared case-sensitively in descending order, so "Yoga" comes before
            // "Birth". Groups with the same name are ordered by ascending start time, for example
            // the 9th before the 12th. When either start time is null or the two are equal,
            // location name decides.
            ClassFilterSortOption.OrderDescending ->
                toSortedMap(
                    Comparator { first, second ->
                        if (first.name != second.name) {
                            second.name.compareTo(first.name)
                        } else if (first.startDateTime != null && second.startDateTime != null &&
                            first.startDateTime != second.startDateTime
                        ) {
                            compareValues(first.startDateTime, second.startDateTime)
                        } else {
                            compareValues(first.locationName, second.locationName)
                        }
                    }
                )
        }

    /**
     * Every branch that changes location writes categoryState before calling setSelectedLocation,
     * because the collector reads the category when it handles the location.
     */
    fun onUiEvent(event: ClassesUiEvent) {
        when (event) {
            is ClassesUiEvent.LocationSelected -> {
                categoryState.value = ClassCategory.Class
                setSelectedLocation(event.location)
                classState.value = PrenatalClassState.ClassList
            }

            is ClassesUiEvent.ClassCardClicked -> {
                // Shows virtual classes, which have no location, so the emitted location is null.
                categoryState.value = ClassCategory.Virtual
                setSelectedLocation(null)
                classState.value = PrenatalClassState.ClassList
            }

            is ClassesUiEvent.ResetToAllClasses -> {
                resetToAllClasses()
            }

            is ClassesUiEvent.SortOptionSelected -> {
                sortOptionState.value = event.sortOption.option
            }

            is ClassesUiEvent.EventClicked -> {
                // Setting the selected class makes classesWithDatesFlow recompute the session list
                // for the details screen.
                selectedClassState.value = event.classUi
                classState.value = PrenatalClassState.EventDetails
            }

            is ClassesUiEvent.LocationDropdownSelected -> {
                // Each dropdown entry carries both its category and its location, so one entry
                // selects either all, virtual or a single location. The screen itself does not
                // change.
                val dropdown = event.dropdown
                categoryState.value = dropdown.classCategory
                setSelectedLocation(dropdown.location)
            }

            ClassesUiEvent.BackPressed -> onBackPressed()
            is ClassesUiEvent.PhoneClicked -> dialPhone(event.phone)
            is ClassesUiEvent.ViewOnMapClicked -> navigateToEventDetails(event.address)
        }
    }

    fun handleArguments(args: Bundle?) {
        // Acts only when the bundle contains the key and the parsed flag is true; a null bundle or
        // a false flag leaves the state untouched.
        if (args?.containsKey("viewAllLocations") == true) {
            val fragmentArgs = PrenatalClassesFragmentArgs.fromBundle(args)
            if (fragmentArgs.viewAllLocations) {
                resetToAllClasses()
            }
        }
    }

    fun getCategoryState(): MutableStateFlow<ClassCategory?> = categoryState

    fun getLanguageState(): MutableStateFlow<LanguageUI?> = languageState

    fun getSelectedClassState(): MutableStateFlow<PrenatalClassUI?> = selectedClassState

    fun getFilterVisibleState(): MutableStateFlow<Boolean> = filterVisibleState

    fun onBackPressed() = navigateBackState()

    private fun emitClassMap(classes: Map<PrenatalClassUI, List<PrenatalClassUI>>) =
        viewModelScope.launch { }

    fun getGroupedClassesState() = groupedClassesState

    fun getFilteredClassesFlow() = filteredClassesFlow

    fun getClassStateFlow() = classState

    fun getVirtualAvailableState(): MutableStateFlow<Boolean> = virtualAvailableState

    /**
     * Merges virtual and all location classes before grouping, so there is exactly one group per
     * distinct name across every source.
     */
    private fun getGroupedClasses() =
        (classesListState.value + classesByLocationState.value.flatMap { it.value })
            .groupClassesByName()

    fun getClassesWithDatesFlow() = classesWithDatesFlow

    private fun emitDatedClasses(classes: List<Pair<LocalDate?, PrenatalClassUI>>) =
        viewModelScope.launch { }

    fun getLocationsState(): MutableStateFlow<List<PrenatalLocationUI>> = locationsState

    /**
     * Unlike getGroupedClasses, this groups each source separately, so a name offered at two
     * locations yields two entries with different first elements. If two keys are equal, toMap
     * keeps the later one; the final sorted map collapses keys that compare equal on date,
     * lowercase name and location name.
     */
    fun getAllClassGroups() =
        buildList {
            add(
                classesListState.value
                    .groupClassesByName())
            classesByLocationState.value.forEach { (_, classes) ->
                    add(classes
                        .groupClassesByName())
                }
        }
            .flatMap { map ->
                map.values.mapNotNull { list ->
                    list.firstOrNull()?.let { it to list }
                }
            }
            .toMap()
            .toSortedMap(
                compareBy(
                    { it.startDateTime?.toLocalDate() },
                    { it.name.lowercase() },
                    { it.locationName },
                )
            )

    /**
     * Builds one option per enum entry in declaration order, and marks only the current option as
     * selected.
     */
    internal fun updateSortOptions(option: ClassFilterSortOption) {
        sortOptionsState.value = buildList {
            addAll(
                ClassFilterSortOption.entries.sortedBy { it.ordinal }
                    .map {
                        PrenatalFilterSortOptionUI(
                            isSelected = option == it,
                            option = it,
                        )
                    },
            )
        }
    }

    fun getSortOptionsState(): MutableStateFlow<List<PrenatalFilterSortOptionUI>> = sortOptionsState

    /**
     * The resulting order is "all locations" first, then "virtual only" when virtual classes
     * exist, then the locations sorted by name (case-sensitive). A location entry is marked
     * selected only under the Class category, and only when it equals selectedLocation.
     */
    internal fun updateLocationDropdown(locations: List<PrenatalLocationUI>) {
        locationDropdownState.value = buildList {
            add(
                PrenatalLocationDropdownUI(
                    location = null,
                    isSelected = categoryState.value == ClassCategory.ViewAll,
                    displayName = R.string.allLocations.intToText(),
                    classCategory = ClassCategory.ViewAll,
                )
            )
            if (virtualAvailableState.value) {
                add(
                    PrenatalLocationDropdownUI(
                        location = null,
                        isSelected = categoryState.value == ClassCategory.Virtual,
                        displayName = R.string.virtualOnly.intToText(),
                        classCategory = ClassCategory.Virtual,
                    )
                )
            }
            addAll(
                locations
                    .sortedBy { it.name }
                    .map {
                        PrenatalLocationDropdownUI(
                            location = it,
                            isSelected = categoryState.value == ClassCategory.Class &&
                                    selectedLocation == it,
                            displayName = it.name,
                            classCategory = ClassCategory.Class,
                        )
                    }
            )
        }
    }

    fun getLocationDropdownState(): MutableStateFlow<List<PrenatalLocationDropdownUI>> = locationDropdownState

    fun getLocationClassState(): MutableStateFlow<PrenatalLocationClassState> = locationClassState

    /**
     * The null location together with ViewAll makes the collector build its groups with
     * getAllClassGroups.
     */
    private fun resetToAllClasses() {
        categoryState.value = ClassCategory.ViewAll
        setSelectedLocation(null)
        classState.value = PrenatalClassState.ClassList
    }

    /**
     * Returns an empty map for a null location, and also for a location that has no entry in
     * classesByLocationState.
     */
    internal fun classesForLocation(location: PrenatalLocationUI?) =
        location?.let { loc -> classesByLocationState.value[loc]?.groupClassesByName() ?: emptyMap() }.orEmpty()

    internal fun classesForAllLocations() = classesListState.value.groupClassesByName()

    /**
     * Orders locations by numeric id, then by lowercase name. An id that is not a number becomes
     * null, and compareBy puts nulls first, so ids "10", "abc" and "2" come out as "abc", "2",
     * "10".
     */
    private fun Map<PrenatalLocationUI, List<PrenatalClassUI>>.toSortedLocationMap() =
        entries
            .sortedWith(compareBy({ it.key.id.toIntOrNull() }, { it.key.name.lowercase() }))
            .associate { it.key to it.value }

    fun getLocationsFlow() = locationsFlow

    private fun List<PrenatalLocationUI>.applyLocationDropdown() = updateLocationDropdown(this)

    /**
     * If keySelector maps two keys to equal locations, toMap keeps only the later entry's classes.
     */
    private fun Map<CalendarEventDetailsResult, List<CalendarEventDetailsResult>>.mapCalendarEvents(
        keySelector: (CalendarEventDetailsResult) -> PrenatalLocationUI,
        valueSelector: (CalendarEventDetailsResult) -> PrenatalClassUI,
    ): Map<PrenatalLocationUI, List<PrenatalClassUI>> =
        entries.map { (key, value) -> keySelector(key) to value.map { valueSelector(it) } }.toMap()

    fun getViewAllEventsFlow(): MutableSharedFlow<Unit> = viewAllEvents

    /**
     * Sorting first makes the groups come out in name order. Because sortedBy is stable, each
     * group's key is the earliest class of that name in the input.
     */
    private fun List<PrenatalClassUI>.groupClassesByName() =
        sortedBy { it.name }.groupByFirstElement { it.name }

    /**
     * The location goes through the shared flow, so the init collector recomputes
     * groupedClassesState; this function does not do it directly.
     */
    private fun setSelectedLocation(location: PrenatalLocationUI?) = launchDefault {
        locationSelectEvents.emit(location)
    }

    /**
     * Requests events from midnight today with the default sub-category filter. On success it
     * marks the result as Empty or HasResults, then fills the virtual list and the per-location
     * map.
     */
    private fun loadVirtualClasses() = launchDefault {
        locationClassState.value = PrenatalLocationClassState.Loading
        val response =
            repository.fetchPrenatalCalendarEventDetails(
                searchFilter = SearchQueryBuilder.createDefaultSubCategoryFilter(),
                selectedDate = formatNowMidnight().orEmpty()
            )
        when (response) {
            is ApiResult.Success -> {
                locationClassState.value =
                    if (response.data.results.isNullOrEmpty()) {
                        PrenatalLocationClassState.Empty
                    } else {
                        PrenatalLocationClassState.HasResults
                    }
                response.data.results?.also { eventDetails ->
                    val locationMap = locationsState.value.associate { it.latLong to it.imageUrl }.filterNotNullValues()
                    classesListState.value =
                        eventDetails
                            .filter {
                                // The comparison ignores case. A null category is not treated as
                                // virtual, so such an event goes to the location branch, provided
                                // it has a description.
                                it.category?.lowercase() == "virtual"
                            }
                            .map { it.toPrenatalClassUI(isVirtual = true) }
                    val eventsByLocation =
                        eventDetails
                            .filter {
                                // Non-virtual events with a null or empty description appear in
                                // neither list.
                                it.category?.lowercase() != "virtual" &&
                                        it.description.isNullOrEmpty().not()
                            }
                            .groupByFirstElement { it.eventTitle.orEmpty() }
                            .mapCalendarEvents(
                                keySelector = CalendarEventLocationMapper(locationMap, this@PrenatalClassViewModel),
                                valueSelector = {
                                    it.toPrenatalClassUI(isVirtual = false)
                                },
                            )
                            .toSortedLocationMap()
                    classesByLocationState.value = eventsByLocation
                }
            }

            is ApiResult.Failure -> {
                when (response) {
                    is ApiResult.Failure.CoroutineCancellation -> {
                        Timber.i("Api coroutine call was [CANCELLED]")
                    }

                    else -> Unit
                }
            }
        }
        // Runs after the when block, so every failure, cancellation included, ends in the Error
        // state.
        if (response is ApiResult.Failure) {
            locationClassState.value = PrenatalLocationClassState.Error
        }
    }

    /**
     * Back steps one level at a time: from EventDetails it clears the selection and returns to the
     * class list. From ClassList it resets the sort to Date, clears the category and the groups,
     * and shows the locations list. From any other state it sets Exit, which the init collector
     * turns into navigateToRoot.
     */
    private fun navigateBackState() {
        when (classState.value) {
            PrenatalClassState.EventDetails -> {
                selectedClassState.value = null
                classState.value = PrenatalClassState.ClassList
            }

            PrenatalClassState.ClassList -> {
                sortOptionState.value = ClassFilterSortOption.Date
                categoryState.value = null
                groupedClassesState.value = emptyMap()
                classState.value = PrenatalClassState.LocationsList
            }

            else -> classState.value = PrenatalClassState.Exit
        }
    }

    companion object
}
