package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent

/**
 * Discards every event; a single shared instance.
 */
private object IgnoredEventHandler : (PrenatalUiEvent) -> Unit {
    override fun invoke(event: PrenatalUiEvent) { }
}
