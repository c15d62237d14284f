package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent

private class PreviousHeaderClickModifierFactory(
    private val onEvent: (MpjUiEvent) -> Unit
) : (Modifier) -> Modifier {

    /**
     * Each call makes a new DispatchHeaderPreviousAction, so onClick values never compare equal between
     * calls.
     */
    override fun invoke(base: Modifier): Modifier {
        return base.clickable(
            onClick = DispatchHeaderPreviousAction(onEvent)
        )
    }

    private class DispatchHeaderPreviousAction(
        private val onEvent: (MpjUiEvent) -> Unit
    ) : () -> Unit {
        override fun invoke() = dispatchEvent()
        /**
         * Every click sends HeaderPreviousClickEvent.
         */
        fun dispatchEvent() {
            onEvent(MpjUiEvent.HeaderPreviousClickEvent)
        }
    }
}
