package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Composable for the three-dot menu dropdown items.
 * Handles rendering of menu items and their click behavior.
 */
private class ThreeDotDropdownComposable(
    private val onDismiss: () -> Unit,
    private val state: MutableState<Boolean>,
) {
    /**
     * Handles menu item click: dismisses the menu before performing the action.
     */
    private fun dismissAndInvoke(state: MutableState<Boolean>, function: () -> Unit) {
        // Closing first means the menu is already hidden when function runs, even if function then
        // throws.
        state.value = false
        function()
    }

    /**
     * Composes the dropdown menu items.
     */
    @Composable
    fun ColumnScope.composeMenuItems() {
        // Keyed on onDismiss so a new callback rebuilds the handler; the item's content is empty,
        // so it shows nothing.
        val handleDismiss = remember(onDismiss) { { dismissAndInvoke(state, onDismiss) } }
        DropdownMenuItem(
            onClick = handleDismiss,
        ) {}
    }
}
