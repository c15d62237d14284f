/*
 * Draws a helper row made of a silver info icon and a silver caption, padded horizontally and
 * drawn through a graphics layer whose alpha comes from an animated float. The whole row is
 * emitted or left out according to isVisible.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography

/**
 * horizontal is a plain Float read as dp. Its default takes the numeric value of spacingMedium, so
 * padding stays in dp units.
 */
@Composable
fun GalmeroTextFieldHelper(
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    text: String = "",
    horizontal: Float = getDimens().spacingMedium.value
) {
    // The helper row is drawn only while isVisible is false
    if (!isVisible) {
        // Inside this branch isVisible is false, so the target is 1f. The animation state is
        // created when the branch enters composition and is discarded when it leaves.
        val alpha by animateFloatAsState(targetValue = if (!isVisible) 1f else 0f, label = "")
        // graphicsLayer alpha applies to the icon and the text together, and the padding is
        // applied outside that layer.
        Row(
            modifier = modifier
                .padding(horizontal = horizontal.dp)
                .graphicsLayer(alpha = alpha)
        ) {
            // The empty description leaves the icon silent for screen readers, so the caption
            // carries the meaning.
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = "",
                modifier = Modifier.size(getDimens().iconSize),
                tint = GalmeroColorPalette.silver
            )
            // The caption copies body typography but overrides its colour, font family, letter
            // spacing and line height.
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = getDimens().spacingMedium),
                style = GalmeroTypography.body.copy(
                    color = GalmeroColorPalette.silver,
                    fontFamily = workSansFamily,
                    letterSpacing = 0.sp,
                    lineHeight = 22.4.sp
                )
            )
        }
    }
}
