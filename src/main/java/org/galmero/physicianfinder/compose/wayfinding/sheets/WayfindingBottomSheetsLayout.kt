/*
 * Hosts a multi-anchor bottom sheet over caller-supplied screen content and swaps the sheet's body
 * between default, results and detail layouts according to a local sheet mode. User actions in
 * those layouts become WayfindingEvent values sent through state.onEvent. The mode itself changes
 * from callbacks, from the selected-item and search-active state, and from the back stack. Each
 * mode change rebuilds the anchor set, whose heights depend on the mode, and then animates the
 * sheet to the anchor chosen by syncSheetState. An optional visibility controller hides and
 * restores the sheet, and confirmValueChange keeps value changes consistent with that hidden flag.
 * The sheet's offset is passed back to the screen content so it can lay itself out around the
 * sheet.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.uimodels.wayfinding.FilterSortOptionUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetDataState
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetState
import org.galmero.physicianfinder.compose.wayfinding.utils.WayfindingSheetStack
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import io.morfly.compose.bottomsheet.material3.BottomSheetScaffold
import io.morfly.compose.bottomsheet.material3.BottomSheetState
import io.morfly.compose.bottomsheet.material3.rememberBottomSheetScaffoldState
import io.morfly.compose.bottomsheet.material3.rememberBottomSheetState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.SheetBackgroundColor
import org.galmero.physicianfinder.compose.resources.sizes
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.uimodels.common.PillUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem
import org.galmero.physicianfinder.compose.util.rememberNavBarPaddingDp
import org.galmero.physicianfinder.compose.wayfinding.sheets.content.DefaultInfoSheetLayout
import org.galmero.physicianfinder.compose.wayfinding.sheets.content.DetailInfoSheetLayout
import org.galmero.physicianfinder.compose.wayfinding.sheets.content.ResultsSheetLayout
import org.galmero.physicianfinder.compose.wayfinding.sheets.utils.SheetVisibilityController
import timber.log.Timber

/**
 * The host learns of sheet changes only through callbacks. onFocusChanged is true while the
 * settled sheet is FullyExpanded and onSheetHiddenChanged is true while it is Hidden.
 * onSheetHeightChanged receives the measured content height in pixels, and screenContent gets the
 * visible sheet height in dp together with the raw sheet offset in pixels.
 */
