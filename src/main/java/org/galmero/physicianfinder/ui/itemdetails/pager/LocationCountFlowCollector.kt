/*
 * Counts the location entries for each item detail model, emitting null when the model, its
 * provider data or its location list is missing.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI

class LocationCountFlowCollector(
    private val downstream: FlowCollector<Int?>
) : FlowCollector<ItemDetailsUI?> {
    override suspend fun emit(value: ItemDetailsUI?) {
        downstream.emit(
            when {
                value != null && value.providerDataUI != null && value.providerDataUI.locations != null -> {
                    var count = value.providerDataUI.locations.size
                    // An empty list stays 0, so the virtual visit entry is never counted on its
                    // own.
                    if (count == 0) {
                        count
                    } else {
                        // Adds one slot when virtual visits are allowed and online scheduling is
                        // true, so 3 locations become 4.
                        if (value.providerDataUI.allowVirtualVisits &&
                            value.providerDataUI.enableOnlineScheduling == true) count++
                        count
                    }
                }
                else -> null
            }
        )
    }
}
