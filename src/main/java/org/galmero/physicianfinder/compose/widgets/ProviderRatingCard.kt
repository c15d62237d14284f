/*
 * Lays out a star rating followed by a review count on one vertically centred row. The caller's
 * modifier styles only the row, while the children build their own modifiers, so it never reaches
 * the rating view or the label.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily

@Composable
fun ProviderRatingCard(
    modifier: Modifier = Modifier,
    rating: Float = 5.0f,
    reviews: Int = 0
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The rating is passed straight through with no clamping, so any float, the 5.0 default
        // included, reaches the rating view unchanged.
        RatingsView(
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            rating = rating
        )
        Text(
            text = pluralStringResource(R.plurals.provider_reviews_label, reviews, reviews),
            modifier = Modifier.padding(start = getDimens().reviewsLabelStartPadding),
            style = GalmeroTypography.titleMedium.copy(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontFamily = workSansFamily,
                lineHeight = 22.4.sp
            )
        )
    }
}
