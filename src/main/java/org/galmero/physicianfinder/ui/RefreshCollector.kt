/*
 * A flow collector that recreates the activity for every Unit emitted.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector(private val activity: MainActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.recreate()
    }
}