@Composable
fun WayfindingBottomSheetsLayout(
    modifier: Modifier = Modifier,
    state: WayfindingSheetDataState,
    focusManager: FocusManager = LocalFocusManager.current,
    sheetContainerColor: Color = SheetBackgroundColor,
    onFocusChanged: (Boolean) -> Unit = {},
    onSheetHiddenChanged: (Boolean) -> Unit = {},
    onNavigateToSavedLocations: () -> Unit = {},
    onSheetHeightChanged: (Int) -> Unit = {},
    visibility: SheetVisibilityController? = null,
    screenContent: @Composable (sheetOffsetFractionDp: Dp, sheetOffsetFractionPx: Float) -> Unit,
) {
    // Used to convert between the sheet's pixel offset and the dp height handed to the screen
    // content.
    val density = LocalDensity.current
    // Caps the sheet content's height so it never measures taller than the screen.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Scope for animations started from click callbacks, which run outside any effect.
    val scope = rememberCoroutineScope()
    // Navigation bar inset added to every fixed sheet height so the visible part of the sheet
    // clears the bar.
    val bottomInset = rememberNavBarPaddingDp()
    // This is the sheet's starting anchor. It is also the value Show restores if the sheet was
    // never hidden before.
    val initialSheetValue = AdvancedSheetValue.SlightlyExpanded

    // True between a Hide and a Show event; it makes the container transparent and steers
    // confirmValueChange.
    var isSheetHidden by remember { mutableStateOf(false) }
    // Anchor the sheet was settled at when last hidden, so Show returns it there.
    var lastVisibleSheetValue by remember { mutableStateOf(initialSheetValue) }

    val minimizedHeightBase = sizes.sheetMinimizedHeight
    val minimizedHeightResultsBase = sizes.sheetMinimizedHeightResults
    // Each height is its base size plus the inset and is recomputed when either key changes; for
    // example a 120 dp base with a 24 dp inset gives 144 dp.
    val minimizedHeight by remember(minimizedHeightBase, bottomInset) {
        derivedStateOf { minimizedHeightBase + bottomInset }
    }
    // Results and Detail use this minimized height instead of minimizedHeight.
    val minimizedHeightResults by remember(minimizedHeightResultsBase, bottomInset) {
        derivedStateOf { minimizedHeightResultsBase + bottomInset }
    }
    val slightlyExpandedHeightBase = sizes.sheetSlightlyExpandedHeight
    val slightlyExpandedHeightDetailBase = sizes.sheetSlightlyExpandedHeightDetail
    val slightlyExpandedHeight by remember(slightlyExpandedHeightBase, bottomInset) {
        derivedStateOf { slightlyExpandedHeightBase + bottomInset }
    }
    // Only the Detail mode uses this SlightlyExpanded height.
    val slightlyExpandedHeightDetail by remember(slightlyExpandedHeightDetailBase, bottomInset) {
        derivedStateOf { slightlyExpandedHeightDetailBase + bottomInset }
    }

    // Written by the search field's focus callbacks. The effect keyed on it expands the sheet
    // fully on focus and returns it to SlightlyExpanded on focus loss.
    val isSearchFieldFocused = remember { mutableStateOf(false) }
    // remember has no keys here, so these holders keep the State objects read from state on first
    // composition. Content reads them through .value, so updates to those objects still recompose
    // the sheet.
    val selectedItemState by remember { mutableStateOf(state.selectedDetailResultItem) }
    // The results layout's focused flag mirrors the search field focus through this wrapper.
    val resultsFocusedState by remember { mutableStateOf(isSearchFieldFocused) }
    // A search is active while a search term or a category filters the results.
    val isSearchActiveState by remember { mutableStateOf(derivedStateOf { state.currentSearchTerm.value != null || state.currentCategory.value != null }) }
    val resultsTitleState by remember { mutableStateOf(state.currentCategory) }
    val searchQueryState by remember { mutableStateOf(state.currentSearchTerm) }
    val resultsState by remember { mutableStateOf(state.searchResults) }
    val filterOptionsState by remember { mutableStateOf(state.sortFilterOptions) }

    // Selects which body is shown and which anchor set defineValues builds; every change triggers
    // the repositioning effect at the end.
    var currentState by remember { mutableStateOf(WayfindingSheetState.Default) }
    var previousState by remember { mutableStateOf<WayfindingSheetState?>(null) }
    // Sheet anchors are recalculated on the next value change while this is set
    var needsRefresh by remember { mutableStateOf(true) }
    // Set when the sheet is heading to FullyExpanded; while it is set, mode changes do not move
    // the sheet. It is cleared when the sheet settles elsewhere, on back press and when an item
    // gets selected.
    var wasUserExpanded by remember { mutableStateOf(false) }
    // Set together with isSearchFieldFocused, but onFocusCleared leaves it untouched; it feeds the
    // overlay check below.
    val isSearchFieldActive = remember { mutableStateOf(false) }

    // The BackHandler below is only enabled while this count, read at composition, is above zero.
    val stackSize = WayfindingSheetStack.size()

    fun logSheetState(reason: String) {
    }

    // Both helpers only forward to state.onEvent; the mode switch for a submitted search is done
    // by the caller.
    val onSearchQueryChanged: (String?) -> Unit = { query ->
        state.onEvent(WayfindingEvent.SearchSubmitted(query))
    }
    val onClearSearch: () -> Unit = {
        state.onEvent(WayfindingEvent.SearchClearSelected)
    }

    // The anchors read currentState, so they only match a new mode after refreshValues re-runs
    // this block. Hidden at height 0 and FullyExpanded at a 6 percent offset are always present.
    // Results gets the results minimized height and PartiallyExpanded at 50 percent, with no
    // SlightlyExpanded. Detail gets the results minimized height and the detail SlightlyExpanded
    // height, with no PartiallyExpanded. Any other mode gets the regular minimized and
    // SlightlyExpanded heights plus PartiallyExpanded.
    val sheetState =
        rememberBottomSheetState(
            initialValue = initialSheetValue,
            defineValues = {
                AdvancedSheetValue.Hidden at height(0.dp)
                AdvancedSheetValue.MinimallyExpanded at
                    height(
                        if (currentState != WayfindingSheetState.Results && currentState != WayfindingSheetState.Detail) {
                            minimizedHeight
                        } else {
                            minimizedHeightResults
                        },
                    )
                if (currentState == WayfindingSheetState.Results) {
                    AdvancedSheetValue.PartiallyExpanded at offset(percent = 50)
                } else {
                    AdvancedSheetValue.SlightlyExpanded at
                        height(
                            if (currentState == WayfindingSheetState.Detail) {
                                slightlyExpandedHeightDetail
                            } else {
                                slightlyExpandedHeight
                            },
                        )
                    if (currentState != WayfindingSheetState.Detail) {
                        AdvancedSheetValue.PartiallyExpanded at offset(percent = 50)
                    }
                }
                AdvancedSheetValue.FullyExpanded at offset(percent = 6)
            },
            // Hiding is only allowed while the sheet is meant to be hidden, and vice versa
            confirmValueChange = { target ->
                if (target == AdvancedSheetValue.Hidden && !isSheetHidden) {
                    // A Hidden target while the sheet should be visible is rejected, so the lowest
                    // reachable anchor stays MinimallyExpanded.
                    false
                } else if (isSheetHidden && target != AdvancedSheetValue.Hidden) {
                    // While hidden, any other target is rejected and the anchors are rebuilt.
                    refreshValues()
                    false
                } else {
                    // The first accepted change after needsRefresh was set clears the flag and
                    // rebuilds the anchors once.
                    if (needsRefresh) {
                        needsRefresh = false
                        refreshValues()
                    }
                    // Moving toward FullyExpanded counts as a user expansion, which pauses
                    // mode-driven repositioning.
                    if (target == AdvancedSheetValue.FullyExpanded) {
                        wasUserExpanded = true
                        Timber.tag("TrackSheetLayout").d("confirmValueChange \u2192 user manually expanded")
                    }
                    true
                }
            },
        )

    // Restarts if the controller or the sheet state changes; with a null controller it collects
    // nothing. collectLatest cancels a running show or hide animation when a newer event arrives.
    LaunchedEffect(visibility, sheetState) {
        visibility?.visibility?.collectLatest { event ->
            if (event == SheetVisibilityController.SheetVisibilityEvent.Show) {
                // isSheetHidden is cleared before animating so confirmValueChange stops rejecting
                // visible targets. needsRefresh makes the next accepted change rebuild the anchors
                // again.
                isSheetHidden = false
                needsRefresh = true
                sheetState.refreshValues()
                sheetState.animateTo(lastVisibleSheetValue)
            } else {
                // Focus is cleared and the current anchor saved before isSheetHidden is set, so a
                // later Show restores that anchor. The anchors are then rebuilt and the sheet
                // animates to Hidden at height 0.
                focusManager.clearFocus()
                lastVisibleSheetValue = sheetState.currentValue
                isSheetHidden = true
                sheetState.refreshValues()
                sheetState.animateTo(AdvancedSheetValue.Hidden)
            }
        }
    }

    // snapshotFlow emits when the settled value changes, so each callback fires on transitions
    // into and out of FullyExpanded or Hidden rather than on every frame.
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.currentValue }.collectLatest { value ->
            onFocusChanged(value == AdvancedSheetValue.FullyExpanded)
            onSheetHiddenChanged(value == AdvancedSheetValue.Hidden)
        }
    }

    // The search overlay counts as visible only while the field is active and the sheet has
    // settled at FullyExpanded. It feeds the focused flags of the default and detail layouts.
    val isSearchOverlayVisible =
        remember {
            derivedStateOf {
                isSearchFieldActive.value && sheetState.currentValue == AdvancedSheetValue.FullyExpanded
            }
        }

    val scaffoldState = rememberBottomSheetScaffoldState(sheetState)

    // Restarts whenever the search-active flag or the selected item changes. A non-null item
    // switches to Detail and clears wasUserExpanded, so the sheet is repositioned even if it was
    // fully open. With no item but an active search the mode becomes Results; with neither, the
    // mode is left as is.
    LaunchedEffect(isSearchActiveState.value, selectedItemState.value) {
        snapshotFlow { selectedItemState.value }.collectLatest { item ->
            if (item != null) {
                wasUserExpanded = false
                currentState = WayfindingSheetState.Detail
            } else if (isSearchActiveState.value) {
                currentState = WayfindingSheetState.Results
            }
        }
    }

    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetContent = {
            Column(
                modifier =
                    Modifier
                        .heightIn(max = screenHeight)
                        .onSizeChanged { size -> onSheetHeightChanged(size.height) },
            ) {
                // Any mode other than Results and Detail, including Search, shows the default
                // body. Results receives the current category as phoneNumber and the search term
                // as title, which ResultsContentLayout forwards as category and searchTerm. In the
                // default body, focus changes set both search flags. Clearing focus resets only
                // isSearchFieldFocused and sends SearchClearSelected. A submitted search sends
                // SearchSubmitted and then switches to Results. The saved-locations link starts a
                // full expansion without waiting and then calls onNavigateToSavedLocations.
                when (currentState) {
                    WayfindingSheetState.Results ->
                        ResultsContentLayout(
                            phoneNumber = resultsTitleState.value,
                            title = searchQueryState.value,
                            results = resultsState.value,
                            filterOptions = filterOptionsState.value,
                            focused = resultsFocusedState.value,
                            onEvent = state.onEvent,
                            onDetailClicked = { currentState = WayfindingSheetState.Detail },
                            onBackClicked = { currentState = WayfindingSheetState.Default },
                        )
                    // Detail's back action always returns the mode to Results, whatever mode came
                    // before.
                    WayfindingSheetState.Detail ->
                        DetailContentLayout(
                            item = selectedItemState.value,
                            pills = state.detailPills.value,
                            focused = isSearchOverlayVisible.value,
                            onEvent = state.onEvent,
                            onBackClicked = { currentState = WayfindingSheetState.Results },
                        )
                    else ->
                        DefaultContentLayout(
                            recentSearches = state.availableQuickLinks.value,
                            searchResults = resultsState.value,
                            savedLocations = state.savedLocations.value,
                            recentLocations = state.recentIndoorLocations.value,
                            recentIndoorLocations = state.recentSearches.value,
                            wayfindingLocation = state.selectedLocation.value,
                            focusManager = focusManager,
                            focused = isSearchOverlayVisible.value,
                            onEvent = state.onEvent,
                            onFocusChanged = { hasFocus ->
                                isSearchFieldActive.value = hasFocus
                                isSearchFieldFocused.value = hasFocus
                            },
                            onFocusCleared = {
                                isSearchFieldFocused.value = false
                                onClearSearch()
                            },
                            onResultClicked = {},
                            onDetailClicked = { currentState = WayfindingSheetState.Detail },
                            onSearchSubmitted = { query ->
                                onSearchQueryChanged(query)
                                currentState = WayfindingSheetState.Results
                            },
                            onNavigateToSavedLocationsSheet = {
                                scope.launch { sheetState.animateTo(AdvancedSheetValue.FullyExpanded) }
                                onNavigateToSavedLocations()
                            },
                            onClearRecentsClick = { state.onEvent(WayfindingEvent.RecentClearSelected) },
                            onRecentSearchClearClick = { state.onEvent(WayfindingEvent.RecentSearchClearSelected) },
                        )
                }
            }
        },
        modifier = modifier,
        sheetContainerColor = if (isSheetHidden) Color.Transparent else sheetContainerColor,
        sheetDragHandle = { WayfindingDragHandle() },
        content = {
            val sheetOffsetPx = sheetState.requireOffset()
            val screenHeightPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
            val sheetHeightPx = remember(sheetOffsetPx) { screenHeightPx - sheetOffsetPx }
            val sheetHeightDp = with(density) { sheetHeightPx.toDp() }
            val visibleSheetHeight = max(0.dp, sheetHeightDp)
            BoxWithConstraints(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .focusable()
                        .onKeyEvent { false },
            ) {
                // The visible sheet height is the screen height minus the sheet's top offset,
                // floored at zero. On a 2400 px screen with the sheet top at 1800 px and density
                // 3, that is 600 px, or 200 dp. The pixel height is remembered per offset.
                screenContent(visibleSheetHeight, sheetOffsetPx)
            }
        },
    )

    // Back pops the previous mode, or falls back to Default when pop returns null. It also clears
    // wasUserExpanded so the new mode repositions the sheet.
    BackHandler(enabled = stackSize > 0) {
        wasUserExpanded = false
        currentState = WayfindingSheetStack.pop() ?: WayfindingSheetState.Default
        logSheetState("BackHandler")
    }

    // Marks a user expansion as soon as FullyExpanded becomes the target while the sheet is still
    // settled elsewhere, before it arrives.
    LaunchedEffect(sheetState.targetValue) {
        if (sheetState.targetValue == AdvancedSheetValue.FullyExpanded &&
            sheetState.currentValue != AdvancedSheetValue.FullyExpanded
        ) {
            wasUserExpanded = true
            logSheetState("LaunchedEffect(sheetState.targetValue) \u2192 user manually expanded")
        }
    }

    // Once the sheet settles anywhere other than FullyExpanded, mode changes may move it again.
    LaunchedEffect(sheetState.currentValue) {
        if (wasUserExpanded && sheetState.currentValue != AdvancedSheetValue.FullyExpanded) {
            wasUserExpanded = false
            logSheetState("Reset wasUserExpanded: sheet collapsed")
        }
    }

    // Also runs on first composition with the flag false, animating to SlightlyExpanded, which is
    // also the initial anchor. Focus gained expands the sheet fully; focus lost returns it to
    // SlightlyExpanded.
    LaunchedEffect(isSearchFieldFocused.value) {
        if (!isSearchFieldFocused.value) {
            logSheetState("LaunchedEffect - unfocused")
            sheetState.animateTo(AdvancedSheetValue.SlightlyExpanded)
        } else {
            sheetState.animateTo(AdvancedSheetValue.FullyExpanded)
            logSheetState("LaunchedEffect - focused")
        }
        logSheetState("LaunchedEffect(isSearchFieldFocused)")
    }

    // Skipped while the user has the sheet fully expanded, so switching modes then leaves it open.
    // Otherwise, after short waits, the anchors are rebuilt for the new mode before animating,
    // because the target may only exist in the new set, such as PartiallyExpanded when moving from
    // Detail to Results. A further mode change restarts this effect and cancels any pending wait
    // or animation.
    LaunchedEffect(currentState) {
        if (wasUserExpanded) {
            logSheetState("LaunchedEffect(currentState) \u2192 no state change or user expanded")
            return@LaunchedEffect
        }
        delay(32L)
        needsRefresh = true
        sheetState.refreshValues()
        delay(16L)
        syncSheetState(sheetState, currentState)
        logSheetState("LaunchedEffect(currentState) \u2192 forced update + refreshed values")
        previousState = currentState
    }
}

