/*
 * Maps a stream of nullable item detail models to a nullable location count, passing each value to
 * LocationCountFlowCollector.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.itemdetails.ItemDetailsUI

class LocationCountFlow(private val source: Flow<ItemDetailsUI?>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(LocationCountFlowCollector(collector))
    }
}
