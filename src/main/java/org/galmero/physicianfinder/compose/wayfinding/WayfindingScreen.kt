/*
 * Shows the wayfinding UI inside a Surface. It picks a loading indicator or one of two map screens
 * from the current state value, and can lay two slide-up overlays on top. Two local visibility
 * flags drive the overlays. The map screens set these flags through their open callbacks, and the
 * overlays clear them when they go back, close, or select a location. Selecting a location also
 * sends a LocationSelected event to the state's onEvent.
 */
package org.galmero.physicianfinder.compose.wayfinding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uievents.WayfindingScreenEvent
import org.galmero.physicianfinder.compose.widgets.GalmeroLoadingIndicator

@Composable
fun WayfindingScreen(
    state: WayfindingScreenState,
) {
    Surface {
        // Both flags start hidden. remember keeps them across recompositions, but they reset when
        // this composable leaves composition.
        val searchVisible = remember { mutableStateOf(false) }
        val mapSearchVisible = remember { mutableStateOf(false) }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Reading currentState.value here makes the Box recompose when the state changes,
            // which swaps the screen. Any other state value shows nothing under the overlays.
            when (state.currentState.value) {
                WayfindingState.Loading -> GalmeroLoadingIndicator(color = GalmeroColorPalette.loadingIndicator)
                WayfindingState.SearchMap -> {
                    WayfindingSearchScreen(
                        screenState = state.searchScreenState,
                        sheetDataState = state.sheetDataState,
                        onOpenSearch = { searchVisible.value = true },
                        onOpenMap = { mapSearchVisible.value = true },
                    )
                }
                WayfindingState.GozioMap -> {
                    wayfindingGozioScreen(
                        gozioScreenState = state.gozioScreenState,
                        sheetDataState = state.sheetDataState,
                        parkingSheetDataState = state.parkingSheetDataState,
                        onOpenSearch = { searchVisible.value = true },
                        onOpenMap = { mapSearchVisible.value = true },
                    )
                }
                else -> {}
            }

            // Overlays slide in from the bottom over the current map screen
            AnimatedVisibility(
                visible = mapSearchVisible.value,
                enter = slideInVertically { it },
                exit = slideOutVertically { it },
            ) {
                // The lambda passed to each slide returns the full height as the offset, so the
                // overlay starts and ends just below the visible area.
                WayfindingSavedLocationsScreen(
                    state = state.savedLocationsScreenState,
                    onBack = { mapSearchVisible.value = false },
                )
            }

            // This overlay is declared after the saved-locations overlay, so it draws above it if
            // both flags are true.
            AnimatedVisibility(
                visible = searchVisible.value,
                enter = slideInVertically { it },
                exit = slideOutVertically { it },
            ) {
                val selectedLocation = state.selectedLocation.value
                val locations = state.wayfindingLocations.value
                // On selection, the flag is cleared before the event is sent, so the overlay
                // begins its exit while the event is handled.
                WayfindingLocationsFilter(
                    selectedLocation = selectedLocation,
                    locations = locations,
                    onLocationSelected = {
                        searchVisible.value = false
                        state.onEvent(WayfindingScreenEvent.LocationSelected(it))
                    },
                    onClose = { searchVisible.value = false },
                )
            }
        }
    }
}
