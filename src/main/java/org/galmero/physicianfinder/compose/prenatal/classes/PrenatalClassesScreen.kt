/*
 * Routes the prenatal classes flow to the locations list, the class grid or the event details
 * according to the state's composableState. It also passes a loading flag derived from the
 * locations list state. The top-level composable owns one saved LazyGridState, hands it to the
 * class grid, and scrolls it back to the first item whenever the locations list is shown. The
 * class grid screen stacks a header over a two-column grid of class tiles topped by a sort menu.
 * The header holds a back button, a localized title and a locations dropdown. Every user action
 * leaves through the state's onEvent as a ClassesUiEvent.
 */
package org.galmero.physicianfinder.compose.prenatal.classes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.fullstory.compose.fsTag
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.prenatal.PrenatalClassesScreenState
import org.galmero.physicianfinder.compose.prenatal.PrenatalLocationClassState
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalCareHeader
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalFilterSortDrodownMenu
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalLocationsDrodownMenu
import org.galmero.physicianfinder.compose.prenatal.widgets.tiles.PrenatalClassTile
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.ClassesUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.ClassCategory
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalFilterSortOptionUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationDropdownUI
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.widgets.ColoredBackButton

/**
 * Shows the locations list, the classes list or the event details depending on the
 * current [PrenatalClassState].
 *
 * @param state The [PrenatalClassesScreenState] which represents the state object
 */
@Composable
fun PrenatalClassesScreen(state: PrenatalClassesScreenState, modifier: Modifier = Modifier) {
   Column {
        // The flag is computed from locationsListState alone on each recomposition, whichever
        // screen is currently showing.
        toggleLoadingComposable((state.locationsListState.value == PrenatalLocationClassState.Loading).stateOf())

       // Coroutine scope for moving the ScrollState to the top
       val eventsListCoroutineScope = rememberCoroutineScope()

       // Must be remember saveable
       val eventsListGridState = rememberSaveable(saver = LazyGridState.Saver) {
           // Kept at this level rather than inside the class list, so the grid position outlives
           // the ClassList branch leaving composition while event details are shown.
           // LazyGridState.Saver also carries it across saved instance state.
           LazyGridState()
           }

        // Exit is the only enum value without a branch, so it falls to else and renders nothing
        // below the loading toggle.
        when (state.composableState.value) {
            PrenatalClassState.LocationsList -> {

                PrenatalClassLocationsScreen(state = state)
                // With the Unit key, the effect runs once each time the LocationsList branch
                // enters composition. Returning to the locations list therefore resets the shared
                // grid, and the class list next opens at its first item. The scroll is launched in
                // the outer scope, so it is not cancelled when this branch leaves composition.
                LaunchedEffect(Unit) {
                    eventsListCoroutineScope.launch {
                        eventsListGridState.animateScrollToItem(0)
                    }
                }
            }
            PrenatalClassState.ClassList -> {
                // Passes the hoisted grid state instead of the default rememberLazyGridState,
                // which would be discarded whenever this branch leaves composition.
                PrenatalClassLocationClassesScreen(state = state, gridState = eventsListGridState)
            }
            PrenatalClassState.EventDetails -> {
                PrenatalClassEventDetailsScreen(state = state)
            }
            else -> { /* NO OP */ }
    }
     }
}

/**
 * Lays out the header above the class grid in a full-size ivory column. It reads each input from
 * the screen state and forwards the same onEvent to both parts.
 */
@Composable
fun PrenatalClassLocationClassesScreen(
    modifier: Modifier = Modifier,
    state: PrenatalClassesScreenState,
    gridState: LazyGridState = rememberLazyGridState(),
) {
    // remember caches the State object itself, not its value. Delegating with by reads its current
    // value on each access, so a later value on that same State still reaches the header and grid.
    val isSpanish by remember { state.isUsersLanguagePreferenceSpanish }
    Column(
        modifier = modifier
            .background(color = GalmeroColorPalette.ivory)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        PrenatalClassesHeader(
            isSpanish = isSpanish,
            locationsDropdownList = state.locationsDropdownList.value,
            onEvent = state.onEvent
        )
        // isViewAll is true only when the selected category equals ClassCategory.ViewAll. For any
        // other category, each tile receives false.
        ClassesContent(
            isSpanish = isSpanish,
            isViewAll = state.selectedClassCategory.value == ClassCategory.ViewAll,
            filterSortDropdownList = state.filterSortDropdownList.value,
            classes = state.classesList.value,
            gridState = gridState,
            onEvent = state.onEvent
        )
    }
}

