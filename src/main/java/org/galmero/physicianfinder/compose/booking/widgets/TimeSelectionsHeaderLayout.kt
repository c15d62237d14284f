/*
 * Draws a full-width header for picking booking times, with a back arrow, a middle group made of a
 * calendar icon and a label, and a forward arrow. The caller holds all the state: it passes
 * whether each arrow is enabled and the callbacks, and this composable only forwards taps to them.
 * Each arrow's flag controls both its tint alpha and whether it gets a click handler.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getTypography
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.enabledAlpha

/**
 * Both enabled flags default to false, so a caller that passes only callbacks gets two inert
 * arrows. The middle group has no flag and can always be clicked.
 */
@Composable
fun TimeSelectionsHeaderLayout(
    modifier: Modifier = Modifier,
    isPreviousEnabled: Boolean = false,
    onPreviousClick: () -> Unit = {},
    isNextEnabled: Boolean = false,
    onNextClick: () -> Unit = {},
    onSeeAllClick: () -> Unit = {}
) {
    // The string is read here because the semantics lambda below is not a composable context and
    // cannot call stringResource itself.
    val seeAllLabel = stringResource(id = R.string.booking_see_all_calendar_days)
    // Both arrows use this colour, and each makes its own copy with the alpha from its flag, so
    // one arrow's state never changes the other's tint.
    val arrowColor = colorResource(id = R.color.arrow_enabled)

    // SpaceBetween pushes the arrows to the two ends. Because both arrows share headerItemSize,
    // the middle group sits centred between them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .fsTag("#nextThreeDays_nav"),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Arrows are dimmed and not clickable while disabled
        Icon(
            imageVector = Icons.Filled.ChevronLeft,
            contentDescription = stringResource(id = R.string.booking_see_previous_day),
            modifier = Modifier
                .size(getDimens().headerItemSize)
                .padding(start = getDimens().headerSpacing)
                .conditional(isPreviousEnabled) { clickable { onPreviousClick() } },
            tint = arrowColor.copy(alpha = enabledAlpha(isPreviousEnabled))
        )

        // The height matches the arrows' headerItemSize so the three items line up. The click
        // handler and description sit on this row, which makes the icon and label one tap target
        // announced as seeAllLabel.
        Row(
            modifier = Modifier
                .height(getDimens().headerItemSize)
                .clickable { onSeeAllClick() }
                .semantics { contentDescription = seeAllLabel },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This icon has no description of its own, so screen readers rely on the row's
            // description instead.
            Icon(
                imageVector = Icons.Filled.DateRange,
                contentDescription = "",
                modifier = Modifier.padding(getDimens().headerSpacing),
                tint = colorResource(id = R.color.arrow_enabled)
            )
            // The style starts from the theme's subtitle1 and overrides its size, weight, font
            // family and letter spacing, drawing the text in gray at 80% opacity.
            Text(
                text = stringResource(id = R.string.next_3_days),
                modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = getTypography().subtitle1.copy(
                    color = colorResource(id = R.color.specialty_dark_gray).copy(alpha = 0.8f),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = workSansFamily,
                    letterSpacing = 0.01.em
                )
            )
        }

        // This arrow mirrors the previous one, so keep their size, padding and tint in step when
        // changing either.
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = stringResource(id = R.string.booking_see_next_day),
            modifier = Modifier
                .size(getDimens().headerItemSize)
                .padding(start = getDimens().headerSpacing)
                .conditional(isNextEnabled) { clickable { onNextClick() } },
            tint = arrowColor.copy(alpha = enabledAlpha(isNextEnabled))
        )
    }
}
