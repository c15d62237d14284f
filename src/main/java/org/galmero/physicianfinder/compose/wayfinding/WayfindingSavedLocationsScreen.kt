/*
 * Shows the saved locations in a view mode and in an edit mode where entries can be dragged into a
 * new order or deleted. All edits go to a local working copy of the list, and the state only sees
 * them when the app-bar link switches editing off. At that point the screen sends
 * SavedLocationsUpdated with the copy and then calls onBack. In view mode, tapping a row sends a
 * selection or navigation event and also calls onBack, so every action that reaches the state
 * closes the screen.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.util.formatTagPattern
import org.galmero.physicianfinder.compose.util.applySystemStatusBarPadding
import org.galmero.physicianfinder.compose.util.enabledWhen
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import org.galmero.physicianfinder.compose.wayfinding.widgets.RecentlySavedEditLayout
import org.galmero.physicianfinder.compose.wayfinding.widgets.RecentlySavedItemLayout
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingAppBar
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
internal fun WayfindingSavedLocationsScreen(
    modifier: Modifier = Modifier,
    state: WayfindingSavedLocationsScreenState,
    startEditing: Boolean = false,
    onBack: () -> Unit = {},
) {

    // The list is copied once, on first composition, because remember has no keys. Later changes
    // to state.savedLocations do not reach this copy, and edits to the copy do not touch the
    // state's list.
    val savedLocations = remember { mutableStateOf(state.savedLocations.value.toMutableList()) }
    // The screen opens in edit mode when startEditing is true. After that, only the link click
    // changes the mode.
    val isEditing = remember { mutableStateOf(startEditing) }

    val itemHeight = 64.dp

    val listState = rememberLazyListState()
    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll pixel. It
    // reads listState, which only the view-mode list uses, so while editing it keeps the last
    // view-mode value.
    val isAtTop = remember {
        derivedStateOf { listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0 }
    }

    //region Composable rendering
    toggleLoadingComposable(state.isLoading) {
        Column(modifier = modifier
            .background(GalmeroColorPalette.white)
            .fillMaxHeight()) {

            // zIndex(1f) keeps the header drawn above the list. The enabledWhen flag depends on
            // whether the view list has scrolled away from its top.
            Column(
                modifier = Modifier.applySystemStatusBarPadding()
                    .fillMaxWidth()
                    .background(Color.White)
                    .zIndex(1f).enabledWhen(!isAtTop.value),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                WayfindingAppBar(
                    title = stringResource(R.string.wayfinding_saved_places_title).uppercase(),
                    containerColor = GalmeroColorPalette.lightGrey,
                    titleColor = GalmeroColorPalette.white,
                    onNavigationClick = { onBack() },
                    linkText = if (!isEditing.value) stringResource(R.string.pc_toolbar_due_date_edit) else stringResource(R.string.wayfinding_action_item_save),
                    onLinkClick = {
                        isEditing.value = !isEditing.value
                        if (!isEditing.value) {
                            // This branch runs only on the edit-to-view toggle, so pressing the
                            // link twice gives the sequence: enter editing, then save the working
                            // copy and leave. Entering edit mode only flips the flag.
                            state.onEvent(WayfindingEvent.SavedLocationsUpdated(savedLocations.value))
                            onBack()
                        }
                    },
                    linkStyle = SpanStyle(color = GalmeroColorPalette.purpleLight)
                )
            }

            // The edit list has its own scroll state, so dragging does not disturb listState or
            // the isAtTop value.
            val reorderState = rememberLazyListState()
            // Moves the dragged entry to its drop position
            val reorderableState = rememberReorderableLazyListState(reorderState) { from, to ->
                savedLocations.value = savedLocations.value.toMutableList().apply {
                    // removeAt returns the moved entry before the insert. For example, with [A, B,
                    // C] and a move from 0 to 2, removeAt(0) leaves [B, C], and add(2, A) gives
                    // [B, C, A]. A fresh list is assigned so the state change triggers
                    // recomposition.
                    add(to.index, removeAt(from.index))
                }
            }

            if (isEditing.value) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = reorderState
                ) {
                    // Each location is its own key, both here and in ReorderableItem. Lazy lists
                    // need unique keys, so the list must not hold two equal entries.
                    items(
                        savedLocations.value,
                        key = { it }
                    ) { location ->
                        ReorderableItem(reorderableState, key = location) { isDragging ->
                            val elevation by animateDpAsState(targetValue = if (isDragging) 4.dp else 0.dp)
                            // Only the row being dragged gets an opaque white background and a
                            // 4.dp shadow. Resting rows stay transparent and flat.
                            val backgroundColor by animateColorAsState(
                                if (isDragging) {
                                    GalmeroColorPalette.white
                                } else {
                                    Color.Transparent
                                }
                            )

                            // Each row keeps its own interaction source for its drag handle across
                            // recompositions.
                            val interactionSource = remember { MutableInteractionSource() }

                            // Only the grip starts a drag, through gripModifier. Deleting removes
                            // every entry whose id matches this row's id.
                            RecentlySavedEditLayout(
                                modifier = Modifier
                                    .shadow(elevation = elevation)
                                    .background(backgroundColor)
                                    .fillMaxWidth()
                                    .height(itemHeight),
                                gripModifier = Modifier
                                    .draggableHandle(interactionSource = interactionSource),
                                item = location,
                                onDelete = {
                                    savedLocations.value = savedLocations.value.filter { it.id != location.id }.toMutableList()
                                })
                        }
                    }

                    // This empty 100.dp block is blank space after the last entry.
                    item {
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)) {

                        }
                    }
                }

            } else {
                // This list drives isAtTop through listState.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState
                ) {
                    // These items have no key, so rows are tracked by position.
                    items(savedLocations.value) { location ->
                        val goTag = location.fsTag.formatTagPattern("#%s_go_svds")
                        // The secondary click sends NavigateClicked, and a row tap sends
                        // SavedLocationSelected. Both then leave the screen without sending
                        // SavedLocationsUpdated.
                        RecentlySavedItemLayout(
                            modifier = Modifier.fillMaxWidth(),
                            item = location,
                            fsTag = goTag,
                            onSecondaryClick = { state.onEvent(WayfindingEvent.NavigateClicked(it)); onBack() },
                            onItemClick = { state.onEvent(WayfindingEvent.SavedLocationSelected(it)); onBack() }
                        )
                    }

                    // Same trailing blank space as in edit mode.
                    item {
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)) {

                        }
                    }
                }
            }
        }
    }
    //endregion

}
