package org.galmero.physicianfinder.compose.prenatal.mpj

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent2

/**
 * Ignores every event, so passing it makes all events no-ops.
 */
private object DiscardPrenatalEventA : (PrenatalUiEvent2) -> Unit {
    override fun invoke(event: PrenatalUiEvent2) = accept(event)

    fun accept(event: PrenatalUiEvent2) = Unit
}
