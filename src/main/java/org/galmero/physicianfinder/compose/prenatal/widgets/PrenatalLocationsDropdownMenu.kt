/*
 * Shows a bordered, tappable field holding the chosen prenatal location, or a placeholder when
 * nothing is chosen, and opens a menu of location options under it. Tapping the row sets a
 * remembered expanded flag that the dropdown reads, and choosing an item reports it through
 * onSelect and closes the menu. The row's measured width is kept in remembered state and given to
 * the menu so the two line up. The choice is not stored here, so the caller must pass it back as
 * selectedText for the field to change.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationDropdownUI

/**
 * Every parameter has a default, so it can be called with none. By default label and the
 * placeholder come from the same string resource, so the spoken description and the empty-field
 * text match.
 */
@Suppress("LongParameterList")
@Composable
fun PrenatalLocationsDrodownMenu(
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    selectedText: String = "",
    label: String = stringResource(id = R.string.pc_classes_filter_location_label),
    options: List<PrenatalLocationDropdownUI> = emptyList(),
    onSelect: (PrenatalLocationDropdownUI) -> Unit = {},
) {
    val density = LocalDensity.current
    // Held by remember, so it survives recomposition. It starts false, which keeps the menu closed
    // on first display.
    var expanded by remember { mutableStateOf(false) }
    // This stays 0.dp until the row's first layout pass measures it, and the menu's width is taken
    // from it.
    var width by remember { mutableStateOf(0.dp) }
    val placeholder = stringResource(id = R.string.pc_classes_filter_location_label)
    val dimens = getDimens()
    // isBlank counts whitespace as empty, so a selectedText of "  " still shows the placeholder.
    val textToShow = if (selectedText.isBlank()) {
        placeholder
    } else {
        selectedText
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics(mergeDescendants = true) {
                // mergeDescendants folds the icon and text into one accessibility node announced
                // with label. The icon's empty contentDescription keeps it from adding its own
                // description.
                isTraversalGroup = false
                contentDescription = label
            }
            .border(
                border = BorderStroke(getDimens().borderWidth, GalmeroColorPalette.lilac),
                shape = RoundedCornerShape(getDimens().cornerRadius),
            ),
    ) {
        // The click handler only opens the menu and never toggles it. The menu closes through
        // onDismissRequest or an item's onClick.
        Row(
            modifier = Modifier
                .height(33.dp)
                .background(GalmeroColorPalette.fieldBackground)
                .fillMaxWidth()
                .clickable { expanded = true }
                .onGloballyPositioned { coordinates ->
                    // Match the menu width to the measured field width
                    width = with(density) { coordinates.size.width.toDp() }
                },
            horizontalArrangement = Arrangement.spacedBy(getDimens().itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier
                    .padding(start = getDimens().itemSpacing)
                    .size(width = getDimens().iconSize, height = getDimens().iconSize),
                tint = GalmeroColorPalette.lilac,
            )
            Text(
                text = textToShow,
                style = GalmeroTypography.bodyMedium.copy(
                    color = GalmeroColorPalette.blueGrey,
                    fontFamily = workSansFamily,
                ),
            )
        }

        // The menu is placed from the enclosing Box, and offset moves it from that spot. Its width
        // follows the measured row width.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .width(width)
                .background(color = GalmeroColorPalette.pureWhite),
            offset = offset,
        ) {
            // Items appear in list order, with one item for each entry, so duplicates show twice
            // and an empty list opens an empty menu. onSelect runs before expanded is cleared.
            options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option.displayName,
                            style = GalmeroTypography.bodyLarge.copy(
                                color = GalmeroColorPalette.blueGrey,
                                lineHeight = 25.6.sp,
                            ),
                        )
                    },
                    onClick = {
                        onSelect(option)
                        expanded = false
                    },
                )
            }
        }
    }
}
