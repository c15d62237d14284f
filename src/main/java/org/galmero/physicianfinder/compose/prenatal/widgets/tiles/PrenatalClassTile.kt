/*
 * Draws one class as a full-width, rounded card whose whole surface is clickable. A tap sends
 * ClassesUiEvent.EventClicked with the full class model. The card stacks an icon, the name, a
 * date-and-time line and, in view-all mode only, the location name.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets.tiles

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.ClassesUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI

/**
 * One class in the classes grid: its icon, name, date and time, and, when every location is
 * listed ([isViewAll]), where it takes place. A tap opens the class's details.
 */
@Composable
fun PrenatalClassTile(
    modifier: Modifier = Modifier,
    isViewAll: Boolean = false,
    prenatalClass: PrenatalClassUI,
    onEvent: (ClassesUiEvent) -> Unit = {},
) {
    // The click handler sits on the card's modifier, so it covers the icon, all text and the
    // padding.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onEvent(ClassesUiEvent.EventClicked(prenatalClass)) },
        shape = RoundedCornerShape(getDimens().cornerRadius),
        colors = CardDefaults.cardColors(containerColor = GalmeroColorPalette.cardBackground),
    ) {
        // The children stack with no spacing between them; only the outer content padding
        // separates them from the card edge.
        Column(modifier = Modifier.padding(getDimens().contentPadding)) {
            // contentDescription is null, so accessibility services skip the icon and read only
            // the texts.
            Image(
                painter = painterResource(prenatalClass.iconResId),
                contentDescription = null,
                modifier = Modifier.size(getDimens().iconSize),
            )
            // The name uses the semi-bold primary text style. Long names wrap, because no line
            // limit is set.
            Text(
                text = prenatalClass.name,
                style = GalmeroTypography.bodyLarge.copy(fontWeight = FontWeight.SemiBold, color = GalmeroColorPalette.textPrimary),
            )
            // listOfNotNull drops a missing part: with both parts the line is the date, a space
            // and the time range; with one part it is that part alone; with neither it is an empty
            // Text.
            Text(text = listOfNotNull(prenatalClass.shortStartDate, prenatalClass.timeRange).joinToString(" "), style = GalmeroTypography.bodyMedium)
            // Outside view-all mode the location is left out.
            if (isViewAll) {
                Text(text = prenatalClass.locationName, style = GalmeroTypography.bodyMedium)
            }
        }
    }
}
