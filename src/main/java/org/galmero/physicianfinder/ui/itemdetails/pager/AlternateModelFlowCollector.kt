/*
 * Maps each Boolean to one of the view model's CTAs: true emits emergencyCareCheckInCta and false
 * emits onMyWayEmergencyCareCta, in upstream order.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.data.model.CtaData

class AlternateModelFlowCollector(
    private val downstream: FlowCollector<CtaData>,
    private val owner: ItemDetailsPagerViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(
            if (value) with(owner) { emergencyCareCheckInCta } else with(owner) { onMyWayEmergencyCareCta }
        )
    }
}
