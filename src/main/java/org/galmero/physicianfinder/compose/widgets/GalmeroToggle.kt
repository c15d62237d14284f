/*
 * Draws a switch with an optional text label at its left, both pushed to the row's end and centred
 * vertically. The toggle keeps no state of its own. The caller owns checked and must feed the new
 * value from onCheckedChange back in for the switch to move.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.util.galmeroSwitchColors

@Composable
fun GalmeroToggle(
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    label: String? = null,
    labelStyle: TextStyle = GalmeroTypography.bodyLarge.copy(color = GalmeroColorPalette.lightGrey,
        fontFamily = workSansFamily,
        letterSpacing = 0.01.em
    ),
    colors: SwitchColors = SwitchDefaults.galmeroSwitchColors()
) {

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {

        // With a null label no Text is emitted, so the switch sits alone at the row's end with no
        // end padding before it.
        label?.let {
            Text(
                text = label,
                modifier = Modifier
                    .padding(end = getDimens().toggleLabelEndPadding),
                textAlign = TextAlign.Start,
                style = labelStyle
            )
        }

        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            modifier = Modifier.semantics{
                // The visible label doubles as the switch's accessibility description. With no
                // label the description is set to an empty string rather than left off.
                contentDescription = label ?: ""
            },
            thumbContent = GalmeroToggleSingletons.emptyPreview,
            colors = colors
        )
    }
}

/**
 * Holding the empty thumb lambda in a private object means one shared instance is built once and
 * reused on every recomposition.
 */
private object GalmeroToggleSingletons {

    val emptyPreview: @Composable () -> Unit = {}
}
