/*
 * Draws a fixed-height purple toolbar for a location profile, with a back arrow, a round location
 * avatar and the location name in one vertically centred row. The caller supplies all data, and
 * the only output is onBackSelected, run when the arrow is tapped. A null location name becomes an
 * empty string both for the visible text and for the avatar's content description.
 */
package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.widgets.CircleAvatarImage

@Composable
fun LocationProfileToolbar(
    modifier: Modifier = Modifier,
    locationName: String? = null,
    imageUrl: String? = null,
    onBackSelected: () -> Unit = {}
) {
    // The caller's modifier reaches only this column. The Box, the Row and every child start from
    // a fresh Modifier, and the height is fixed at toolbarHeight whatever the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(getDimens().toolbarHeight)
            .background(GalmeroColorPalette.purple500)
    ) {
        // The Box fills the column, which lets the row span the full toolbar height so
        // CenterVertically centres its children within it.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = getDimens().spacingMedium
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The semantics block comes before size and clickable in the chain and marks the
                // arrow as a button for accessibility services. A tap calls onBackSelected.
                Image(
                    painter = painterResource(R.drawable.ic_back_arrow),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier.semantics {
                        role = Role.Button
                    }
                        .size(getDimens().toolbarBackIconSize)
                        .clickable { onBackSelected() },
                    contentScale = ContentScale.Fit
                )
                // The location name is inserted into the avatar's content description through a
                // format string.
                CircleAvatarImage(
                    modifier = Modifier.padding(start = getDimens().spacingLarge),
                    imageUrl = imageUrl,
                    size = getDimens().toolbarAvatarSize,
                    borderWidth = getDimens().spacingExtraSmall,
                    contentDescription = stringResource(R.string.cd_location_image, locationName ?: ""),
                    placeholderRes = R.drawable.ic_default_location
                )
                // The name is capped at two lines and then ellipsized. A letterSpacing of -0.01em
                // at 22sp tightens each character gap by 0.22sp.
                Text(
                    text = locationName ?: "",
                    modifier = Modifier.padding(start = getDimens().spacingMedium),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = GalmeroTypography.labelLarge.copy(
                        color = GalmeroColorPalette.white,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Normal,
                        fontStyle = FontStyle.Normal,
                        fontFamily = workSansFamily,
                        letterSpacing = (-0.01).em
                    )
                )
                // The weighted spacer takes whatever width is left after the arrow, avatar and
                // text, which keeps them packed at the start. The Row measures unweighted children
                // first, so a long name is sized before the spacer, and the spacer can shrink to
                // zero.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
