/*
 * Derives a Boolean stream from item detail parameters, emitting one flag per upstream value
 * through a CheckInFlowCollector once collection starts.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams

class CheckInFlow(private val upstream: Flow<ItemDetailsParams>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CheckInFlowCollector(collector))
    }
}
