package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each section header to its upper-cased title, or an empty string.
 */
internal class UpperCaseStringFlow(
    private val source: Flow<SectionHeader?>,
) : Flow<String> {
    /**
     * Each collect call collects the source again, wrapping the collector in an uppercasing
     * mapper.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(UpperCaseMapCollector(collector))
    }
}
