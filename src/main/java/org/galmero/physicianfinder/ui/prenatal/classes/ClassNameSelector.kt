/*
 * Singleton function object returning a class's name unchanged, for use where a
 * PrenatalClassUI-to-String selector is needed.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI

internal object ClassNameSelector : (PrenatalClassUI) -> String {
    override fun invoke(currentClass: PrenatalClassUI): String {
        return currentClass.name
    }
}
