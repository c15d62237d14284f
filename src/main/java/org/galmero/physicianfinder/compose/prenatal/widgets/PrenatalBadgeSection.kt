/*
 * Renders a badge section with two rows. The first row holds a header and a link that reports
 * ViewBadgesClicked. The second row shows up to three badge images, and tapping one reports
 * BadgeClicked with its item. Nothing is drawn when the list is empty, and unused slots are padded
 * so each badge keeps one third of the row width. All events leave through the single onEvent
 * callback, which does nothing by default.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.prenatal.mpj.widgets.FirebaseImageLayout
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.getHyperLinkSpanStyle
import org.galmero.physicianfinder.compose.widgets.ClickableLink

@Composable
fun PrenatalBadgeSection(
    modifier: Modifier = Modifier,
    header: String,
    link: String,
    content: List<BadgeItem>,
    onEvent: (PrenatalUiEvent) -> Unit = {}
) {
    // maxItems sets the slot count for the padding loop, while the take call below uses a literal
    // 3, so both must change together to keep the widths consistent.
    val maxItems = 3


    // An empty list hides the whole section, header and link included, rather than showing a
    // header over blank slots.
    if (content.isNotEmpty()) {
        Column(
            modifier = modifier.padding(horizontal = getDimens().horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(getDimens().itemSpacing),
            horizontalAlignment = Alignment.Start
        )
        {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width the link leaves, so a long header wraps
                // instead of pushing the link out of the row.
                Text(
                    modifier = Modifier.weight(1f).applyFsTag(tag = "#mpjBadges"),
                    text = header,
                    style = GalmeroTypography.headlineSmall.copy(
                        color = GalmeroColorPalette.blush,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = workSansFamily,
                        letterSpacing = TextUnit(0.01f, TextUnitType.Em),
                        lineHeight = 26.4.sp
                    )
                )
                // Tapping the link only emits ViewBadgesClicked, and whatever handles onEvent
                // decides what happens next.
                ClickableLink(
                    modifier = Modifier.applyFsTag("#mpjViewBadges_cta"),
                    text = link,
                    onClick = { onEvent(PrenatalUiEvent.ViewBadgesClicked) },
                    style = getHyperLinkSpanStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        underline = true
                    )
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(getDimens().horizontalPadding)
            ) {
                // Items past the third are dropped, so with five badges only the first three are
                // shown.
                val validBadgeItems = content.take(3)

                validBadgeItems.forEach { item ->

                    Box(
                        modifier = Modifier.weight(1f).aspectRatio(0.9733807f).applyFsTag(tag = "#mpjBadge_card")
                    ) {
                        // The image comes from the medium enabled asset, and a null anywhere in
                        // that chain passes null. The same loading drawable serves as both the
                        // placeholder and the error image.
                        FirebaseImageLayout(
                            modifier = Modifier.clickable {
                                // The event carries the tapped item, so the handler knows which
                                // badge was chosen.
                                onEvent(PrenatalUiEvent.BadgeClicked(item))
                            },
                            image = item.imageAssets?.medium?.enabled,
                            placeholderRes = R.drawable.galmero_loading_image,
                            errorRes = R.drawable.galmero_loading_image,
                        )
                    }
                }
                // Fill the remaining slots so the badges keep the same width when fewer are shown
                if (validBadgeItems.size < maxItems) {
                    repeat(maxItems - validBadgeItems.size) {
                        // Each spacer matches a card's weight and aspect ratio. With one badge,
                        // two spacers are added, and the badge still takes a third of the row at
                        // its usual height.
                        Spacer(modifier = Modifier.weight(1f).aspectRatio(0.9733807f))
                    }
                }
            }
        }
    }
}
