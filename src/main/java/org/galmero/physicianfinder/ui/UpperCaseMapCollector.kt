/*
 * Upper-cases a Title header's text using the invariant locale. Any other header, or null, emits
 * an empty string.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector

internal class UpperCaseMapCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<SectionHeader?> {
    override suspend fun emit(value: SectionHeader?) {
        collector.emit(if (value is SectionHeader.Title) value.title.uppercase() else "")
    }
}
