/*
 * Renders a full-width peach row for one provider: a leading ProviderDistinctionLayout, then a
 * column with the name and specialty in white text and, only when a distinction exists, a row
 * holding a lockup image, an optional divider and the affiliate details. Every field is read
 * through safe calls on a nullable ProviderUI, so a null ui still composes, with empty texts and
 * no distinction row. All spacing comes from getDimens(), and the two texts carry fsTag markers.
 */
package org.galmero.physicianfinder.compose.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.compose.util.sanitizeSvgAsAsyncImageModel

/**
 * A composable that displays a row with provider name, primary specialty, and distinction information.
 *
 * This component shows the provider image, name and primary specialty, and, when the provider
 * has a distinction, its lockup image, an optional divider and the affiliate details.
 *
 * @param ui The ProviderUI containing provider name, specialty, and distinction information
 */
@Composable
fun ProviderDistinctionRow(ui: ProviderUI? = null) {
    // Background is applied before padding, so the peach colour also fills the padded margin
    // around the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(GalmeroColorPalette.peach)
            .padding(getDimens().contentPadding)
    ) {
        // With a null ui this receives an empty name and a null imagePath and distinction.
        ProviderDistinctionLayout(imageDescription = ui?.name.orEmpty(), lockupAltText = ui?.imagePath, distinction = ui?.distinction)
        // Start padding keeps the text column apart from the leading layout.
        Column(modifier = Modifier.padding(start = getDimens().contentPadding)) {
            // orEmpty() shows a blank line rather than the text "null" when ui or its name is
            // missing.
            Text(
                text = ui?.name.orEmpty(),
                modifier = Modifier
                    .fsTag("#providerName"),
                style = GalmeroTypography.headlineSmall.copy(
                    color = Color.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GalmeroTypography.workSansFamily
                ),
            )
            // The textSpacing top padding places the specialty below the name, and lineHeight is
            // fixed at 19.2sp.
            Text(
                text = ui?.primarySpecialty.orEmpty(),
                modifier = Modifier
                    .padding(top = getDimens().textSpacing)
                    .fsTag("#providerSpecialty"),
                style = GalmeroTypography.bodyLarge.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    fontFamily = GalmeroTypography.workSansFamily,
                    lineHeight = 19.2.sp
                )
            )
            // The whole row is skipped when ui or its distinction is null, so such providers show
            // only name and specialty.
            ui?.distinction?.let {
                Row {
                    //Image section
                    if (it.invertedLockup != null) {
                        // The sanitized SVG model goes to Coil, and ContentScale.Fit scales the
                        // lockup to the fixed lockupHeight while keeping its aspect ratio.
                        AsyncImage(
                            model = it.invertedLockup.sanitizeSvgAsAsyncImageModel(),
                            contentDescription = it.lockupAlt,
                            modifier = Modifier
                                .padding(top = getDimens().sectionSpacing)
                                .height(getDimens().lockupHeight),
                            contentScale = ContentScale.Fit
                        )
                    }

                    if (it.showAffiliateDivider) {
                        GalmeroDivider(
                            modifier = Modifier
                                .padding(horizontal = getDimens().sectionSpacing)
                                .padding(top = getDimens().sectionSpacing)
                                .height(getDimens().dividerHeight)
                                .width(1.dp),
                            color = Color.White
                        )
                    }
                    // The affiliate details render whenever a distinction exists, even without a
                    // lockup or divider, and take the same sectionSpacing top offset so they line
                    // up with them.
                    ProviderDistinctionAffiliate(
                        modifier = Modifier.padding(top = getDimens().sectionSpacing),
                        color = Color.White,
                        ui = it
                    )
                }
            }
        }
    }
}
