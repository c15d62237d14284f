/*
 * Builds a centered confirmation header by stacking an illustration, a large headline and a
 * smaller label in one full-width column. The image and its content description come from fixed
 * resources, so callers can change only the two strings. The headline gets fsMask, which marks it
 * for masking in FullStory session capture, while the label text does not. Sizes, paddings and
 * spacing come from getDimens().
 */
package org.galmero.physicianfinder.compose.booking.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.fullstory.compose.fsMask
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getDimens

@Composable
fun ConfirmationHeaderLayout(
    modifier: Modifier = Modifier,
    headerText: String,
    labelText: String,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // aspectRatio(4f / 3f) comes before the padding, so the 4:3 box includes the padding. At
        // 360dp wide, for example, the box is 270dp tall. The image is drawn in the smaller inset
        // area, and ContentScale.Crop fills that area and trims whatever overflows instead of
        // letterboxing.
        Image(
            painter = painterResource(R.drawable.booking_confirmation_image),
            contentDescription = stringResource(id = R.string.cd_booking_confirmed),
            modifier = Modifier
                .aspectRatio(4f / 3f)
                .fillMaxWidth()
                .padding(top = getDimens().sectionTopPadding)
                .padding(horizontal = getDimens().imageHorizontalPadding),
            contentScale = ContentScale.Crop,
        )
        // The headline is centered, 36sp and bold, and fsMask() is applied last in its modifier
        // chain.
        Text(
            text = headerText,
            modifier = Modifier
                .padding(top = getDimens().sectionTopPadding)
                .padding(horizontal = getDimens().contentPadding)
                .fillMaxWidth()
                .fsMask(),
            textAlign = TextAlign.Center,
            style = GalmeroTypography.displaySmall.copy(
                color = GalmeroColorPalette.headingTextColor,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = workSansFamily,
                letterSpacing = 0.01.em,
            ),
        )
        // The label sits itemSpacing below the headline. Its own horizontal padding lets it wrap
        // narrower or wider than the headline.
        Text(
            text = labelText,
            modifier = Modifier
                .padding(top = getDimens().itemSpacing)
                .padding(horizontal = getDimens().labelHorizontalPadding)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = GalmeroTypography.titleLarge.copy(
                color = GalmeroColorPalette.headingTextColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = workSansFamily,
                letterSpacing = 0.01.em,
            ),
        )
    }
}
