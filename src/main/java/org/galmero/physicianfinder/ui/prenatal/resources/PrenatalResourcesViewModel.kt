/*
 * Keeps the chosen language and a refresh signal, and each refresh sends text content naming the
 * current language through the inherited sheet event channel.
 */
package org.galmero.physicianfinder.ui.prenatal.resources

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.data.repository.PrenatalDataSource
import org.galmero.physicianfinder.ui.BaseViewModel

class PrenatalResourcesViewModel(private val handle: SavedStateHandle) : BaseViewModel() {

    private val repository: PrenatalDataSource by inject()

    /**
     * Null until a language is set, and while null the refresh text reads NA.
     */
    val languageState = MutableStateFlow<LanguageUI?>(null)

    /**
     * With no replay or buffer, a value emitted while nothing is collecting is dropped.
     */
    val refreshEvents = MutableSharedFlow<Unit>() // receiver of refresh signal

    init {
        viewModelScope.launch {
            // Each refresh posts placeholder content for the current language
            refreshEvents.collectLatest {
                sheetEventChannel.send(
                    ContentModel.TextContent(
                        "TODO: populate '${languageState.value?.language ?: "NA"}' content..."
                    )
                )
            }
        }
    }
}
