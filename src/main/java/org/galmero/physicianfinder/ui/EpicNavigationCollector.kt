/*
 * Forwards every EpicNavPayload emitted by a flow straight to the activity's handleEpicNavigation,
 * unchanged, so the activity decides how each payload is shown.
 */
package org.galmero.physicianfinder.ui

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.epicnavigation.EpicNavPayload

/**
 * Collector for Epic navigation payloads.
 */
class EpicNavigationCollector(
    private val activity: MainActivity
) : FlowCollector<EpicNavPayload> {
    override suspend fun emit(value: EpicNavPayload) = handleNavigation(value)

    private suspend fun handleNavigation(epicNav: EpicNavPayload) {
        activity.handleEpicNavigation(epicNav)
    }
}
