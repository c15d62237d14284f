package org.galmero.physicianfinder.compose.util

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

/**
 * Holder for an extension `Modifier.draggableHandle()`.
 */
internal interface DraggableHandle {
    /**
     * @param interactionSource the [MutableInteractionSource] for this handle, or `null`.
     * @param onDragStarted called with the position where the drag started.
     * @param onDragStopped called once the drag stopped.
     */
    fun Modifier.draggableHandle(
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource? = null,
        onDragStarted: (startedPosition: Offset) -> Unit = {},
        onDragStopped: () -> Unit = {},
    ): Modifier
}
