/*
 * Compares classes by startDateTime with compareValues, which ranks a null start before any
 * non-null start.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import kotlin.comparisons.compareValues

class ClassStartComparator<T> : Comparator<PrenatalClassUI> {
    override fun compare(o1: PrenatalClassUI, o2: PrenatalClassUI): Int {
        return compareValues(o1.startDateTime, o2.startDateTime)
    }
}
