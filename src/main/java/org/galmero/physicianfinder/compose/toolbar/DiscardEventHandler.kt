package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent

/**
 * Swallows every event with no side effects; one shared instance.
 */
private object DiscardEventHandler : (PrenatalUiEvent) -> Unit {
    override fun invoke(event: PrenatalUiEvent) { }
}
