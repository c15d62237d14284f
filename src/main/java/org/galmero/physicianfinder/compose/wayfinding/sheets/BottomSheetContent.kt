/*
 * Chooses the wayfinding sheet's body from the current value of stackState and wires each body's
 * callbacks to the state holders the caller passes in. Moving between bodies always means writing
 * stackState. Each branch's callbacks also reset searchFlag, and some record the move in
 * WayfindingSheetStack. That write recomposes this function into the new branch. The default body
 * also ties input focus to the sheet: a focus change updates isSearchActive or isFocused and then
 * calls syncSheetState with the same shared holders, so the order of those writes decides what
 * syncSheetState sees.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.g1
import androidx.compose.foundation.layout.r
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import io.morfly.compose.bottomsheet.material3.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.uimodels.wayfinding.FilterSortOptionUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetDataState
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetState
import org.galmero.physicianfinder.compose.wayfinding.utils.WayfindingSheetStack

/**
 * Renders the bottom-sheet content for wayfinding based on the
 * current [WayfindingSheetState]:
 * - Search state → search content
 * - Results state → list of wayfinding results with sort options
 * - Detail state → details of the selected item with pills
 * - Default → quick links, recent and custom locations, recent searches and the search input
 */
@Composable
fun BottomSheetContent(
    scope: r,
    isPaddingEnabled: State<Boolean>,
    paddingDp: Float,
    sheetData: WayfindingSheetDataState,
    onCallback: () -> Unit,
    isFocused: MutableState<Boolean>,
    focusRequester: FocusManager,
    sheetState: BottomSheetState<AdvancedSheetValue>,
    onSearchTerm: (String) -> Unit,
    onInvoke: () -> Unit,
    stackState: MutableState<WayfindingSheetState>,
    searchFlag: MutableState<Boolean>,
    searchTermState: MutableState<State<String>>,
    selectedLocationState: MutableState<State<String>>,
    resultsState: MutableState<State<List<WayfindingDetailItemUi>>>,
    sortOptionsState: MutableState<State<List<FilterSortOptionUI>>>,
    loadingState: MutableState<State<Boolean>>,
    detailItemState: MutableState<State<WayfindingDetailItemUi?>>,
    isSearchActive: MutableState<Boolean>,
    isDetailActive: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
) {
    // The padding is applied only while isPaddingEnabled holds. It is read through State, so
    // flipping it recomposes the Column with or without the padded modifier.
    Column(
        modifier = if (isPaddingEnabled.value) g1.i(Modifier, paddingDp) else Modifier
    ) {
        // Reading stackState.value here subscribes this composable to it, so any callback below
        // that assigns stackState swaps the branch on the next recomposition. Every value other
        // than Search, Results and Detail, including Default, falls to the else branch.
        when(stackState.value) {
            // Both exits clear searchFlag before moving. Going to Results also records Results in
            // WayfindingSheetStack, but going back to Default leaves that stack untouched.
            WayfindingSheetState.Search -> {
                // Moving to results writes stackState before calling beginResults.
                SearchContentLayout(
                    onResultsClick = {
                        searchFlag.value = false
                        stackState.value = WayfindingSheetState.Results

                        WayfindingSheetStack.beginResults(WayfindingSheetState.Results)
                    },
                    onPopBack = {
                        searchFlag.value = false
                        stackState.value = WayfindingSheetState.Default
                    }
                )
            }

            // Each list or flag comes from a MutableState holding a State. Reading through the
            // outer holder on every recomposition means that replacing the inner State switches
            // the source without rebuilding this call.
            WayfindingSheetState.Results -> {
                // The clicked item is not used here; a click only moves the sheet to Detail. Going
                // back runs onCallback first, then returns to Default.
                ResultsContentLayout(
                    searchTerm = searchTermState.readSearchTermState().value,
                    selectedLocation = selectedLocationState.readSelectedLocationState().value,
                    filteredResults = resultsState.readResultsState().value,
                    sortOptions = sortOptionsState.readSortOptionsState().value,
                    isLoading = loadingState.readLoadingState().value,
                    onEvent = sheetData.onEvent,
                    onResultClick = { item ->
                        searchFlag.value = false
                        stackState.value = WayfindingSheetState.Detail

                        WayfindingSheetStack.showDetail(WayfindingSheetState.Detail)
                    },
                    onPopBack = {
                        onCallback.invoke()
                        searchFlag.value = false
                        stackState.value = WayfindingSheetState.Default
                    }
                )
            }

            // The detail item can be null and is passed through as it is. The loading flag is the
            // same loadingState the results body reads.
            WayfindingSheetState.Detail -> {
                // Unlike the results body, this reads the detail item with a plain double .value
                // rather than a read helper.
                DetailContentLayout(
                    detailItem  = detailItemState.value.value,
                    pillOptions = sheetData.detailPills.value,
                    isLoading   = loadingState.readLoadingState().value,
                    onEvent     = sheetData.onEvent,
                    onPopBack   = {
                        searchFlag.value = false
                        stackState.value = WayfindingSheetState.Default
                    }
                )
            }

            else -> {
                // Default state.
                DefaultContentLayout(
                    appliedOptions         = sheetData.availableQuickLinks.value,
                    recentLocations        = sheetData.recentLocations.value,
                    recentIndoorLocations  = sheetData.recentIndoorLocations.value,
                    customLocations        = sheetData.customLocations.value,
                    recentSearches         = sheetData.recentSearches.value,
                    selectedLocation       = sheetData.selectedLocation.value,
                    focusRequester         = focusRequester,
                    isFocused              = isFocused.value,
                    onEvent = sheetData.onEvent,
                    onInputFocusEvent      = { isFocusedValue ->
                        isSearchActive.value = isFocusedValue
                        isFocused.syncSheetState(
                            isSearchActive = isSearchActive,
                            sheetState = sheetState,
                            stackState = stackState,
                            isDetailActive = isDetailActive,
                            searchFlag = searchFlag,
                            tag = "onFocusChanged"
                        )
                    },
                    onInputUnFocusedEvent = {
                        if (searchFlag.readFlag() != true) {
                            // This runs only when searchFlag is not true: false or a null from
                            // readFlag both qualify. In that case the detail flag is set and the
                            // sheet slides to SlightlyExpanded. searchFlag is then cleared in
                            // every case, so the next unfocus takes this path unless something
                            // sets the flag again.
                            isDetailActive.setFlag(true)
                            // animateTo suspends, so it is launched instead of awaited. The
                            // callback goes straight on to clearing focus and calling
                            // syncSheetState, which therefore run before the animation finishes.
                            coroutineScope.launch {
                                // The sheet settles at SlightlyExpanded. Because syncSheetState
                                // runs while the animation is still going, a change of sheet value
                                // it requests could overlap this animation.
                                sheetState.animateTo(AdvancedSheetValue.SlightlyExpanded)
                            }
                        }

                        searchFlag.value = false

                        // Clear the input focus
                        isFocused.value = false
                        isFocused.syncSheetState(
                            isSearchActive = isSearchActive,
                            sheetState = sheetState,
                            stackState = stackState,
                            isDetailActive = isDetailActive,
                            searchFlag = searchFlag,
                            tag = "onFocusCleared"
                        )
                    },
                    onRecentLocationPopBack      = { updated ->
                        searchFlag.value = false
                        WayfindingSheetStack.beginResults(WayfindingSheetState.Results)
                        stackState.value = WayfindingSheetState.Results
                    },
                    onRecentLocationPopBackDetail= { item ->
                        searchFlag.value = false
                        WayfindingSheetStack.showDetail(WayfindingSheetState.Detail)
                        stackState.value = WayfindingSheetState.Detail
                    },
                    onSearchTerm               = { term ->
                            onSearchTerm.invoke(term)
                            searchFlag.value = false
                            stackState.value = WayfindingSheetState.Results
                    },
                    onInvoke                   = {
                        onInvoke.invoke()
                    },
                    onPillOptionSelected       = {
                        sheetData.onPillOptionSelected()
                    },
                    onPillOptionDismissed      = {
                        sheetData.onPillOptionDismissed()
                    }
                )
            }
        }
    }
}
