/*
 * A single do-nothing event handler that MPJDescriptionLayout uses as its default onEvent, so
 * every event passed to it is discarded.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent

object MPJDescriptionNoOpHandler : (MpjUiEvent) -> Unit {
    override fun invoke(nested: MpjUiEvent) {
    }
}
