/*
 * Turns a stream of Boolean flags into CTA data by wrapping each downstream collector in an
 * AlternateModelFlowCollector bound to the view model.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.data.model.CtaData

class AlternateModelFlow(
    private val source: Flow<Boolean>,
    private val owner: ItemDetailsPagerViewModel
) : Flow<CtaData> {
    override suspend fun collect(collector: FlowCollector<CtaData>) {
        source.collect(AlternateModelFlowCollector(collector, owner))
    }
}