/**
 * Adapts the default body's callbacks to events and mode changes. Picking a result sends
 * SearchResultItemSelected and picking a saved location sends SavedLocationSelected, each followed
 * by the switch to Detail. A quick link runs onResultClicked before QuickLinkSelected. Closing the
 * category clears recents, see-all clears recent searches, and the all-quick-links action opens
 * saved locations. The Boolean from onQueryChanged is passed on as a focus flag.
 */
@Composable
fun DefaultContentLayout(
    recentSearches: List<WayfindingQuickLinkItem> = listOf(),
    searchResults: List<WayfindingDetailItemUi> = listOf(),
    savedLocations: List<WayfindingDetailItemUi> = listOf(),
    recentLocations: List<WayfindingDetailItemUi> = listOf(),
    recentIndoorLocations: List<String> = listOf(),
    wayfindingLocation: WayfindingLocationUI? = null,
    focusManager: FocusManager,
    focused: Boolean,
    onEvent: (WayfindingEvent) -> Unit = {},
    onFocusChanged: (Boolean) -> Unit,
    onFocusCleared: () -> Unit,
    onResultClicked: (WayfindingQuickLinkItem) -> Unit,
    onDetailClicked: (WayfindingDetailItemUi) -> Unit,
    onSearchSubmitted: (String) -> Unit,
    onNavigateToSavedLocationsSheet: () -> Unit,
    onClearRecentsClick: () -> Unit,
    onRecentSearchClearClick: () -> Unit,
) {
    // The quick links arrive as recentSearches and the recent search terms as
    // recentIndoorLocations.
    DefaultInfoSheetLayout(
        quickLinks = recentSearches,
        primaryItems = recentLocations,
        savedItems = savedLocations,
        recentSearches = recentIndoorLocations,
        location = wayfindingLocation,
        autoFocus = focused,
        focusManager = focusManager,
        onBack = { onFocusCleared() },
        onQueryChanged = { hasFocus -> onFocusChanged(hasFocus) },
        onQueryText = { searchTerm -> onSearchSubmitted(searchTerm) },
        onDetailItem = { selectedItem ->
            onEvent(WayfindingEvent.SearchResultItemSelected(selectedItem))
            onDetailClicked(selectedItem)
        },
        onDetailSelected = { selectedItem ->
            onEvent(WayfindingEvent.SavedLocationSelected(selectedItem))
            onDetailClicked(selectedItem)
        },
        onCategoryClosed = { onClearRecentsClick() },
        onQuickLink = { selectedLink ->
            onResultClicked(selectedLink)
            onEvent(WayfindingEvent.QuickLinkSelected(selectedLink))
        },
        onQuickLinkAll = { onNavigateToSavedLocationsSheet() },
        onDetailAction = { selectedItem -> onEvent(WayfindingEvent.NavigateClicked(selectedItem)) },
        onSeeAll = { onRecentSearchClearClick() },
    )
}

