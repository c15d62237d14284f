/*
 * Renders a booking summary row: a tinted icon on the left, a middle column with the department's
 * name and first address line and/or a formatted date and time, and a right column of link-styled
 * actions. AppointmentInformationLayout places the three pieces with ConstraintLayout references
 * and gives the same onClick to every action it shows. AppointmentInformationSpanCTA builds each
 * action's partly colored text and makes it clickable. Which texts and actions appear depends only
 * on which of department, timeSlot and showChange are supplied.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.LightGrey
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.compose.util.formatDate
import org.galmero.physicianfinder.compose.util.formatTime

/**
 * iconInfo carries two resource ids: first is the drawable, second the string used as content
 * description. If both department and timeSlot are passed, both blocks show in the middle column,
 * and with showChange true there are two actions that share one onClick.
 */
@Composable
fun AppointmentInformationLayout(
    modifier: Modifier = Modifier
        .padding(top = getDimens().layoutPadding)
        .padding(horizontal = getDimens().layoutPadding)
        .wrapContentHeight()
        .fillMaxWidth(),
    iconInfo: Pair<Int, Int>,
    timeSlot: TimeSlotUI? = null,
    department: DepartmentUI? = null,
    showChange: Boolean? = null,
    onClick: () -> Unit = {}
) {
    ConstraintLayout(modifier = modifier) {
        // The icon, text column and action column are linked horizontally through these
        // references, with the text column between the other two.
        val (locationRef, dateRef, buttonRef) = createRefs()

        Image(
            painter = painterResource(iconInfo.first),
            contentDescription = stringResource(iconInfo.second),
            modifier = Modifier
                .padding(start = getDimens().iconPadding)
                .size(14.dp)
                .constrainAs(locationRef) {
                    // Top and bottom are tied to the text column rather than the parent, so the
                    // icon lines up vertically with the text beside it.
                    start.linkTo(parent.start)
                    end.linkTo(dateRef.start)
                    top.linkTo(dateRef.top)
                    bottom.linkTo(dateRef.bottom)
                    height = Dimension.fillToConstraints
                },
            colorFilter = ColorFilter.tint(colorResource(R.color.specialty_dark_gray))
        )

        Column(
            modifier = Modifier
                .padding(horizontal = getDimens().textPadding)
                .constrainAs(dateRef) {
                    start.linkTo(locationRef.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(buttonRef.start)
                    // fillToConstraints limits the column's width to the space left between the
                    // icon and the action column, rather than its content's natural width.
                    width = Dimension.fillToConstraints
                }
        ) {
            department?.let {
                Text(
                    text = it.name,
                    style = GalmeroTypography.bodyLarge.copy(
                        color = LightGrey,
                        fontWeight = FontWeight.Medium,
                        fontFamily = workSansFamily
                    ),
                    modifier = Modifier.fsTag("#bookingLocation")
                )
                Text(
                    text = it.displayAddressLine1,
                    style = GalmeroTypography.bodyMedium.copy(
                        color = LightGrey,
                        fontWeight = FontWeight.Normal,
                        fontFamily = workSansFamily
                    )
                )
            }

            timeSlot?.let {
                // A null from formatDate or formatTime becomes an empty string, so the resource
                // template still receives two string arguments.
                val date = formatDate(it.dateTime) ?: ""
                val time = formatTime(it.dateTime) ?: ""
                val dateTime = stringResource(R.string.booking_date_time_text, date, time)

                Text(
                    text = dateTime,
                    textAlign = TextAlign.Start,
                    style = GalmeroTypography.bodyLarge.copy(
                        color = LightGrey,
                        fontWeight = FontWeight.Medium,
                        fontFamily = workSansFamily
                    ),
                    modifier = Modifier.fsTag("#bookingDate")
                )
            }
        }

        Column(
            modifier = Modifier.constrainAs(buttonRef) {
                top.linkTo(dateRef.top)
                end.linkTo(parent.end)
            }
        ) {
            // showChange is nullable; only an explicit true shows the change action, and null acts
            // like false.
            if (department != null && showChange == true) {
                AppointmentInformationSpanCTA(stringResource(id = R.string.change), onClick)
            }

            // The update action depends only on a time slot being present, not on showChange.
            if (timeSlot != null) {
                AppointmentInformationSpanCTA(stringResource(id = R.string.update), onClick)
            }
        }
    }
}

@Composable
private fun AppointmentInformationSpanCTA(text: String, onClick: () -> Unit = {}) {
    // Only the inner characters get the link color; the first and last stay unstyled
    val annotatedString = buildAnnotatedString {
        // Example: for "Change" this appends 'C', then the colored span "hang", then 'e'.
        if (text.isNotEmpty()) append(text.first())

        withStyle(
            SpanStyle(
                color = GalmeroColorPalette.linkColor
            )
        ) {
            // For a two-character text the substring is empty, so no character gets the link
            // color.
            if (text.length > 1)
                append(text.substring(1, text.length - 1))
            else
                append(text)
        }

        if (text.isNotEmpty()) append(text.last())
    }

    // The whole text, unstyled end characters included, is the click target.
    Text(
        text = annotatedString,
        modifier = Modifier.clickable { onClick.invoke() }
    )
}
