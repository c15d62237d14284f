/*
 * Passes each result, null included, to formatDifference and emits that string; a value that is
 * neither RealAgeResultUI nor null fails the cast.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI
import org.galmero.physicianfinder.ui.util.formatDifference

class ResultStatusMapper<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as RealAgeResultUI?).formatDifference())
    }
}