/**
 * A null category or title becomes an empty string. Item clicks only emit
 * SearchResultItemSelected; the parent moves to Detail when the selected item it observes becomes
 * non-null.
 */
@Composable
fun ResultsContentLayout(
    phoneNumber: String? = null,
    title: String? = null,
    results: List<WayfindingDetailItemUi> = listOf(),
    filterOptions: List<FilterSortOptionUI> = listOf(),
    focused: Boolean = false,
    onEvent: (WayfindingEvent) -> Unit = {},
    onDetailClicked: (WayfindingDetailItemUi) -> Unit,
    onBackClicked: () -> Unit,
) {
    // Call buttons emit DialClicked, edits to the search term emit SearchSubmitted and filter
    // picks emit FilterSortSelected.
    ResultsSheetLayout(
        category = phoneNumber ?: "",
        searchTerm = title ?: "",
        items = results,
        filterOptions = filterOptions,
        isOpen = focused,
        onItemClick = { searchItem -> onEvent.invoke(WayfindingEvent.SearchResultItemSelected(searchItem)) },
        onBack = onBackClicked,
        onCallClick = { phoneNumber -> onEvent.invoke(WayfindingEvent.DialClicked(phoneNumber)) },
        onSearchTermChange = { query -> onEvent.invoke(WayfindingEvent.SearchSubmitted(query)) },
        onFilterSelected = { filterSortOption -> onEvent.invoke(WayfindingEvent.FilterSortSelected(filterSortOption)) },
    )
}

