/*
 * Stacks a banner image above an AccountGreetingText in a column as wide as its widest child. The
 * text ids and styles go to the greeting. The image, description and height go to the banner.
 */
package org.galmero.physicianfinder.compose.account.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.widgets.GalmeroBanner

/**
 * bannerHeight reaches the banner as bannerHeight.value, a bare Float count of dp rather than a
 * Dp.
 */
@Composable
fun AccountHeader(
    modifier: Modifier = Modifier,
    greetingTopPadding: Dp = getDimens().spacingLarge,
    titleStyle: TextStyle? = null,
    subtitleStyle: TextStyle? = null,
    @StringRes titleResId: Int = R.string.empty_description,
    @StringRes subtitleResId: Int = R.string.empty_description,
    @StringRes bannerDescriptionResId: Int = R.string.empty_description,
    @DrawableRes bannerImageResId: Int = R.drawable.galmero_banner,
    bannerHeight: Dp = getDimens().bannerMinHeight
) {
    // IntrinsicSize.Max sizes the column to the widest child's maximum intrinsic width, so a long
    // unwrapped title can make it wider than the banner.
    Column(
        modifier = modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier is used only on the column, not here or on the greeting.
        // Anything it adds therefore applies to the column alone.
        GalmeroBanner(
            modifier = Modifier
                .padding(top = getDimens().spacingLarge),
            height = bannerHeight.value,
            contentDescription = bannerDescriptionResId,
            image = bannerImageResId
        )

        // greetingTopPadding defaults to spacingLarge, the same gap set above the banner.
        // horizontalAlignment is not passed, so the greeting keeps its CenterHorizontally default.
        AccountGreetingText(
            modifier = Modifier.padding(top = greetingTopPadding),
            firstResId = titleResId,
            secondResId = subtitleResId,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle
        )
    }
}
