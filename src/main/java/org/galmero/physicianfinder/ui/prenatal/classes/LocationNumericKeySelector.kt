package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

/**
 * Key selector that parses distance to double for numeric sorting.
 * Missing or unparsable distances are sorted last (using a large value for ascending order).
 */
internal object LocationNumericKeySelector :
        Function1<Map.Entry<PrenatalLocationUI, List<PrenatalClassUI>>, Comparable<*>> {
    override fun invoke(it: Map.Entry<PrenatalLocationUI, List<PrenatalClassUI>>): Comparable<*> {
        // Example: "2.5" keys as 2.5, while null or "n/a" key as Double.MAX_VALUE, after any
        // finite parsed distance.
        return it.key.distance?.toDoubleOrNull() ?: Double.MAX_VALUE
    }
}
