package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Renders the map screen content with a [SheetVisibilityHandler] as visibility callback.
 * 
 * Memoizes the handler instance, keyed on the screen state.
 */
internal class WayfindingSheetContent(
    private val state: WayfindingGozioScreenState,
    private val modifier: Modifier,
    private val flagState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val flagOn: MutableState<Boolean>,
    private val sheetOpen: MutableState<Boolean>
) {
    /**
     * Renders the sheet content using Compose.
     */
    @Composable
    fun renderContent(dp: Float, offset: Float) {
        // Reading both states here subscribes this composable to them, so a flag or sheet change
        // recomposes it.
        val flagIsOn = flagOn.value
        val sheetIsOpen = sheetOpen.value
        // Keyed on state only: a new state rebuilds the handler, but a new flagOn instance alone
        // keeps the old one.
        val handler = remember(state) { SheetVisibilityHandler(state, flagOn) }
        gozioMapScreenContent(
            state = state,
            modifier = modifier,
            searchBarBottom = offset,
            flagOn = flagIsOn,
            sheetOpen = sheetIsOpen,
            flagState = flagState,
            onDismiss = onDismiss,
            onSheetVisibilityChanged = handler
        )
    }
}
