/*
 * Supplies a reusable transform that clips whatever modifier chain it receives to a circular
 * shape.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/**
 * Clips the modifier to a circle
 */
object ClipToCircleModifier : (Modifier) -> Modifier {
    override fun invoke(clickable: Modifier): Modifier {
        // Only modifiers appended after this clip, and the content itself, are clipped; earlier
        // ones are not.
        return clickable.clip(CircleShape)
    }
}