/**
 * Shows nothing when item is null.
 */
@Composable
fun DetailContentLayout(
    item: WayfindingDetailItemUi? = null,
    pills: List<PillUi> = listOf(),
    focused: Boolean = false,
    onEvent: (WayfindingEvent) -> Unit = {},
    onBackClicked: () -> Unit,
) {
    item?.let {
        val travelInfo = item.travelInfo
        // isPoi is true only for items of the POIDetailUi subtype.
        val isPoi = item is POIDetailUi
        // Back first clears the selection by sending SearchResultItemSelected with null, then lets
        // the parent change mode.
        DetailInfoSheetLayout(
            travelInfo = travelInfo,
            pills = pills,
            focused = focused,
            isPoi = isPoi,
            item = item,
            onEvent = onEvent,
            onBackClicked = {
                onEvent.invoke(WayfindingEvent.SearchResultItemSelected(null))
                onBackClicked()
            },
        )
    }
}

/**
 * White column with a label and two buttons that hand taps straight to the given callbacks.
 */
@Composable
fun SearchContentLayout(
    onResultClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White),
    ) {
        Text("Search Screen")
        Button(onClick = onResultClicked) { Text("Search") }
        Button(onClick = onBackClicked) { Text("Back") }
    }
}

/**
 * Animates the bottom sheet to the value matching the current state
 * of the wayfinding sheet.
 */
