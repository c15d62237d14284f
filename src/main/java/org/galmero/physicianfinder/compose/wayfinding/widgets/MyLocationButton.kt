/*
 * Draws a round, white, shadowed button with a crosshair icon that is filled when isActive is true
 * and empty otherwise, tinted with color, and calls onClick on each tap.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroThemeHolder
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import timber.log.Timber

@Composable
fun MyLocationButton(
    modifier: Modifier = Modifier,
    isActive:Boolean,
    size: Dp =  GalmeroThemeHolder.dimens.myLocationButtonSize,
    color: Color = GalmeroColorPalette.ink,
    onClick:() -> Unit = {}
){

    // The icon is chosen from isActive on every recomposition, so the caller owns the active state
    // and the button keeps none of its own.
    val buttonIconRes by rememberUpdatedState(if(isActive) R.drawable.crosshairs else R.drawable.crosshairs_empty)

    // Keyed on isActive, this logs once on first composition and again only when the flag changes,
    // not on every recomposition.
    LaunchedEffect(isActive) {
        Timber.d("MyLocationButton | Icon updated: $isActive")
    }

    val shadowColor = Color.Black.copy(alpha = 0.25f)

    // The shadow is applied before the clip so it stays visible outside the circle. The clip comes
    // before the background and clickable, so the white fill and the press ripple both stay
    // circular.
    Box(modifier = modifier
        .size(size)
        .shadow(elevation = 7.dp, shape = CircleShape, ambientColor = shadowColor, spotColor = shadowColor)
        .clip(CircleShape)
        .background(Color.White)
        .clickable {
            onClick.invoke()
        },
        contentAlignment = Alignment.Center
    ) {
        // The content description stays the same whether the icon is filled or empty.
        Icon(
            painter = painterResource(id = buttonIconRes),
            contentDescription = stringResource(id = R.string.cd_wayfinding_current_location_cta),
            tint = color
        )
    }
}
