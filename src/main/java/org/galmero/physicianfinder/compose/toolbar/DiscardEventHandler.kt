package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent3

/**
 * Swallows every event with no side effects; one shared instance.
 */
private object DiscardEventHandler : (PrenatalUiEvent3) -> Unit {
    override fun invoke(event: PrenatalUiEvent3) { }
}
