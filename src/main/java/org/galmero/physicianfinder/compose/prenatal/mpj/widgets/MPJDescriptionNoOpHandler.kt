package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent2

/**
 * Default onEvent for MPJDescriptionLayout; it ignores every event.
 */
object MPJDescriptionNoOpHandler : (PrenatalUiEvent2) -> Unit {
    override fun invoke(nested: PrenatalUiEvent2) {
    }
}
