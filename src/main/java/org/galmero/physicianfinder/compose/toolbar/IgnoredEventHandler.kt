package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent3

/**
 * Discards every event; a single shared instance.
 */
private object IgnoredEventHandler : (PrenatalUiEvent3) -> Unit {
    override fun invoke(event: PrenatalUiEvent3) { }
}
