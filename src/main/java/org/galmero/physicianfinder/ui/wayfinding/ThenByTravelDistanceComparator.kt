/*
 * Combines a primary comparator with travel duration, which is consulted only when the primary
 * returns zero.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

/**
 * Orders by the given comparator, breaking ties by travel duration.
 */
class ThenByTravelDistanceComparator<T>(
    private val comparator: Comparator<WayfindingDetailItemUi>,
) : Comparator<WayfindingDetailItemUi> {
    override fun compare(o1: WayfindingDetailItemUi, o2: WayfindingDetailItemUi): Int {
        val base = comparator.compare(o1, o2)
        if (base != 0) return base
        // Missing travel info counts as Double.MAX_VALUE, so such items sort after timed ones, and
        // two missing ones compare equal.
        val d1 = o1.travelInfo?.durationInSeconds ?: Double.MAX_VALUE
        val d2 = o2.travelInfo?.durationInSeconds ?: Double.MAX_VALUE
        return compareValues(d1, d2)
    }
}
