/*
 * Maps each ItemDetailsParams to true when its emergency care CTA URL begins with the ER check-in
 * path, ignoring case; a missing CTA or URL yields false.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsParams

class CheckInActionCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ItemDetailsParams> {
    override suspend fun emit(value: ItemDetailsParams) {
        collector.emit(value.emergencyCareCta?.url?.startsWith("/er-check-in?locationid=", true) ?: false)
    }

}
