package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI

/**
 * One booking choice on the patient details form, on the review tile: the department's name and
 * address, or the time slot's day and time. The location tile is clickable only while
 * [showLocationDetails] (more than one location to change to).
 */
@Composable
fun BookingSummaryItem(
    modifier: Modifier = Modifier,
    icon: Pair<Int, Int>,
    department: DepartmentUI? = null,
    showLocationDetails: Boolean = true,
    timeSlot: TimeSlotUI? = null,
    onClick: () -> Unit = {},
) {
    ReviewInfoTileLayout(iconInfo = icon, modifier = modifier, enabled = showLocationDetails, onClick = onClick) {
        Column {
            val title = department?.name ?: timeSlot?.let { formatScheduleDate(it.dateTime.toLocalDate()) }.orEmpty()
            val detail = department?.displayAddress() ?: timeSlot?.getFormattedTime().orEmpty()
            Text(
                text = title,
                style = GalmeroTypography.primaryText.copy(
                    color = GalmeroColorPalette.primaryTextColor,
                    fontWeight = FontWeight.Medium,
                ),
            )
            Text(
                text = detail,
                style = GalmeroTypography.secondaryText.copy(color = colorResource(R.color.secondary_grey_subdued)),
            )
        }
    }
}
