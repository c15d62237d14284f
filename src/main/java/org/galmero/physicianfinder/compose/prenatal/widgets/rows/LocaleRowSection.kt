/*
 * Renders the location part of a prenatal class as a leading icon beside either a virtual-class
 * label or a physical address with a directions link. Only the virtual flag picks the branch.
 * currentClass is always required, but its fields are read only in the non-virtual branch. The
 * directions link does not navigate itself. It sends ClassesUiEvent.ViewOnMapClicked with the
 * class's fullAddress through onEvent, and the caller decides what to open.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets.rows

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.ClassesUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.util.capitalizeWords
import org.galmero.physicianfinder.compose.util.getHyperLinkSpanStyle
import org.galmero.physicianfinder.compose.widgets.ClickableLink
import org.galmero.physicianfinder.compose.widgets.AddressLayout

/**
 * The default onEvent does nothing, so without a handler the directions link still shows but a tap
 * has no effect.
 */
@Composable
fun LocaleRowSection(modifier: Modifier = Modifier,
                     virtual: Boolean = false,
                     currentClass: PrenatalClassUI,
                     @DrawableRes iconResId: Int,
                     onEvent: (ClassesUiEvent) -> Unit = {},) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(getDimens().xxl, Alignment.Start),
        verticalAlignment = if (virtual) Alignment.CenterVertically else Alignment.Top
    ){
        LeadingRowIcon(iconResId = iconResId)

        Column(
            verticalArrangement = Arrangement.spacedBy(getDimens().xs)
        ) {
           // The virtual label has no address or link, and its text is cut with an ellipsis after
           // two lines.
           if (virtual){
               Text(
                   text = stringResource(R.string.pc_classes_location_virtual_label),
                   overflow = TextOverflow.Ellipsis,
                   maxLines = 2,
                   style = GalmeroTypography.bodyMedium.copy(
                       fontFamily = GalmeroTypography.workSansFamily,
                       fontWeight = FontWeight.SemiBold,
                       color = GalmeroColorPalette.lightGrey,
                       lineHeight = 25.6.sp
                   )
               )
           } else {
               // The visible address is built from locationName, address and address2, while the
               // directions event below uses the separate fullAddress field. Changing one does not
               // change the other.
               AddressLayout(
                   modifier = Modifier.fsTag("#mpjClassDateTimeLocation"),
                   title = currentClass.locationName,
                   line1 = currentClass.address,
                   line2 = currentClass.address2
               )
               // This link's style (16sp, semibold, no underline) matches the registration link in
               // RegistrationRow.
               ClickableLink(
                   modifier = Modifier.fsTag("#mpjClassGetDirections_cta"),
                   text = stringResource(R.string.get_directions_text).capitalizeWords(),
                   style = getHyperLinkSpanStyle(
                       fontSize = 16.sp,
                       fontFamily = GalmeroTypography.workSansFamily,
                       fontWeight = FontWeight.SemiBold,
                       underline = false
                   ),
                   onClick = {
                       onEvent(ClassesUiEvent.ViewOnMapClicked(currentClass.fullAddress))
                   }
               )
           }
        }
    }
}