/**
 * Draws a shadowed header with a back button, a title in the chosen language and the locations
 * dropdown. Selections and back presses are reported only through onEvent.
 */
@Composable
fun PrenatalClassesHeader(
    isSpanish: Boolean = false,
    locationsDropdownList: List<PrenatalLocationDropdownUI>,
    onEvent: (ClassesUiEvent) -> Unit,
) {
    // Picks the Spanish or the default title resource id before stringResource resolves it against
    // the current configuration.
    val title = stringResource(if (isSpanish) R.string.pc_classes_title_es else R.string.pc_classes_title)
    // Rebuilds the header when the language preference changes
    key(isSpanish) {
        // The shadow plus zIndex(1f) draws this header above its sibling grid column, so scrolled
        // tiles pass beneath it and do not cover the shadow.
        Column(
            modifier = Modifier
                .background(Color.Transparent)
                .shadow(elevation = androidx.compose.material3.BottomAppBarDefaults.ContainerElevation)
                .zIndex(1f)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(getDimens().contentSpacing),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GalmeroColorPalette.headerBackground)
                    .padding(top = getDimens().contentSpacing)
                    .padding(horizontal = getDimens().contentSpacing)
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(getDimens().elementSpacing, Alignment.Start),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(GalmeroColorPalette.headerBackground)
                ) {
                    // The back press only emits BackPressed. What it navigates to is decided by
                    // the onEvent handler.
                    ColoredBackButton { onEvent(ClassesUiEvent.BackPressed) }
                    Column {
                        PrenatalCareHeader(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(GalmeroColorPalette.headerBackground),
                            title = title,
                            titleTag = "#mpjClassListHeader"
                        )
                    }
                }
                // selectedText is the displayName of the first option whose isSelected() is true.
                // It is an empty string when no option is selected or the list is empty.
                PrenatalLocationsDrodownMenu(
    modifier = Modifier
                        .fsTag("#mpjClassScreenFilter")
                        .padding(bottom = getDimens().elementSpacing),
    offset = DpOffset(0.dp, getDimens().elementSpacing),
    selectedText = locationsDropdownList.firstOrNull { it.isSelected() }?.displayName ?: "",
    options = locationsDropdownList,
    onSelect = { onEvent(ClassesUiEvent.LocationDropdownSelected(it)) }
)
            }
        }
    }
}

/**
 * Renders a two-column grid whose first and last items span both columns: the sort menu on top,
 * the class tiles in between, then a bottom spacer. For example, five classes give a full-width
 * menu row, tile rows of two, two and one, and finally the spacer row.
 */
@Composable
fun ClassesContent(
    isSpanish: Boolean = false,
    isViewAll: Boolean = false,
    filterSortDropdownList: List<PrenatalFilterSortOptionUI>,
    classes: List<PrenatalClassUI>,
    gridState: LazyGridState = rememberLazyGridState(),
    onEvent: (ClassesUiEvent) -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(getDimens().contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize()
    ) {
        // Fixed(2) creates two equal-width columns. The grid uses the gridState it is given, so
        // the caller owns the scroll position.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = getDimens().contentSpacing),
            state = gridState,
            horizontalArrangement = Arrangement.spacedBy(getDimens().contentSpacing),
            verticalArrangement = Arrangement.spacedBy(getDimens().contentSpacing)
        ) {
            // A span of 2 equals the column count, so the sort menu takes a whole row to itself.
            item(span = { GridItemSpan(2) }) {
                Row(
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier.padding(top = getDimens().contentSpacing)
                ) {
                    // The label is the selectedLabel of the first option marked selected. It is
                    // empty text when no option is selected.
                    PrenatalFilterSortDrodownMenu(
                        offset = DpOffset(0.dp, getDimens().elementSpacing),
                        label = filterSortDropdownList.firstOrNull { it.selected }?.option?.selectedLabel ?: "",
                        options = filterSortDropdownList,
                        onOptionSelected = { onEvent(ClassesUiEvent.SortOptionSelected(it)) }
                    )
                }
            }
            // Each class becomes its own unkeyed item, so tiles are tracked by position. With an
            // empty list, only the menu row and the trailing spacer remain.
            for (prenatalClass in classes) {
                item {
                    PrenatalClassTile(
                        isViewAll = isViewAll,
                        prenatalClass = prenatalClass,
                        onEvent = onEvent
                    )
                }
            }
            // This full-width spacer adds contentSpacing of height after the last tile row, on top
            // of the grid's own vertical spacing.
            item(span = { GridItemSpan(2) }) {
                Spacer(modifier = Modifier.height(getDimens().contentSpacing))
            }
        }
    }
}
