/*
 * Maps a stream of optional insurance carriers to a Boolean stream. Each collect call re-collects
 * the source through a nested collector, which emits one flag per upstream value.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI

internal class InsuranceSelectedFlow(
    private val source: Flow<InsuranceCarrierUI?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            InsuranceSelectedCollector(collector),
        )
    }

    internal class InsuranceSelectedCollector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<InsuranceCarrierUI?> {
        override suspend fun emit(value: InsuranceCarrierUI?) {
            // Emits true only when the carrier id equals 0; a null carrier emits false.
            collector.emit(value?.id == 0)
        }
    }
}
