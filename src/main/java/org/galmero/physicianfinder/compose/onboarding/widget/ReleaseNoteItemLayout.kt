/*
 * Shows one release-note entry as a row, with a Firebase-loaded image on the left and a column of
 * title and description on the right. Both texts go through ReleaseNoteText, which draws nothing
 * for null or empty text, so an entry missing either one shows fewer lines rather than a blank
 * gap. All spacing and the image size come from a single getDimens() lookup.
 */
package org.galmero.physicianfinder.compose.onboarding.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.firestore.ReleasePageItemUI

@Composable
fun ReleaseNoteItemLayout(
    modifier: Modifier = Modifier,
    releaseItem: ReleasePageItemUI
) {
    // Read once so that every padding and the image size below come from the same dimension set.
    val dimen = getDimens()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = dimen.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // A null title reaches FirebaseImage as an empty string, but the image and SVG URLs
            // are passed unchanged, nulls included. The chained paddings affect separate sides, so
            // they do not add up: start is medium, end is large, and top and bottom are each
            // medium.
            FirebaseImage(
                modifier = Modifier
                    .padding(start = dimen.medium)
                    .padding(end = dimen.large)
                    .padding(vertical = dimen.medium),
                title = releaseItem.title ?: "",
                size = dimen.imageSize,
                imageUrl = releaseItem.imageUrl,
                svgUrl = releaseItem.svgUrl
            )

            // Has no width modifier, so the Row gives this column the width left over after the
            // image has been measured.
            Column (
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // The bottom padding belongs to ReleaseNoteText's own Column. If the title is null
                // or empty, that call returns early, so the padding disappears too and the
                // description sits directly beside the image.
                ReleaseNoteText(
                    modifier = Modifier.padding(bottom = dimen.medium),
                    text = releaseItem.title,
                    style = GalmeroTypography.bodySemiBold
                        .copy(
                            color = GalmeroColorPalette.lightGrey,
                            fontWeight = FontWeight.Normal,
                            fontFamily = workSansFamily,
                            lineHeight = 20.8.sp,
                            letterSpacing = 0.04.em
                        )
                )

                // Carries no padding of its own, so the gap between title and description comes
                // only from the title's bottom padding. This style uses a tighter line height than
                // the title, with Medium weight and wider letter spacing.
                ReleaseNoteText(
                    text = releaseItem.description,
                    style = GalmeroTypography.bodyRegular
                        .copy(
                            color = GalmeroColorPalette.lightGrey,
                            fontWeight = FontWeight.Medium,
                            fontFamily = workSansFamily,
                            lineHeight = 16.8.sp,
                            letterSpacing = 0.07.em
                        )
                )
            }
        }
    }
}
