package org.galmero.physicianfinder.compose.prenatal.classes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.prenatal.PrenatalClassesScreenState
import org.galmero.physicianfinder.compose.prenatal.PrenatalLocationClassState
import org.galmero.physicianfinder.compose.util.stateOf
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable
import kotlinx.coroutines.launch

/**
 * Shows the locations list, the classes list or the event details depending on the
 * current [PrenatalClassState].
 *
 * @param state The [PrenatalClassesScreenState] which represents the state object
 */
@Composable
fun PrenatalClassesScreen(state: PrenatalClassesScreenState, modifier: Modifier = Modifier) {
   Column {
        // The loading indicator follows only the locations list state, whichever branch is shown
        // below.
        toggleLoadingComposable((state.locationsListState.value == PrenatalLocationClassState.Loading).stateOf())

       // Coroutine scope for moving the ScrollState to the top
       val eventsListCoroutineScope = rememberCoroutineScope()

       // Must be remember saveable
       val eventsListGridState = rememberSaveable(saver = LazyGridState.Saver) {
           // Hoisted above the when so the class list's scroll position survives leaving that
           // branch and recreation.
           LazyGridState()
           }

        // Exit falls to the else branch and draws nothing here.
        when (state.classesList.value) {
            PrenatalClassState.LocationsList -> {

                PrenatalClassLocationsScreen(state = state)
                // Keyed on Unit, so it runs each time this branch enters composition and resets
                // the grid to the top.
                LaunchedEffect(Unit) {
                    // Launched in the screen-level scope, so the scroll is not cancelled when this
                    // branch leaves composition.
                    eventsListCoroutineScope.launch {
                        eventsListGridState.animateScrollToItem(0)
                    }
                }
            }
            PrenatalClassState.ClassList -> {
                ClassLocationClassesScreen(state = state, gridState = eventsListGridState)
            }
            PrenatalClassState.EventDetails -> {
                PrenatalClassEventDetailsScreen(state = state)
            }
            else -> { /* NO OP */ }
    }
     }
}
