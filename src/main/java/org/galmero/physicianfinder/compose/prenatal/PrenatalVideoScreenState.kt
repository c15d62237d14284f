/*
 * Holds Compose State handles for loading and an optional video, plus a back-click callback.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.State
import org.galmero.physicianfinder.compose.uimodels.prenatal.VideoUI

data class PrenatalVideoScreenState(
    val isLoading: State<Boolean>,
    val videoUI: State<VideoUI?>,
    val onBackClicked: () -> Unit
)
