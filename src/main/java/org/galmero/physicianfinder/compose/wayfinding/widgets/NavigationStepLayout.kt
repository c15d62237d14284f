/*
 * Draws the current turn-by-turn instruction as a rounded banner on stepBackgroundColor, with an
 * optional direction icon followed by the instruction text, both in sky colour. The step model
 * comes from the caller, and when it is null nothing is composed. Content is centred horizontally,
 * so a short instruction sits in the middle of the banner.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.stepBackgroundColor

/**
 * Stateless and without callbacks, it redraws whenever the caller passes a new step.
 */
@Composable
fun NavigationStepLayout(
    modifier: Modifier = Modifier,
    step: com.evvera.model.ui.NavigationalDirectionUi? = null
) {
    step?.let {
        // Modifier order matters here. background comes before padding, so the colour fills the
        // padded area, and fillMaxWidth comes last, so the banner spans the available width with
        // its content centred inside.
        Row(
            modifier = modifier.background(
                stepBackgroundColor,
                RoundedCornerShape(getDimens().cornerRadius)
            ).padding(getDimens().contentPadding).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn only when icon is non-null and is tinted sky to match the text.
            step.icon?.let {
                // The fixed 32dp size gives icons with different intrinsic sizes the same
                // footprint. The tint recolours every drawable to sky whatever its own colours
                // are.
                Image(
                    painterResource(it),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp),
                    colorFilter = ColorFilter.tint(GalmeroColorPalette.sky)
                )
            }
            // The text is skipped when text is null. If both are null, the row still draws an empty
            // padded box.
            step.text?.let {
                // The 16dp padding on every side separates the text from the icon and adds height
                // on top of the row's contentPadding.
                Text(
                    it,
                    modifier = Modifier.padding(16.dp),
                    color = GalmeroColorPalette.sky,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 21.6.sp
                )
            }
        }
    }
}
