/*
 * Draws a speaker icon toggle on a rounded sky-colored background inside a 36dp-high column. The
 * button holds no state of its own. It shows whatever isAudioEnabled the caller passes and reports
 * the requested value through onToggle, so the caller must store that value and recompose for the
 * icon to change.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * With the defaults, the enabled speaker is shown and a tap changes nothing, because the empty
 * onToggle never updates isAudioEnabled.
 */
@Composable
fun VoiceToggleButton(
    modifier: Modifier = Modifier,
    isAudioEnabled: Boolean = true,
    onToggle: (Boolean) -> Unit = {}
) {
    // Fixes the height at 36dp, and the column takes the width of the button inside it.
    Column(
        modifier = modifier.height(36.dp)
    ) {
        // IconToggleButton passes the negated checked value, so a tap while enabled calls
        // onToggle(false).
        IconToggleButton(
            checked = isAudioEnabled,
            onCheckedChange = { onToggle(it) },
            modifier = Modifier.background(
                color = GalmeroColorPalette.sky,
                shape = RoundedCornerShape(getDimens().extraSmallSpace)
            )
        ) {
            // Each state picks its own drawable, tint and content description, and the enabled
            // state uses the palette's mint tint.
            if (isAudioEnabled) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_speaker_enabled),
                    contentDescription = "Sound On",
                    tint = GalmeroColorPalette.mint,
                )
            } else {
                // The disabled tint comes from a color resource rather than GalmeroColorPalette,
                // so it is resolved through Android resources during composition.
                Icon(
                    painter = painterResource(id = R.drawable.ic_speaker_disabled),
                    contentDescription = "Sound Off",
                    tint = colorResource(id = R.color.specialty_dark_gray),
                )
            }
        }
    }
}
