/*
 * Shows a label with a sort icon that opens a dropdown of filter or sort options when tapped, and
 * reports the chosen option to the caller. Whether the menu is open is held in a local remembered
 * boolean state. The two private extension helpers at the end read and write that state. Tapping
 * the row opens the menu. Dismissing it or picking an item closes it, and picking an item first
 * passes the option to `onOptionSelected`.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalFilterSortOptionUI

@Composable
fun PrenatalFilterSortDrodownMenu(
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    textStyle: TextStyle = GalmeroTypography.labelStyle.copy(
        color = GalmeroColorPalette.labelTextColor,
    ),
    label: String = "",
    options: List<PrenatalFilterSortOptionUI> = emptyList(),
    onOptionSelected: (PrenatalFilterSortOptionUI) -> Unit = {},
) {
    // `remember` keeps the flag across recompositions, starting collapsed. It resets to false if
    // this composable leaves composition and returns.
    val isExpanded = remember { mutableStateOf(false) }
    Box(
        modifier =
            modifier
                .wrapContentSize()
                .semantics(mergeDescendants = true) {
                    // With `mergeDescendants`, the label text and icon form one accessibility node
                    // described by `label`. `selected` is fixed to false regardless of menu state.
                    selected = false
                    contentDescription = label
                },
    ) {
        Row(
            modifier =
            Modifier.clickable {
                // This click only opens the menu. Closing happens through the dismiss callback or
                // an item click below.
                isExpanded.setDropdownExpanded(true)
            },
            horizontalArrangement = Arrangement.spacedBy(getDimens().labelIconSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                style = textStyle,
            )

            Image(
                painter = painterResource(R.drawable.sort),
                contentDescription = "",
                modifier = Modifier.size(getDimens().iconSize),
            )
        }
        // Visibility follows the flag alone, so every close path must reset it. `offset` shifts
        // the menu relative to the enclosing Box.
        DropdownMenu(
            expanded = isExpanded.isDropdownExpanded(),
            onDismissRequest = { isExpanded.setDropdownExpanded(false) },
            modifier = Modifier.background(GalmeroColorPalette.mist),
            offset = offset,
        ) {
            // Items appear in list order. With the default empty list, tapping opens a menu with
            // no items.
            options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = "${option.option.displayedOption}",
                            style =
                            GalmeroTypography.optionStyle.copy(
                                color = GalmeroColorPalette.lightGrey,
                                lineHeight = 25.6.sp,
                            ),
                        )
                    },
                    onClick = {
                        onOptionSelected.invoke(option)
                        isExpanded.setDropdownExpanded(false)
                    },
                )
            }
        }
    }
}

/**
 * Reading `value` during composition subscribes the `DropdownMenu` to later changes, so it
 * recomposes when the flag flips.
 */
private fun MutableState<Boolean>.isDropdownExpanded() = this.value

/**
 * Writing `value` triggers recomposition of readers such as the `expanded` argument above.
 */
private fun MutableState<Boolean>.setDropdownExpanded(expanded: Boolean) {
    this.value = expanded
}
