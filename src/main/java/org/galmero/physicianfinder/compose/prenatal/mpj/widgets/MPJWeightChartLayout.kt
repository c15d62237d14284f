/*
 * Renders a nullable weight chart as a full-width vertical list of label/value rows, and draws
 * nothing when the chart is null. MPJWeightChartLayout tags the outer column with the chart's
 * uiTag. It then passes the header row to PopulateWeightChartRow with isHeader set, followed by
 * each body row in list order. PopulateWeightChartRow places the label and value at opposite ends
 * of the row and applies the row's optional background, padding, tag and text color.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJWeightChartRow
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJWeightChartUI
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.parseColorOrNull
import org.galmero.physicianfinder.compose.util.removeBottomMargin
import org.galmero.physicianfinder.compose.util.applyFsTag

@Composable
fun MPJWeightChartLayout(
    modifier: Modifier = Modifier,
    weightChart: MPJWeightChartUI?,) {
    // A null chart emits no layout at all, not even an empty column.
    weightChart?.let {
        Column(
            modifier = modifier.applyFsTag(weightChart.uiTag).fillMaxWidth()
        ) {
            // The tag and full width sit on the outer column, so this inner column adds only
            // vertical stacking.
            Column(modifier = Modifier) {
                // The header is always composed first, and a null header is simply skipped by
                // PopulateWeightChartRow.
                PopulateWeightChartRow(row = weightChart.headerRow, isHeader = true)
                // Rows appear in list order, so an empty list leaves only the header row.
                weightChart.rows.forEach { row ->
                    PopulateWeightChartRow(row = row)
                }
            }
        }
    }
}

@Composable
private fun PopulateWeightChartRow(
    row: MPJWeightChartRow?, isHeader: Boolean = false,) {
    // A null row emits nothing, so gaps in the data do not produce blank rows.
    row?.let {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .applyFsTag(row.uiTag)
                // Background is only drawn when the row defines a color
                .conditional(row.backgroundColor.isNullOrBlank().not()) {
                    // A non-blank string that fails to parse still gets a background, which falls
                    // back to white.
                    background(
                        Color.parseColorOrNull(row.backgroundColor ?: "")
                            ?: Color.White
                    )
                }.applyPadding(row.padding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Header text defaults to white and body text to GalmeroColorPalette.colorBlack when textColor is missing
            // or cannot be parsed. Both use the same 25.6sp line height, so the rows line up.
            val textStyle = if (isHeader) {
                // Only the header is bold, and its fallback text color is white.
                GalmeroTypography.body.copy(
                    color = Color.parseColorOrNull(row.textColor ?: "") ?: Color.White,
                    fontWeight = FontWeight.Bold,
                    fontFamily = workSansFamily,
                    lineHeight = TextUnit(25.6f, TextUnitType.Sp))
            } else {
                GalmeroTypography.body.copy(
                    color = Color.parseColorOrNull(row.textColor ?: "") ?: GalmeroColorPalette.colorBlack,
                    fontFamily = workSansFamily,
                    lineHeight = TextUnit(25.6f, TextUnitType.Sp))
            }
            // With SpaceBetween, the label sits at the start of the row and the value at the end.
            Text(
                text = row.label.removeBottomMargin(),
                style = textStyle)
            Text(text = row.value.removeBottomMargin(), style = textStyle)
        }
    }
}
