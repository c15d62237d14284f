/*
 * Turns a flow of ItemDetailsParams into a Boolean flow: collecting it collects the upstream
 * through a CheckInActionCollector, so each input produces one output.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams

class CheckInActionFlow(private val upstream: Flow<ItemDetailsParams>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CheckInActionCollector(collector))
    }

}
