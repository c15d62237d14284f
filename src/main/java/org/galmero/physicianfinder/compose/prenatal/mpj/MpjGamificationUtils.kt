/*
 * Wraps content so an item reports ItemActionEvents through onEvent on tap, on first positioning
 * and on scroll-state changes. Tracking attaches only when enabled with a non-blank itemId.
 * trackEvents chains tapEvent and trackView onto a Box, and trackView shares the wrapper's
 * remembered flag.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.ActionType
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.compose.widgets.ScrollStateInfo

@Composable
fun MpjGamificationInteractionsWrapper(
    enabled: Boolean = false,
    itemId: String? = null,
    scrollState: State<ScrollStateInfo> = (ScrollStateInfo()).stateOf(),
    onEvent: (MpjUiEvent) -> Unit = {},
    content: @Composable () -> Unit = MpjGamificationSingletons.gamificationPreview
) {
    // Otherwise content renders bare, with no Box, listeners or scroll collector.
    if (!enabled || itemId.isNullOrBlank()) {
        content()
        return
    }

    // Remembered, so VIEW is sent at most once while this wrapper stays composed.
    val viewEventLogged = remember { mutableStateOf(false) }

    // Keyed on the State object: replacing it restarts collection, while its value changes arrive
    // through snapshotFlow, which skips values equal to the last.
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.value }
            .collect { state ->
                val action = when {
                    // Order matters: a state flagged both at top and at bottom reports
                    // SCROLL_TO_START, and a state matching none sends nothing.
                    state.isAtTop -> ActionType.SCROLL_TO_START
                    state.isAtMiddle -> ActionType.SCROLL_TO_HALF
                    state.isAtBottom -> ActionType.SCROLL_TO_END
                    state.isNotScrollable -> ActionType.SCROLL_UNAVAILABLE
                    else -> null
                }

                action?.let { act ->
                    onEvent(MpjUiEvent.ItemActionEvent(itemId, act))
                }
            }
    }

    Box(
        modifier = Modifier
            .trackEvents(itemId, viewEventLogged, onEvent)
    ) {
        content()
    }
}

// extension for taps
fun Modifier.tapEvent(
    itemId: String?,
    onEvent: (MpjUiEvent) -> Unit
): Modifier = if (itemId != null) {
    // Each tap sends a fresh TAP event, and taps are not deduplicated like VIEW.
    this.clickable { onEvent(MpjUiEvent.ItemActionEvent(itemId, ActionType.TAP)) }
} else this

// tap and view tracking
fun Modifier.trackEvents(
    itemId: String?,
    eventLogged: MutableState<Boolean>,
    onEvent: (MpjUiEvent) -> Unit
) = this
    .tapEvent(itemId, onEvent)
    .trackView(itemId, eventLogged, onEvent)

// logs a single view event once the element has been positioned
public fun Modifier.trackView(
    itemId: String?,
    eventLogged: MutableState<Boolean>,
    onEvent: (MpjUiEvent) -> Unit
): Modifier = if (itemId != null) {
    // Runs on every placement change; the flag, set before onEvent, limits this to one VIEW.
    this.onGloballyPositioned { coordinates ->
        if (!eventLogged.value) {
            eventLogged.value = true
            onEvent(MpjUiEvent.ItemActionEvent(itemId, ActionType.VIEW))
        }
    }
} else this
