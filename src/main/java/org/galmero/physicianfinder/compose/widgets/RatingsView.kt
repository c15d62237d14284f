/*
 * Draws a decorative star icon next to the rating value in bold, centred vertically in one row,
 * with icon size and gap taken from getDimens(). The icon is hidden from accessibility services.
 * The number carries a spoken description built from a string resource, so a screen reader
 * announces a full sentence rather than a bare number.
 */
package org.galmero.physicianfinder.compose.widgets


import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens

@Composable
fun RatingsView(modifier: Modifier = Modifier, rating: Float = 5f) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Resolved here in composable scope because stringResource is composable and cannot be
        // called inside the non-composable semantics lambda below; the rating is passed as the
        // format argument.
        val ratingDescription = stringResource(R.string.cd_rating_value, rating)
        // The empty content description marks the star as decorative, leaving the meaning to the
        // text's description.
        Image(
            painter = painterResource(id = R.drawable.ic_star_rating),
            contentDescription = "",
            modifier = Modifier
                .size(getDimens().iconSize, getDimens().iconSize)
                .align(Alignment.CenterVertically)
        )

        // String templating uses Float's toString, so the default 5f shows as "5.0", not "5".
        Text(
            text = "$rating",

            modifier = Modifier
                .padding(start = getDimens().spacing)
                .semantics {
                    // A screen reader announces the cd_rating_value sentence for the number
                    // instead of the raw digits.
                    contentDescription = ratingDescription
                },
            style = GalmeroTypography.body.copy(
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Bold,
                fontFamily = GalmeroTypography.workSansFamily
            )
        )
    }
}
