/*
 * Turns the shown item details into the HTML items of the parking section. Each value set in
 * itemDetailsState passes through a mapping collector that picks out the parking entry, and the
 * result is kept as state in the view model scope.
 */
package org.galmero.physicianfinder.ui.itemdetails.location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI
import org.galmero.physicianfinder.ui.BaseViewModel

class ParkingInfoViewModel : BaseViewModel() {
    val itemDetailsState = MutableStateFlow<ItemDetailsUI?>(null)
    private val parkingInfo = ParkingInfoFlow(itemDetailsState).stateInScopeOrDefault(emptyList())

    fun getParkingInfo() = parkingInfo

    /**
     * Each collect subscribes to the source again and maps its values one at a time.
     */
    class ParkingInfoFlow(private val source: Flow<ItemDetailsUI?>) : Flow<List<String>?> {
        override suspend fun collect(collector: FlowCollector<List<String>?>) {
            source.collect(ParkingInfoMapper(collector))
        }

        class ParkingInfoMapper(private val collector: FlowCollector<List<String>?>) : FlowCollector<ItemDetailsUI?> {
            override suspend fun emit(value: ItemDetailsUI?) {
                // An empty parking info list is emitted as null
                val info = value?.locationDataUI?.information
                        ?.firstOrNull { it.informationName == "parking-info" }
                        ?.informationHTMLItems
                        .let {
                            when {
                                // Missing details, no "parking-info" entry and an empty item list
                                // all become null, so the view can treat these cases alike.
                                it.isNullOrEmpty() -> null
                                else -> it
                            }
                        }
                collector.emit(info)
            }
        }
    }
}
