/*
 * Shows the destination card during active navigation: a sky-coloured rounded row with the
 * destination's title, optional subtitle and optional suite stacked on the left, and an
 * end-navigation pill button on the right. Nothing is drawn until a detail model is supplied. The
 * button's tap is passed straight to the caller's onEndNavigation lambda, so the screen that owns
 * the navigation state decides what ending means. The String.TextItem extension draws each text
 * line with the style it is given.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.detailTextColor
import org.galmero.physicianfinder.compose.resources.endButtonColor
import org.galmero.physicianfinder.compose.uimodels.common.PillUi
import org.galmero.physicianfinder.compose.uimodels.common.Trigger
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.formatTagPattern
import org.galmero.physicianfinder.compose.widgets.PillButton

/**
 * Stateless: all content comes from detail, and the only output is the onEndNavigation callback,
 * which runs each time the button fires.
 */
@Composable
fun NavigationDetailLayout(
    modifier: Modifier = Modifier,
    detail: POIDetailUi? = null,
    onEndNavigation: () -> Unit = {},
) {
    // A null detail emits no composable at all, so the caller's modifier is not applied and no
    // space is taken.
    detail?.let {
        Row(
            modifier = modifier
                .background(
                    GalmeroColorPalette.sky,
                    RoundedCornerShape(getDimens().cornerRadius),
                )
                .fillMaxWidth()
                .padding(getDimens().contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One base style is shared by all three text lines. The title copies it again to force
            // Normal weight, while subtitle and suite keep the weight of bodyLarge.
            val textStyle = GalmeroTypography.bodyLarge.copy(
                color = detailTextColor,
                fontFamily = GalmeroTypography.fontFamily,
                lineHeight = 19.2.sp
            )
            // weight(1f) gives the text column all the width left after the button is measured, so
            // long titles wrap instead of pushing the button off the card. The end padding keeps
            // the text from touching the button.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = getDimens().itemSpacing),
                verticalArrangement = Arrangement.spacedBy(getDimens().itemSpacing)
            ) {
                it.title.TextItem(
                    textStyle = textStyle.copy(fontWeight = FontWeight.Normal)
                )
                // Subtitle and suite are each optional. A null one is skipped, and spacedBy only
                // puts its gap between lines that are actually drawn.
                it.subTitle?.let { subTitle ->
                    subTitle.TextItem(
                        textStyle = textStyle
                    )
                }
                it.suite?.let { suite ->
                    suite.TextItem(
                        textStyle = textStyle
                    )
                }
            }

            // The button is aligned to the bottom of the row rather than centred, so a multi-line
            // address keeps it low beside the last lines. The anonymous Trigger adapts the plain
            // lambda to the handler PillButton expects.
            PillButton(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .applyFsTag(it.fsTag.formatTagPattern("#%s_stopnav")),
                buttonMinWidth = 90.dp,
                buttonHeight = 52.dp,
                contentPadding = getDimens().contentPadding,
                model = PillUi(
                    text = stringResource(R.string.cd_wayfinding_end_nav),
                    isActive = true,
                    activeColor = endButtonColor,
                    borderColor = endButtonColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    icon = R.drawable.close,
                    iconActiveTint = GalmeroColorPalette.sky,
                    handler = object : Trigger { override fun fire() = onEndNavigation() }
                )
            )
        }
    }
}

/**
 * This is a thin wrapper that draws the receiver string as Text with the given modifier and style.
 * textStyle has no default, so each call site chooses the look.
 */
@Composable
fun String.TextItem(
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
) {
    Text(
        text = this,
        modifier = modifier,
        style = textStyle
    )
}
