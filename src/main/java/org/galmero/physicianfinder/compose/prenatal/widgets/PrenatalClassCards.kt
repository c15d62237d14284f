/*
 * Two public cards share the private ClassCard frame, which gives a full-width, clickable, rounded
 * card with a padded column. Each card fills that frame with its own texts and sends a different
 * ClassesUiEvent on tap. The virtual card sends ClassCardClicked with no data, and a location card
 * sends LocationSelected with its whole location.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.ClassesUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

/** The card for the classes held online; a tap lists them (ClassCardClicked). */
@Composable
fun PrenatalVirtualClassCard(
    modifier: Modifier = Modifier,
    isVirtual: Boolean = false,
    onEvent: (ClassesUiEvent) -> Unit = {},
) {
    // The tap sends the same event object every time, with nothing that identifies a location.
    ClassCard(modifier, onClick = { onEvent(ClassesUiEvent.ClassCardClicked) }) {
        // The label comes from a string resource, so it follows the device language.
        Text(
            text = stringResource(R.string.pc_classes_location_virtual_label),
            style = GalmeroTypography.bodyLarge.copy(fontWeight = FontWeight.SemiBold, color = GalmeroColorPalette.textPrimary),
        )
    }
}

/** One location that holds classes: its name and address; a tap lists its classes (LocationSelected). */
@Composable
fun PrenatalLocationsClassCard(
    modifier: Modifier = Modifier,
    location: PrenatalLocationUI,
    onEvent: (ClassesUiEvent) -> Unit = {},
) {
    // The location object itself goes into the event, so the receiver has every field, not just
    // the name.
    ClassCard(modifier, onClick = { onEvent(ClassesUiEvent.LocationSelected(location)) }) {
        Text(
            text = location.name,
            style = GalmeroTypography.bodyLarge.copy(fontWeight = FontWeight.SemiBold, color = GalmeroColorPalette.textPrimary),
        )
        // The address line uses bodyMedium without a colour override.
        Text(text = location.getFullAddress(), style = GalmeroTypography.bodyMedium)
    }
}

/**
 * The whole card is the tap target, and content is placed in a Column so its texts stack
 * vertically.
 */
@Composable
private fun ClassCard(modifier: Modifier, onClick: () -> Unit, content: @Composable () -> Unit) {
    // fillMaxWidth and clickable come after the caller's modifier, so any size or padding the
    // caller sets also bounds the clickable area.
    Card(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(getDimens().cornerRadius),
        colors = CardDefaults.cardColors(containerColor = GalmeroColorPalette.cardBackground),
    ) {
        // The padding sits inside the card, so taps on the padded edge still reach onClick.
        Column(modifier = Modifier.padding(getDimens().contentPadding)) { content() }
    }
}
