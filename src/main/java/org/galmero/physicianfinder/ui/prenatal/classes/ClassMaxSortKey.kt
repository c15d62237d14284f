/*
 * Yields startDateTime as a nullable Comparable key, so classes without a start time produce null.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI

internal object ClassMaxSortKey : (PrenatalClassUI) -> Comparable<*>? {
    override fun invoke(it: PrenatalClassUI): Comparable<*>? {
        return it.startDateTime
    }
}
