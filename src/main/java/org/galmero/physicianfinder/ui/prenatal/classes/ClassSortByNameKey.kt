/*
 * Returns a class's name as its Comparable sort key, which orders classes by class name.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI

internal object ClassSortByNameKey: (PrenatalClassUI) -> Comparable<*> {
    override fun invoke(it: PrenatalClassUI): Comparable<*> {
        return it.name
    }
}
