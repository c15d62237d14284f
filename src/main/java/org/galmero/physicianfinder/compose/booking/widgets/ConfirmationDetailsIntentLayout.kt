/*
 * Renders one confirmation row with a small rounded card on the left and a text column on the
 * right. The card holds a tinted icon, and the column holds a header, a caller-supplied content
 * slot and, optionally, a tappable link. All spacing and sizes come from getDimens(), so the row's
 * layout follows whatever dimension set that call returns. Only the link reacts to taps: onClick
 * is wired to ClickableLink alone, and the icon card and header are not clickable.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroTypography

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.getHyperLinkSpanStyle
import org.galmero.physicianfinder.compose.widgets.ClickableLink

/**
 * intentText is the visible label of the link, while linkText never appears as text and only feeds
 * the icon's content description. icon defaults to the app icon drawable, and content defaults to
 * drawing nothing.
 */
@Composable
fun ConfirmationDetailsIntentLayout(
    headerText: String,
    intentText: String,
    modifier: Modifier = Modifier,
    showLink: Boolean = true,
    onClick: () -> Unit = {},
    linkText: String = "",
    @DrawableRes icon: Int = R.drawable.galmero_icon,
    content: @Composable () -> Unit = {},
) {
    // The caller's modifier comes first in the chain, so anything it adds applies outside the
    // full-width sizing and the two padding layers added here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = getDimens().sectionTopPadding)
            .padding(horizontal = getDimens().horizontalPadding),
    ) {
        // The card has a fixed square size from iconCardSize, so it does not stretch with the row;
        // the Column beside it takes the remaining width.
        Card(
            modifier = Modifier.size(getDimens().iconCardSize),
            shape = RoundedCornerShape(getDimens().cardCornerRadius),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.background_light_gray)),
            elevation = CardDefaults.cardElevation(defaultElevation = getDimens().cardElevation),
        ) {
            // linkText is used as the icon's content description
            Image(
                painter = painterResource(icon),
                contentDescription = linkText,
                modifier = Modifier.padding(getDimens().iconPadding),
                colorFilter = ColorFilter.tint(colorResource(R.color.default_selector)),
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = getDimens().contentPadding),
        ) {
            Text(
                text = headerText,
                modifier = Modifier.fillMaxWidth(),
                style = GalmeroTypography.bodyLarge.copy(
                    color = GalmeroColorPalette.primaryTextColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = workSansFamily,
                    letterSpacing = 0.01.em,
                ),
            )
            // The caller's content is placed between the header and the link, so extra details
            // passed in always appear under the header and above the link.
            content()
            // When showLink is false, intentText and onClick have no effect, and the column ends
            // after content.
            if (showLink) {
                ClickableLink(
                    modifier = Modifier.padding(top = getDimens().itemSpacing),
                    text = intentText,
                    onClick = onClick,
                    style = getHyperLinkSpanStyle().copy(fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}
