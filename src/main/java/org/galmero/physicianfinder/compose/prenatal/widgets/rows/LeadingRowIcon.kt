/*
 * Draws a drawable resource as a small icon with the palette's icon tint and the sm dimension as
 * its size. DateTimeRow, LocaleRowSection and RegistrationRow each use it as their leading icon.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets.rows

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import org.galmero.physicianfinder.compose.resources.getDimens

@Composable
fun LeadingRowIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
) {
    // The caller's modifier comes first in the chain, so any size it already sets takes precedence
    // over the sm size added here.
    Icon(
        painter = painterResource(iconResId),
        contentDescription = "",
        modifier = modifier.size(getDimens().sm),
        tint = GalmeroColorPalette.iconTint
    )
}
