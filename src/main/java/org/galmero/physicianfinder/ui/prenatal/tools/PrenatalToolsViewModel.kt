/*
 * Holds the selected prenatal-tools language and turns each event emitted on the events flow into
 * a text content model sent on the inherited sheet event channel. Callers set languageState and
 * emit on events. The collector started in init reads the language when each event arrives.
 */
package org.galmero.physicianfinder.ui.prenatal.tools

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

class PrenatalToolsViewModel(private val handle: SavedStateHandle): BaseViewModel()  {
    private val repository: PrenatalDataSource by inject()
    @JvmField val languageState = MutableStateFlow<LanguageUI?>(null)

    private val events = MutableSharedFlow<Unit>()
    /**
     * Returns the mutable flow itself, so callers can emit events straight into the collector
     * started in init.
     */
    fun getEvents(): MutableSharedFlow<Unit> = events

    fun getLanguageState(): MutableStateFlow<LanguageUI?> = languageState

    init {
        viewModelScope.launch {
            // collectLatest cancels a still-suspended send when a newer event arrives, so only the
            // latest event's content is sure to be delivered.
            events.collectLatest {
                // A null language state falls back to "NA" in the sent content.
                val language = languageState.value?.language ?: "NA"
                sheetEventChannel.send(ContentModel.TextContent(
                    "TODO: populate '${language}' content..."))
            }
        }
    }
}
