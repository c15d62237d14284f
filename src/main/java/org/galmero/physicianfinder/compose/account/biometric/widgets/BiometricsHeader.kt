/*
 * Builds the centered header of the biometric screens: an account header with banner, name and
 * description, then a tinted biometrics image, then an optional title. The account header's title
 * and the optional title share one text style, and spacing comes from the dimension set returned
 * by getDimens.
 */
package org.galmero.physicianfinder.compose.account.biometric.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.account.widgets.AccountHeader
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * Name, description and title all default to the same empty-description resource, but only the
 * title is checked against it; name and description are passed to AccountHeader unchanged.
 */
@Composable
fun BiometricsHeader(
    modifier: Modifier = Modifier,
    bannerRes: Int = R.drawable.galmero_banner,
    nameRes: Int = R.string.empty_description,
    descriptionRes: Int = R.string.empty_description,
    titleRes: Int = R.string.empty_description,
    tintRes: Int = R.color.biometric_default,
    imageRes: Int = R.drawable.biometrics_image,
    headerSpacing: Dp = getDimens().sectionSpacing
) {
    // The tint is applied only to the biometrics image, not to the banner.
    val tintColor: ColorFilter = ColorFilter.tint(colorResource(tintRes))
    // Starts from the body style and overrides color, size, font family and line height, giving
    // 24.5sp lines for 14sp text.
    val textStyle: TextStyle = GalmeroTypography.body.copy(
        color = GalmeroColorPalette.textColor,
        fontSize = 14.sp,
        fontFamily = GalmeroTypography.fontFamily,
        lineHeight = 24.5.sp,
    )

    // Inside apply, horizontalPadding, verticalPadding and biometricsImageHeight are read from the
    // dimension set.
    getDimens().apply {
        // The caller's modifier comes first, so the intrinsic height and horizontal padding are
        // added after whatever the caller set.
        Column(
            modifier.height(IntrinsicSize.Max).padding(horizontal = horizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AccountHeader(
                greetingTopPadding = headerSpacing,
                titleStyle = textStyle,
                titleResId = nameRes,
                subtitleResId = descriptionRes,
                bannerImageResId = bannerRes,
            )
            Column(
                Modifier.padding(vertical = verticalPadding),
            ) {
                // Only the height is fixed here, and the content description reuses the splash
                // screen's string.
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = stringResource(R.string.splash_screen_content_description),
                    modifier = Modifier.height(biometricsImageHeight),
                    colorFilter = tintColor
                )
            }
            // The title is only shown when a real string resource was passed in
            AnimatedVisibility(titleRes != R.string.empty_description) {
                Text(
                    text = stringResource(titleRes),
                    style = textStyle
                )
            }
        }
    }
}
