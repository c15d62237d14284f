package org.galmero.physicianfinder.compose.util

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

/** The app's switch: a white thumb on the brand purple when on, on light grey when off. */
@Composable
fun SwitchDefaults.galmeroSwitchColors(
    checkedTrackColor: Color = GalmeroColorPalette.purple500,
): SwitchColors = colors(
    checkedThumbColor = GalmeroColorPalette.white,
    checkedTrackColor = checkedTrackColor,
    uncheckedThumbColor = GalmeroColorPalette.white,
    uncheckedTrackColor = GalmeroColorPalette.paleGrey,
    uncheckedBorderColor = GalmeroColorPalette.paleGrey,
)
