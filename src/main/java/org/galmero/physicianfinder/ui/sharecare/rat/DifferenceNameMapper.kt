/*
 * Turns each result into the lowercased name of its compareAges() value, or an empty string when
 * the result or that name is null.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI

class DifferenceNameMapper<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as RealAgeResultUI?)
                ?.compareAges()
                ?.name?.lowercase() ?: ""
        )
    }
}
