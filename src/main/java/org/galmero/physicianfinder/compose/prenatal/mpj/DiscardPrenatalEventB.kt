/*
 * No-op MpjUiEvent handler: invoke forwards to accept, and accept returns Unit and does nothing.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent

private object DiscardPrenatalEventB : (MpjUiEvent) -> Unit {
    override fun invoke(event: MpjUiEvent) = accept(event)

    fun accept(event: MpjUiEvent) = Unit
}
