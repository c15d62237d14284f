/*
 * Renders one network pulse check as a vertical block made of three parts: a status row, a column
 * of text details and a divider. The status row shows a progress bar while the check is loading.
 * Otherwise it shows an icon that getPulseStateIcon picks from the check's state. The details
 * column may show an authentication note, then the API path and description. Every size and gap
 * comes from getDimens(), so spacing follows the shared dimension set rather than literals, except
 * for the font sizes.
 */
package org.galmero.physicianfinder.compose.settings.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.settings.PulseCheckApiItem
import org.galmero.physicianfinder.compose.uimodels.settings.PulseCheckState
import org.galmero.physicianfinder.compose.util.IconResource

/**
 * A single item, as a column, showing the debug information of a network "Pulse Check".
 *
 * @param pulseItem A UIModel of a PulseCheck, containing all the debug information needed for checking network calls going out.
 * @param hideAuthNote Hides the note that the check requires authentication when true.
 */
@Composable
fun DebugPulseCheckItem(modifier: Modifier = Modifier, pulseItem: PulseCheckApiItem, hideAuthNote: Boolean = false) {

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start ) {

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

            // Loading wins over state: while isLoading is true no state icon is drawn, whatever
            // state the item currently holds.
            if (pulseItem.isLoading) {

                LinearProgressIndicator(modifier = Modifier
                    .width(getDimens().progressIndicatorWidth)
                    .padding(top = getDimens().itemPadding), color = MaterialTheme.colorScheme.primary, trackColor = MaterialTheme.colorScheme.surfaceVariant)
            } else {

                // Because padding follows size, the end padding is taken from inside the fixed
                // icon box, so the drawn glyph is narrower than iconSize by itemPadding.
                Icon(painter = getPulseStateIcon(pulseItem.state), contentDescription = "",
                    modifier = Modifier
                        .size(getDimens().iconSize)
                        .padding(end = getDimens().itemPadding), tint = GalmeroColorPalette.purpleLight)
            }

        }
        // Pads the text block on all sides by itemPadding and separates each Text by itemSpacing,
        // so hiding the note removes its gap too.
        Column(modifier = Modifier.padding(getDimens().itemPadding), verticalArrangement = Arrangement.spacedBy(getDimens().itemSpacing), horizontalAlignment = Alignment.Start) {

            // The note appears only when the item needs authentication and the caller has not set
            // hideAuthNote; with the default false it is shown.
            if (pulseItem.isRequiresAuthentication && !hideAuthNote) {

                Text(text = "**Note**: \nRequires authentication to check, please login with a Ping user.", style = TextStyle(fontSize = 16.sp, lineHeight = 22.6.sp, fontFamily = workSansFamily, fontWeight = FontWeight.Medium, color = Color.LightGray))
            }

            // The newline puts the path on its own line beneath the label, matching the layout of
            // the note and description.
            Text(text = "Current API Path: \n${pulseItem.apiPath}", style = TextStyle(fontSize = 16.sp, lineHeight = 22.6.sp, fontFamily = workSansFamily, fontWeight = FontWeight.Medium, color = GalmeroColorPalette.lightGrey))

            Text(text = "Description: \n${pulseItem.description}", style = TextStyle(fontSize = 16.sp, lineHeight = 22.6.sp, fontFamily = workSansFamily, fontWeight = FontWeight.Medium, color = GalmeroColorPalette.lightGrey))
        }

        // The two padding calls stack, vertical itemPadding plus horizontal dividerPadding; the
        // color is passed positionally after thickness.
        HorizontalDivider(modifier = Modifier
            .padding(vertical = getDimens().itemPadding)
            .padding(horizontal = getDimens().dividerPadding), thickness = getDimens().dividerThickness, colorResource(R.color.separator_gray))

    }
}

/**
 * Maps each of the four PulseCheckState values to a filled Material icon and converts it to a
 * Painter through IconResource. The when has no else branch, so adding a state without a matching
 * branch stops compilation.
 */
@Composable
private fun getPulseStateIcon(state: PulseCheckState): Painter = IconResource.fromImageVector(when (state) {

    PulseCheckState.UNDETERMINED -> Icons.Filled.QuestionMark
    PulseCheckState.SUCCESS -> Icons.Filled.CheckCircle
    PulseCheckState.ERROR -> Icons.Filled.Error
    PulseCheckState.WARNING -> Icons.Filled.Warning
}).asPainterResource()
