/*
 * Shows one saved wayfinding item as an editable row: a minus icon, the title, a caller-supplied
 * grip icon, and a delete button that is hidden at first. Tapping the minus icon flips a local
 * expanded flag. The flag drives an animated reveal of the delete button, and only that button
 * calls onDelete. The expanded flag lives inside key(item), so it stays with the same item value
 * across recompositions.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

@Composable
fun RecentlySavedEditLayout(
    modifier: Modifier = Modifier,
    gripModifier: Modifier = Modifier,
    item: WayfindingDetailItemUi,
    onDelete: () -> Unit
) {
    // Keyed by item so the expanded state follows the item when the list is reordered
    key(item) {
        // The row starts collapsed. If the item passed in stops being equal to the previous one, a
        // new key scope is created and the flag starts at false again.
        var expanded by remember { mutableStateOf(false) }

        Row(
            modifier = modifier
                .padding(horizontal = getDimens().spacingLarge, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty content description means this toggle has no spoken label. Tapping it
            // opens or closes the delete button, and it never deletes anything by itself.
            Icon(
                painter = painterResource(id = R.drawable.circle_minus),
                contentDescription = "",
                modifier = Modifier
                    .size(getDimens().spacingLarge)
                    .clickable {
                        expanded = !expanded
                    },
                tint = GalmeroColorPalette.blueGrey
            )

            Spacer(Modifier.width(getDimens().spacingSmall))

            // Weight 1f gives the title all the width the fixed-size icons leave over. This pushes
            // the grip and delete controls to the end of the row.
            Text(
                text = item.title,
                modifier = Modifier.weight(1f),
                fontSize = 16.sp
            )

            // Only this icon gets gripModifier. Any gesture or semantics the caller attaches
            // applies to the grip and not to the whole row.
            Icon(
                painter = painterResource(id = R.drawable.grip_lines),
                contentDescription = "",
                modifier = gripModifier.padding(end = getDimens().spacingSmall)
            )

            // The button is revealed inside the Row after the grip, so expanding makes the title
            // narrower instead of overlapping it.
            AnimatedVisibility(visible = expanded) {
                // Pressing delete calls onDelete and does not reset expanded. Removing the row is
                // left to the caller.
                IconButton(
                    onClick = onDelete,
                    modifier = Modifier
                        .background(GalmeroColorPalette.blueGrey)
                        .padding(getDimens().spacingSmall)
                ) {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
    }
}
