/*
 * Reads imagePath, name and primarySpecialty from a ProviderUI and lays them out as an avatar next
 * to a text column, all centred vertically.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI

/** The provider being booked: avatar, name and primary specialty. A null provider shows nothing. */
@Composable
fun ProviderSummary(provider: ProviderUI?, modifier: Modifier = Modifier) {
    // The early return reserves no padding or height, so callers see no gap where the summary
    // would be.
    provider ?: return
    Row(
        modifier = modifier.fillMaxWidth().padding(getDimens().base),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircleAvatarImage(imageUrl = provider.imagePath, placeholderRes = R.drawable.img_physician_placeholder)
        // The same base dimension pads the whole row and separates the text from the avatar, so
        // changing it moves both.
        Column(modifier = Modifier.padding(start = getDimens().base)) {
            // A null name becomes empty text, which still takes one line of height, so the layout
            // keeps its shape.
            Text(
                text = provider.name.orEmpty(),
                style = GalmeroTypography.headerText.copy(
                    color = GalmeroColorPalette.primaryTextColor,
                    fontWeight = FontWeight.Medium,
                ),
            )
            // Unlike the name, a null specialty removes the second line entirely rather than
            // showing it blank.
            provider.primarySpecialty?.let {
                Text(
                    text = it,
                    style = GalmeroTypography.secondaryText.copy(color = colorResource(R.color.secondary_grey_subdued)),
                )
            }
        }
    }
}
