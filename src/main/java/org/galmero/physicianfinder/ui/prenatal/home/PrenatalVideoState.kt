/*
 * Maps the video view model to screen state, exposing loading and the current video as
 * lifecycle-aware state and routing back clicks to onBackSelected.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.prenatal.PrenatalVideoScreenState

@Composable
fun PrenatalVideoViewModel.toState() = PrenatalVideoScreenState(
    isLoading = loadingState.collectAsStateWithLifecycle(),
    videoUI = videoState.collectAsStateWithLifecycle(),
    onBackClicked = { onBackSelected() }
)
