/*
 * Wraps a collector so only true values reach it; false emissions are silently dropped.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
