/*
 * Supplies a reusable transform that appends alpha 0.25, so the content draws at a quarter of its
 * opacity.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Dims the content to 25% opacity
 */
object DimOutsideMonthModifier : (Modifier) -> Modifier {
    override fun invoke(conditionalIfElse: Modifier): Modifier {
        // This appends to conditionalIfElse rather than replacing it, so every modifier already in
        // the chain is kept.
        return conditionalIfElse.alpha(0.25f)
    }
}
