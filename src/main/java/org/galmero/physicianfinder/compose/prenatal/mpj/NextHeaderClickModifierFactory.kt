package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent

private class NextHeaderClickModifierFactory(
    private val onEvent: (MpjUiEvent) -> Unit
) : (Modifier) -> Modifier {

    /**
     * Each call makes a new DispatchHeaderNextAction, so onClick values never compare equal between
     * calls.
     */
    override fun invoke(base: Modifier): Modifier {
        return base.clickable(
            onClick = DispatchHeaderNextAction(onEvent)
        )
    }

    private class DispatchHeaderNextAction(
        private val onEvent: (MpjUiEvent) -> Unit
    ) : () -> Unit {
        override fun invoke() = dispatchEvent()
        /**
         * Every click sends HeaderNextClickEvent.
         */
        fun dispatchEvent() {
            onEvent(MpjUiEvent.HeaderNextClickEvent)
        }
    }
}
