/*
 * Supplies a reusable transform that appends alpha 1, which adds no dimming to the content.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Makes the content fully opaque
 */
object OpaqueModifierIfElse : (Modifier) -> Modifier {
    override fun invoke(conditionalIfElse: Modifier): Modifier {
        // alpha(1f) does not undo a lower alpha set earlier in the chain.
        return conditionalIfElse.alpha(1f)
    }
}
