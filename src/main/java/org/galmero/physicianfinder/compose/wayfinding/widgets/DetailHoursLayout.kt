/*
 * Renders a weekly opening-hours section: a title, a divider, then one row per DayHoursUi with the
 * day text on the left and, on the right, its time ranges or a closed label, stacked and
 * right-aligned. The current day is read from DateFormatter once per composition, and the row
 * whose day matches it is drawn bold. When the list is empty, nothing is drawn inside the outer
 * column. The caller's modifier is applied to the inner list column rather than the outer one, so
 * padding or sizing passed in affects only the day rows.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroThemeHolder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uimodels.common.DayHoursUi
import org.galmero.physicianfinder.compose.util.DateFormatter

@Composable
fun DetailsHoursLayout(
    modifier: Modifier= Modifier,
    dayHours: List<DayHoursUi> = listOf()
) {
    // The match is plain equality against DayHoursUi.day, so this value must use the same text
    // form as the day strings, for example "Monday" in both. Any difference in case or
    // abbreviation means no row is highlighted.
    val dayOfWeek  = DateFormatter.currentDayOfWeek()

    // Both base styles are built once per composition, and each Text copies them with only the
    // weight changed to bold or normal.
    val hoursTextStyle = GalmeroTypography.body.copy(
        color = GalmeroColorPalette.textPrimary,
        fontFamily = GalmeroTypography.fontFamily,
        lineHeight = 22.4.sp
    )
    val dayTextStyle = GalmeroTypography.label.copy(
        color = GalmeroColorPalette.textPrimary,
        fontSize = 16.sp,
        fontFamily = GalmeroTypography.fontFamily,
        lineHeight = 19.2.sp
    )

    Column (modifier = Modifier.fillMaxWidth()){
        if (dayHours != null && dayHours.isNotEmpty()) {
            //Title
            Text(modifier = Modifier.padding(GalmeroThemeHolder.dimens.spacingMedium), text = stringResource(id = R.string.wayfinding_hours_title), style = GalmeroTypography.label.copy(color = GalmeroColorPalette.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = GalmeroTypography.fontFamily, lineHeight = 21.6.sp))
            //Divider
            Divider( modifier = Modifier.padding(horizontal = GalmeroThemeHolder.dimens.spacingSmall), thickness = GalmeroThemeHolder.dimens.dividerThickness, color = colorResource(id = R.color.separator_gray))
            //Hours Detail
            Column (modifier = modifier.fillMaxWidth()) {

                // Entries are shown in list order with no sorting, and every entry, the last
                // included, is followed by its own divider.
                dayHours.forEach { it ->
                    // Today's row is highlighted
                    val fontWeight = if (dayOfWeek == it.day
                    ) FontWeight.Bold
                    else FontWeight.Normal
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(GalmeroThemeHolder.dimens.spacingMedium), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(text = it.day, style = dayTextStyle.copy(fontWeight = fontWeight))
                        Column(horizontalAlignment = Alignment.End) {
                            // When hours are not provided, the closed label is shown and
                            // timeRanges is ignored even if it holds values.
                            if (it.isHoursProvided) {
                                // The inner it shadows the outer day entry and is a single
                                // time-range string, so each range gets its own line with bottom
                                // spacing.
                                it.timeRanges.forEach {
                                    Text(text = it,  modifier= Modifier.padding(bottom = GalmeroThemeHolder.dimens.spacingSmall), style = hoursTextStyle.copy(fontWeight = fontWeight))

                                }

                            } else {
                                Text(text = stringResource(id = R.string.wayfinding_hours_closed), style = hoursTextStyle.copy(fontWeight = fontWeight))
                            }
                        }
                    }
                    // Unlike the title divider, this one has no horizontal padding, so it spans
                    // the full width of the list column.
                    Divider( thickness = GalmeroThemeHolder.dimens.dividerThickness, color = colorResource(id = R.color.separator_gray))
                }
            }

        }
    }
}
