package org.galmero.physicianfinder.compose.widgets

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * Displays a rotating loading indicator with a centered logo image and optional loading label.
 *
 * This composable combines an animated rotating circle, a logo, and optional loading text
 * into a centered layout drawn over a translucent background. It provides a branded visual
 * indicator for loading or processing states.
 *
 * The animation rotates the indicator continuously between `from` and `to` degrees using the specified
 * `durationMillis` and `easing`. Customization includes logo scale, text style, spacing, and visibility
 * of the loading label.
 *
 * @param modifier Modifier applied to the outer [Column] container.
 * @param textModifier Modifier applied to the loading text label.
 * @param textStyle The [TextStyle] for the loading text label.
 * @param from Starting rotation angle in degrees.
 * @param to Ending rotation angle in degrees.
 * @param durationMillis Animation duration in milliseconds.
 * @param easing Easing function for the animation.
 * @param logoScale Scale factor for the logo image relative to [size].
 * @param size Size of the indicator in dp.
 * @param spacing Spacing above the indicator and below the loading text label.
 * @param color Background color of the container, drawn at 70% alpha.
 * @param showText Whether to display the loading text label.
 * @param labelRes String resource ID for the loading label text.
 * @param progressDescriptionRes String resource ID for the animated indicator content description (accessibility).
 * @param logoDescriptionRes String resource ID for the logo image content description (accessibility).
 *
 * Example usage:
 *
 * ```
 * GalmeroLoadingIndicator(
 *     showText = true
 * )
 * ```
 *
 */
@Composable
fun GalmeroLoadingIndicator(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    textStyle: TextStyle = GalmeroTypography.label,
    from: Float = 0f,
    to: Float = 360f,
    durationMillis: Int = 800,
    easing: Easing = LinearEasing,
    logoScale: Float = 0.62f,
    size: Int = 100,
    spacing: Dp = getDimens().loadingIndicatorSpacing,
    color: Color = Color.White.copy(alpha = 0.7f),
    showText: Boolean = false,
    labelRes: Int = R.string.loading_spinner_label,
    progressDescriptionRes: Int = R.string.loading_progress_indicator,
    logoDescriptionRes: Int = R.string.loading_progress_logo,
) {
    // The transition is remembered, so the angle keeps running across recompositions. With the
    // default repeat mode each cycle restarts at `from`. The default 0 to 360 over 800 ms gives
    // one full turn per 800 ms with no visible jump, because 0° and 360° look the same.
    val infiniteTransition = rememberInfiniteTransition()
    val rotateAnim by infiniteTransition.animateFloat(
        initialValue = from,
        targetValue = to,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = easing,
            ),
        )
    )

    // The background always uses 70% alpha, whatever alpha the caller gave `color`. zIndex(1f)
    // draws this overlay above siblings left at the default zIndex of 0.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color.copy(alpha = 0.7f))
            .zIndex(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The top padding sits inside the fixed size, so it shrinks the drawing area. With size
        // 100 and spacing 16 dp, the box is 100 dp wide but the content is 84 dp tall.
        Box(
            modifier = Modifier
                .size(size.dp)
                .padding(top = spacing)
        ) {
            // The ring fills the padded area and is the only part that rotates.
            Image(
                painter = painterResource(R.drawable.galmero_loading_indicator),
                contentDescription = stringResource(progressDescriptionRes),
                modifier = Modifier
                    .rotate(rotateAnim)
                    .fillMaxSize()
                    .align(Alignment.TopCenter)
            )

            // The logo stays still and is sized from `size`, not from the padded area. With the
            // defaults that is 100 × 0.62 = 62 dp, centred over the ring.
            Image(
                painter = painterResource(R.drawable.galmero_loading_image),
                contentDescription = stringResource(logoDescriptionRes),
                modifier = Modifier
                    .size((size * logoScale).dp)
                    .align(Alignment.Center)
            )
        }

        if (showText) {
            // IntrinsicSize.Max lets the label take its widest single-line width. The bottom
            // padding of `spacing` mirrors the spacing above the indicator.
            Text(
                text = stringResource(labelRes),
                modifier = textModifier
                    .width(IntrinsicSize.Max)
                    .padding(top = getDimens().loadingTextPadding, bottom = spacing),
                style = textStyle
            )
        } else {
            // Without a label, a square of `spacing` takes the place of the text's bottom padding.
            Spacer(modifier = Modifier.size(spacing))
        }
    }
}
