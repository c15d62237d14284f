/*
 * Draws one tappable list row for the account screens: a round icon badge, a label and an optional
 * chevron, with a divider underneath. The outer Column handles the tap and the spacing, the inner
 * Row lines up the row's contents, and every spacing value except the badge sizes comes from
 * getDimens().
 */
package org.galmero.physicianfinder.compose.account.sharecare.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.widgets.CircularBadge

/**
 * modifier styles the whole item, while badgeModifier is handed only to the badge. With the
 * defaults, the label is empty and the row shows the replay icon on a light grey badge.
 */
@Composable
fun RealAgeTestItemLayout(
    modifier: Modifier = Modifier,
    label: String = "",
    badgeModifier: Modifier = Modifier,
    showChevron: Boolean = true,
    badgeBackground: Color = Color.LightGray,
    badgeContent: Color = Color.Transparent,
    iconRes: Int = R.drawable.ic_replay,
    onClick: () -> Unit = {},
) {
    // The padding comes before clickable in the chain, so the top spacing sits outside the tap
    // area. A tap anywhere below it, including on the divider, calls onClick.
    Column(
        modifier = modifier.fillMaxWidth().padding(top = getDimens().verticalSpacing()).clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The minimum height keeps rows with short labels the same height, and the badge, text and
        // chevron stay centred in it.
        Row(
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = getDimens().rowMinHeight()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,

            ) {
            // The 42dp badge and 20dp icon are fixed sizes that do not follow getDimens().
            CircularBadge(
                badgeModifier,
                size = 42.dp,
                iconSize = 20.dp,
                backgroundColor = badgeBackground,
                iconTint = badgeContent,
                iconRes = iconRes
            )


            // weight(1f) gives the label all the width left after the badge, which pushes the
            // chevron to the far end. A long label wraps instead of pushing the chevron out.
            Text(

                modifier = Modifier
                    .weight(1f)
                    .padding(start = getDimens().textStartPadding()),
                text = label,
                color = GalmeroColorPalette.lightGrey,
                style = GalmeroTypography.labelStyle.copy(fontFamily = workSansFamily)
            )
            if (showChevron) {
                // The chevron has an empty description and uses the label's light grey tint.
                Image(

                    modifier = Modifier.padding(horizontal = getDimens().iconPadding()),
                    painter = painterResource(R.drawable.ic_settings_chevron),
                    contentDescription = "",
                    alignment = Alignment.CenterEnd,
                    colorFilter = ColorFilter.tint(
                        color = GalmeroColorPalette.lightGrey,
                    )

                )
            }
        }
        // The divider runs the full item width beneath the row and is separated from it by the
        // same vertical spacing used at the top.
        val separatorColor = colorResource(R.color.separator_gray)
        val separatorThickness = getDimens().dividerThickness()
        HorizontalDivider(
            modifier = Modifier.padding(top = getDimens().verticalSpacing()),
            thickness = separatorThickness, color = separatorColor
        )
    }
}
