/*
 * Builds one Coil AsyncImage and derives a single shape from isCircle and padding. The shadow,
 * border and clip all use that shape, so they follow the same outline.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * An image loaded from imageUrl, in a circle or a rounded square with a border, showing
 * placeholderRes while it loads or when it fails.
 */
@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    elevation: Dp = 0.dp,
    size: Dp,
    isCircle: Boolean = false,
    borderWidth: Dp = 0.dp,
    padding: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
    @DrawableRes placeholderRes: Int,
) {
    // The padding parameter is used only as the corner radius of the square shape, so the default
    // 0 dp gives sharp corners. When isCircle is true, padding is ignored.
    val shape = if (isCircle) CircleShape else RoundedCornerShape(padding)
    // Modifier order matters. The shadow and border draw over the full fixed size, then
    // padding(borderWidth) insets the image so it never covers the border, and clip crops it to
    // the shape. With size 48 dp and borderWidth 2 dp, the image fills 44 dp.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        placeholder = painterResource(placeholderRes),
        error = painterResource(placeholderRes),
        contentScale = ContentScale.Crop,
        modifier = modifier
            .size(size)
            .shadow(elevation, shape)
            .border(borderWidth, borderColor, shape)
            .padding(borderWidth)
            .clip(shape)
    )
}
