package org.galmero.physicianfinder.compose.wayfinding.sheets.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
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
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.wayfinding.FilterSortOptionUI
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingSheetHeaderRow

/**
 * A composable function that renders a layout for displaying a list of sort options.
 *
 * The layout includes a header row with a back navigation option and a lazy-loaded list
 * of `FilterSortOptionUI` items, ordered by their z-order.
 *
 * @param options A list of `FilterSortOptionUI` objects representing the available filter/sort options.
 * @param onOptionClick An optional callback invoked with the clicked `FilterSortOptionUI` when an option is selected.
 * @param onBack An optional callback invoked when the back navigation action is performed.
 */
@Composable
fun WayfindingFilterSortLayout(
    options: List<FilterSortOptionUI>,
    onOptionClick: ((FilterSortOptionUI) -> Unit)? = null,
    onBack: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // sortedBy is stable, so options with equal zOrder keep their input order. The caller's
        // list is not reordered. An empty list shows only the header.
        val optionsSorted = options.sortedBy { it.zOrder }
        WayfindingSheetHeaderRow(
            modifier = Modifier.padding(horizontal = getDimens().horizontalPadding),
            title = stringResource(R.string.wayfinding_sort),
            onBackClick = { onBack?.invoke() }
        )
        LazyColumn(
            modifier = Modifier.padding(horizontal = getDimens().listHorizontalPadding)
        ) {
            items(optionsSorted) { option ->
                Row(
                    modifier = Modifier
                        .padding(vertical = getDimens().horizontalPadding)
                        .padding(horizontal = getDimens().listHorizontalPadding)
                        .fillMaxWidth()
                        .clickable {
                            // The row and the radio button call the same callback, so tapping
                            // anywhere on the row acts like tapping the button. With no callback,
                            // taps do nothing.
                            onOptionClick?.invoke(option)
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = option.name,
                        style = GalmeroTypography.bodyLarge.copy(
                            color = GalmeroColorPalette.lightGrey,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.01.sp
                        )
                    )
                    // The checked state comes only from option.selected. A tap changes nothing
                    // here until the caller passes in updated options.
                    RadioButton(
                        selected = option.selected,
                        onClick = { onOptionClick?.invoke(option) },
                        colors = RadioButtonColors(
                            selectedColor = GalmeroColorPalette.ink,
                            unselectedColor = GalmeroColorPalette.lilac,
                            disabledSelectedColor = GalmeroColorPalette.lilac,
                            disabledUnselectedColor = GalmeroColorPalette.lilac,
                        )
                    )
                }
                // A divider follows every option, including the last one.
                HorizontalDivider(
                    thickness = getDimens().dividerThickness,
                    color = colorResource(id = R.color.separator_gray)
                )
            }
            item { }
        }
    }
}
