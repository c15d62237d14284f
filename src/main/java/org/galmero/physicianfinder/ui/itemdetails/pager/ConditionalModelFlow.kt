/*
 * Wraps a Boolean stream so that ConditionalModelFlowCollector turns each flag into CtaData taken
 * from the view model; nothing runs until it is collected.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.data.model.CtaData

class ConditionalModelFlow(
    private val source: Flow<Boolean>,
    private val owner: ItemDetailsPagerViewModel
) : Flow<CtaData> {
    override suspend fun collect(collector: FlowCollector<CtaData>) {
        source.collect(ConditionalModelFlowCollector(collector, owner))
    }
}
