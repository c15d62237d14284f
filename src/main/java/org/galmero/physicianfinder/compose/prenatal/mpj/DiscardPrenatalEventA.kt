/*
 * Event handler that ignores every MpjUiEvent passed to it. Calling it has no effect.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent

private object DiscardPrenatalEventA : (MpjUiEvent) -> Unit {
    override fun invoke(event: MpjUiEvent) = accept(event)

    fun accept(event: MpjUiEvent) = Unit
}
