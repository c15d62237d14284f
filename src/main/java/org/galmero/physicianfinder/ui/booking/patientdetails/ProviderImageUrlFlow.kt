/*
 * Converts a stream of optional providers into image URL strings. Each collect call re-collects
 * the source through a nested collector that emits one string per provider.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI

internal class ProviderImageUrlFlow(
    private val source: Flow<ProviderUI?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            ProviderImageUrlCollector(collector),
        )
    }

    internal class ProviderImageUrlCollector(private val collector: FlowCollector<String>) :
        FlowCollector<ProviderUI?> {
        override suspend fun emit(value: ProviderUI?) {
            // Image paths are relative to the site host; a missing path becomes an empty URL.
            collector.emit(value?.imagePath?.let { "https://www.healthsystem.example$it" } ?: "")
        }
    }
}
