/*
 * Holds the selected item's details for the location tab and exposes the services list derived
 * from them, which is null while no item is set or the item has no location data. openUrl prefixes
 * a relative path with the selected environment's base url and emits the full url on urlEvents for
 * the screen to open.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.ServiceUI
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.ui.BaseViewModel

class ItemDetailsLocationViewModel: BaseViewModel() {
    private val environment by inject<EnvironmentProvider>()

    /**
     * Starts as null; services stays null until a value with location data is assigned here.
     */
    val uiState = MutableStateFlow<ItemDetailsUI?>(null)

    /* services */
    val services: StateFlow<List<ServiceUI>?> = uiState
        .map { it?.locationDataUI?.services }
        .stateInScope()


    // full urls to open, built from the configured base url
    val urlEvents = MutableSharedFlow<String>()

    fun openUrl(url: String) {
        launchDefault {
            val baseUrl: String = environment.selectedConfig.baseUrl
            // urlEvents has no replay or buffer, so a url emitted while nothing is collecting is
            // dropped.
            urlEvents.emit("$baseUrl$url")
        }
    }

}
