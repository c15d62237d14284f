/*
 * Converts each ItemDetailsParams into a check-in flag for the downstream collector.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams

class CheckInFlowCollector(private val upstream: FlowCollector<Boolean>) : FlowCollector<ItemDetailsParams> {
    override suspend fun emit(value: ItemDetailsParams) {
        // True only when the urgent care CTA URL contains the check-in path, ignoring case; a
        // missing CTA or URL gives false.
        upstream.emit(
            value.urgentCareCta?.url?.contains(
                "/UC-Check-In?locationId=",
                ignoreCase = true
            ) ?: false
        )
    }
}
