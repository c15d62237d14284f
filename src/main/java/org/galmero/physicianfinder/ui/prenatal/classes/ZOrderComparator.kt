package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.ClassFilterSortOption

/**
 * Comparator for sorting by zOrder in ascending order.
 */
class ZOrderComparator : Comparator<ClassFilterSortOption> {
    override fun compare(o1: ClassFilterSortOption, o2: ClassFilterSortOption): Int {
        // Under a stable sort such as sortedWith, equal zOrder values keep their input order.
        return compareValues(o1.zOrder, o2.zOrder)
    }
}