private suspend fun syncSheetState(
    sheetState: BottomSheetState<AdvancedSheetValue>,
    currentState: WayfindingSheetState
) {
    // Relies on the anchors already rebuilt for currentState, so the same value can mean different
    // heights: SlightlyExpanded is the detail height in Detail and the regular height in Default.
    // Search opens fully, and Results, like any other mode, goes to PartiallyExpanded at the 50
    // percent offset.
    when (currentState) {
        WayfindingSheetState.Default -> {
            Timber.tag("TrackSheetLayout").d("WayfindingSheetState.Default | Calling sheetState.slightlyExpanded()")
            sheetState.animateTo(AdvancedSheetValue.SlightlyExpanded)
        }
        WayfindingSheetState.Search -> {
            Timber.tag("TrackSheetLayout").d("WayfindingSheetState.Search | Calling sheetState.fullyExpanded()")
            sheetState.animateTo(AdvancedSheetValue.FullyExpanded)
        }
        WayfindingSheetState.Results -> {
            Timber.tag("TrackSheetLayout").d("WayfindingSheetState.Results | Calling sheetState.partiallyExpanded()")
            sheetState.animateTo(AdvancedSheetValue.PartiallyExpanded)
        }
        WayfindingSheetState.Detail -> {
            Timber.tag("TrackSheetLayout").d("WayfindingSheetState.Detail | Calling sheetState.slightlyExpanded()")
            sheetState.animateTo(AdvancedSheetValue.SlightlyExpanded)
        }
        else -> {
            Timber.tag("TrackSheetLayout").d("WayfindingSheetState.??? | Calling sheetState.intermediatelyExpand()")
            sheetState.animateTo(AdvancedSheetValue.PartiallyExpanded)
        }
    }
}
