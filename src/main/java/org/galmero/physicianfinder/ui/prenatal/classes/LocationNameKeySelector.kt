package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

/**
 * Key selector function that extracts the location name for sorting.
 */
internal object LocationNameKeySelector : Function1<Map.Entry<PrenatalLocationUI, List<PrenatalClassUI>>, Comparable<*>> {
    override fun invoke(it: Map.Entry<PrenatalLocationUI, List<PrenatalClassUI>>): Comparable<*> {
        // Returned as Comparable<*> so it fits the same key slot as LocationNumericKeySelector's
        // Double key.
        return it.key.name
    }
}
