/*
 * Shows a badge's details in a modal dialog: its medium image, its description, a count of earned
 * badges against a maximum, and a scrollable strip with the small image of each earned badge.
 * BadgeDialog controls whether the dialog shows and how it closes, then passes the badge data to
 * ContentSection, which builds the dialog body. Neither function keeps state of its own. The
 * caller owns showDialog and must set it to false in onDismiss, because closing the dialog only
 * runs that callback.
 */
package org.galmero.physicianfinder.compose.widgets


import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.home.ScrollableRow
import org.galmero.physicianfinder.compose.onboarding.widget.FirebaseImage
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem

/**
 * Renders nothing while showDialog is false. The Done button, a tap outside the dialog and the
 * back action all call onDismiss, so one callback covers every way of closing. The modifier
 * parameter reaches only the title text, not the dialog itself.
 */
@Composable
fun BadgeDialog(
        modifier: Modifier = Modifier,
        showDialog: Boolean,
        badge: BadgeItem?,
        earnedBadges: List<BadgeItem>,
        maxCount : Int ,
        titleRes: Int? = null,
        labelRes: Int? = null,
        onDismiss: () -> Unit = {},
) {
        if (showDialog) {
                // White is passed as the dialog's container colour, so the dialog does not take
                // its background from the theme's default surface colour.
                val containerColor = Color.White
                AlertDialog(
                        onDismissRequest = onDismiss,
                        confirmButton = {
                                GalmeroButton(
    enabled = true,
    labelRes = R.string.done,
    onClick = onDismiss,
    containerColor = colorResource(R.color.rat_confirm_button),
    textColor = GalmeroColorPalette.confirmButtonTextColor,
    borderWidth = 1.dp,
    shape = RoundedCornerShape(getDimens().buttonCornerRadius)
)
                        },
                        title = {
                                titleRes?.let {
                                        // The title appears only when titleRes is given. With null
                                        // the title slot stays empty, but the body and the Done
                                        // button still show.
                                        Text(
                                                text = stringResource(it),
                                                modifier = modifier.fillMaxWidth(),
                                                textAlign = TextAlign.Center,
                                                style = GalmeroTypography.dialogTitle.copy(
                                                        color = GalmeroColorPalette.dialogTitleColor,
                                                        fontSize = 18.sp,
                                                        fontWeight = FontWeight.Medium,
                                                        fontFamily = workSansFamily,
                                                        letterSpacing = TextUnit(0.015f, TextUnitType.Em),
                                                        lineHeight = 21.6.sp,
                                                )
                                        )
                                }
                        },
                        text = { ContentSection(badge, earnedBadges, maxCount, labelRes,) },
                        containerColor = containerColor,
                )
        }
}

/**
 * Builds the dialog body from one badge and the list of earned badges. The badge may be null; then
 * the medium image URL becomes null and the description becomes an empty string.
 */
@Composable
fun ContentSection(
        badge: BadgeItem?,

        earnedBadges: List<BadgeItem>,
        maxCount: Int,
        labelRes: Int? = null
) {

        Column {


                var mediumImageUrl: String? = null


                // Comparing with true treats a null badge and an unearned badge the same way, so
                // both get the disabled artwork.
                if (badge?.badgeEarned == true) {
                        mediumImageUrl = badge.imageAssets?.medium?.enabled?.svgUrl
                } else {
                        // For a null badge the whole safe-call chain gives null, so FirebaseImage
                        // receives a null URL.
                        mediumImageUrl = badge?.imageAssets?.medium?.disabled?.svgUrl
                }




                FirebaseImage(
                        modifier = Modifier
                                .align(Alignment.CenterHorizontally),
                        size = getDimens().badgeImageSize,
                        imageUrl = mediumImageUrl,
                )

                // A missing description becomes an empty string. Setting showToggle to false keeps
                // the text from offering an expand or collapse control.
                GalmeroExpandableHTMLText(
                        text = badge?.description ?: "",
                        showToggle = false,
                        textStyle = TextStyle(
                                color = GalmeroColorPalette.descriptionTextColor,
                                fontSize = 14.sp,
                                lineHeight = 22.4.sp,
                                letterSpacing = 0.01.sp,
                                fontWeight = FontWeight.Normal,
                        )

                )

                // An empty Spacer with vertical padding ends up twice getDimens().extraSmallSpacing tall,
                // from top plus bottom.
                Spacer(Modifier.padding(vertical = getDimens().extraSmallSpacing))

                // Both texts take weight 1f, so each gets half the row's width. The label aligns
                // to the start of its half and the counter to the end of its half.
                Row(modifier = Modifier.fillMaxWidth()) {
                        // When labelRes is null, the label uses
                        // R.string.prenatal_badge_layout_tab_mine instead.
                        Text(
                                text = stringResource(labelRes ?: R.string.prenatal_badge_layout_tab_mine),
                                textAlign = TextAlign.Start,
                                style = GalmeroTypography.sectionLabel.copy(
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = workSansFamily,
                                        letterSpacing = TextUnit(0.015f, TextUnitType.Em),
                                        lineHeight = 21.6.sp,
                                ),
                                modifier = Modifier.weight(1f))
                        // Fills R.string.max_characters_count with the size of earnedBadges and
                        // with maxCount. For example, 3 earned badges and a maxCount of 10 pass 3
                        // and 10. Nothing here caps the count at maxCount.
                        Text(text = stringResource(
                                R.string.max_characters_count,
                                earnedBadges.count(), maxCount),
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.End,
                                style = GalmeroTypography.sectionCounter.copy(
                                        fontFamily = workSansFamily,
                                        letterSpacing = TextUnit(0.015f, TextUnitType.Em),
                                        lineHeight = 22.4.sp,
                                )
                        )

                }
                // Lays out every earned badge from left to right in a row that scrolls sideways.
                // The row sits extraSmallSpacing below the label row.
                ScrollableRow(
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.padding(top = getDimens().extraSmallSpacing),
                        content = {

                                Spacer(Modifier.width(getDimens().spacing_0dp))
                                for (badge in earnedBadges) {
                                        // Inside this loop, badge names the current earned item,
                                        // not the function's badge parameter. Each item always
                                        // shows its small enabled artwork, whether or not it is
                                        // marked earned. No size is passed here, unlike the medium
                                        // image above.
                                        FirebaseImage(
                                                imageUrl = badge.imageAssets?.small?.enabled?.svgUrl,

                                                )
                                }


                        }
                )

        }

}
