/*
 * Supplies a reusable transform that appends alpha 1, which adds no dimming to the content.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Makes the content fully opaque
 */
object OpaqueModifier : (Modifier) -> Modifier {
    override fun invoke(clickable: Modifier): Modifier {
        // alpha(1f) does not undo a lower alpha set earlier in the chain.
        return clickable.alpha(1f)
    }
}
