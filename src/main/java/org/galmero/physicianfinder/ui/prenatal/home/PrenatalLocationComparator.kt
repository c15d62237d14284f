/*
 * Sorts PrenatalLocationUI values by ascending distance using compareValues, which ranks null
 * before any value if distance can be null.
 */
package org.galmero.physicianfinder.ui.prenatal.home

import kotlin.comparisons.compareValues
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

class PrenatalLocationComparator<T> : Comparator<PrenatalLocationUI> {
    override fun compare(first: PrenatalLocationUI, second: PrenatalLocationUI) =
        compareValues(first.distance, second.distance)
}
