package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

/**
 * Orders detail items by ascending travel duration; items without travel info go last.
 */
class TravelDistanceComparator<T> : Comparator<WayfindingDetailItemUi> {
    override fun compare(o1: WayfindingDetailItemUi, o2: WayfindingDetailItemUi): Int {
        // An item with no travel info counts as Double.MAX_VALUE seconds. An item with 120 s
        // therefore sorts before it, and two items without info compare equal.
        val d1 = o1.travelInfo?.durationInSeconds ?: Double.MAX_VALUE
        val d2 = o2.travelInfo?.durationInSeconds ?: Double.MAX_VALUE
        return compareValues(d1, d2)
    }
}
