/*
 * Singleton selector yielding locationName as a Comparable key, ordering classes by the natural
 * order of their location names.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI

internal object ClassLocationSortKeyAlt : (PrenatalClassUI) -> Comparable<*> {
    override fun invoke(it: PrenatalClassUI): Comparable<*> {
        return it.locationName
    }
}
