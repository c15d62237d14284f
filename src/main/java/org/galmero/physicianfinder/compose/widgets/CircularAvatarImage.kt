/*
 * Draws an avatar inside a bordered, elevated surface, loading a remote image when the converted
 * URL is non-empty and otherwise showing a local placeholder drawable. An optional badge is
 * overlaid at the bottom-end corner of the enclosing box. The image modifier stores its measured
 * pixel size in remembered state. When fillWidth is set, the badge is sized from that measurement
 * once it exists; before the first measurement, the fixed badgeSize is used.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImage
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.conditionalIfElse
import org.galmero.physicianfinder.compose.util.createDrawPainter
import org.galmero.physicianfinder.compose.util.pxToDp
import org.galmero.physicianfinder.compose.util.toAbsoluteUrl

/**
 * Several defaults chain to earlier parameters: placeholderColorFilter follows colorFilter,
 * placeholderAlpha follows imageAlpha, and fallbackRes follows placeholderRes, so overriding only
 * the first of each pair changes both. onClick is attached only to the badge, so it has no effect
 * when showBadge is false.
 */
@Composable
fun CircleAvatarImage(
    modifier: Modifier = Modifier,
    badgeModifier: Modifier = Modifier,
    imageUrl: String? = null,
    elevation: Dp = getDimens().avatarElevation,
    shape: Shape = CircleShape,
    size: Dp = getDimens().avatarSize,
    showBadge: Boolean = false,
    fillWidth: Boolean = false,
    badgeSize: Dp = getDimens().avatarBadgeSize,
    borderWidth: Dp = getDimens().avatarBorderWidth,
    borderColor: Color = colorResource(id = R.color.background_light_gray),
    colorFilter: ColorFilter? = null,
    placeholderColorFilter: ColorFilter? = colorFilter,
    imageAlpha: Float = 1f,
    placeholderAlpha: Float = imageAlpha,
    @StringRes contentDescriptionRes: Int? = R.string.empty_description,
    contentDescription: String? = null,
    @DrawableRes placeholderRes: Int = R.drawable.galmero_icon,
    @DrawableRes fallbackRes: Int = placeholderRes,
    onClick: (() -> Unit)? = null,
) {
    // Shadows the nullable parameter with a non-null string, and an empty result selects the local
    // placeholder branch below.
    val imageUrl = imageUrl.toAbsoluteUrl()
    // Starts at zero size, which the badge code treats as not yet measured.
    var imageHeight by remember {
        mutableStateOf(IntSize(0, 0))
    }
    // With fillWidth the image spans the available width; otherwise it is a fixed square of the
    // given size.
    val imageModifier = Modifier
        .conditionalIfElse(
            fillWidth,
            { fillMaxWidth() },
            { size(size) }
        )
        .onGloballyPositioned {
            // Writing state here after layout triggers a recomposition, which lets the badge
            // switch from the fixed size to the measured size.
            imageHeight = it.size
        }

    Box(
        modifier = modifier
            .wrapContentSize()
    ) {
        Surface(
            shape = shape,
            border = BorderStroke(borderWidth, borderColor),
            elevation = elevation,
        ) {
            if (imageUrl.isEmpty()) {
                // This branch prefers the contentDescription string and falls back to
                // contentDescriptionRes.
                Image(
                    painter = painterResource(placeholderRes),
                    contentDescription = if (!contentDescription.isNullOrEmpty()) {
                        contentDescription
                    } else {
                        contentDescriptionRes?.let { stringResource(id = it) }
                    },
                    modifier = imageModifier,
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Coil shows the placeholder painter while loading and the fallback painter if
                // loading fails. Both are wrapped by createDrawPainter so that alpha and color
                // filter apply to them.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = if (!contentDescription.isNullOrEmpty()) {
                        contentDescription
                    } else {
                        contentDescriptionRes?.let { stringResource(id = it) }
                    },
                    modifier = imageModifier,
                    placeholder = createDrawPainter(painterResource(placeholderRes), alpha = imageAlpha, colorFilter = colorFilter),
                    error = createDrawPainter(painterResource(fallbackRes), alpha = placeholderAlpha, colorFilter = placeholderColorFilter),
                    contentScale = ContentScale.Crop
                )

            }
        }

        // The badge is declared after the Surface, so it draws above the avatar within the Box.
        if (showBadge) {
            val badgeImageModifier = badgeModifier
                .align(Alignment.BottomEnd)
                .conditional(onClick != null) {
                    clickable { onClick?.invoke() }
                }

            // Example: a measured 300 by 300 px image gives (300 × 0.42).toInt() = 126 px per
            // side, which is then converted to dp; truncation drops any fraction of a pixel.
            if (fillWidth && imageHeight != IntSize(0, 0)) {
                // Badge scales with the measured image: 42% of its width and height
                val badgeHeight = (imageHeight.height * 0.42f).toInt().pxToDp()
                val badgeWidth = (imageHeight.width * 0.42f).toInt().pxToDp()
                Image(
                    painter = painterResource(id = R.drawable.ic_wmg_badge),
                    contentDescription = stringResource(id = R.string.cd_galmero_physician),
                    modifier = badgeImageModifier.size(width = badgeWidth, height = badgeHeight)
                )
            } else {
                // Used for fixed-size avatars, and for the first composition of a fillWidth avatar
                // before its size has been measured.
                Image(
                    painter = painterResource(id = R.drawable.ic_wmg_badge),
                    contentDescription = stringResource(id = R.string.cd_galmero_physician),
                    modifier = badgeImageModifier.size(badgeSize)
                )
            }

        }

    }
}
