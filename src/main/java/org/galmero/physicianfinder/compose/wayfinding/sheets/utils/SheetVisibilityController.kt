/*
 * Broadcasts show and hide requests for sheets to collectors of visibility; with no replay, an
 * event emitted before anyone collects is lost.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets.utils

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Utility class that can be passed around for controlling visibility for the sheets
 */
class SheetVisibilityController {

    /**
     * Two events: Show and Hide
     */
    sealed interface SheetVisibilityEvent {
        data object Show: SheetVisibilityEvent { override fun toString() = "Show" }
        data object Hide: SheetVisibilityEvent { override fun toString() = "Hide" }
    }

    /**
     * With one slot dropping the oldest, tryEmit never fails; if a collector lags, a newer event
     * replaces the unread one.
     */
    private val channel = MutableSharedFlow<SheetVisibilityEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val visibility: SharedFlow<SheetVisibilityEvent> = channel

    fun hide() {
        channel.tryEmit(SheetVisibilityEvent.Hide)
    }

    fun show() {
        channel.tryEmit(SheetVisibilityEvent.Show)
    }

}
