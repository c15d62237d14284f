/*
 * Compares two detail items by title through compareValues, so the result follows the titles'
 * natural ordering and equal titles give zero.
 */
package org.galmero.physicianfinder.ui.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

/**
 * Orders detail items by their title.
 */
class DetailItemByKeyComparator<T> : Comparator<WayfindingDetailItemUi> {
    override fun compare(o1: WayfindingDetailItemUi, o2: WayfindingDetailItemUi): Int =
        compareValues(o1.title, o2.title)
}
