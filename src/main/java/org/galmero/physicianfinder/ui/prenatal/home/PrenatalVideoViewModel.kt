/*
 * Holds the video being shown and returns to the root on back. loadVideo ignores a null model, so
 * the previously loaded video stays in videoState.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.uimodels.prenatal.VideoUI
import org.galmero.physicianfinder.ui.BaseViewModel

class PrenatalVideoViewModel : BaseViewModel() {

    val videoState = MutableStateFlow<VideoUI?>(null)

    fun loadVideo(model: VideoUI?) = launchDefault {
        model?.run { videoState.value = this }
    }

    fun onBackSelected() =
        viewModelScope.launch {
            navigateToRoot()
        }
}
