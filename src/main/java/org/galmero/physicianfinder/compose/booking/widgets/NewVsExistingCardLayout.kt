/*
 * Shows a full-width card that asks whether the patient is established, with a yes/no switch
 * beside the question and a banner below naming the appointment type. It holds no state of its
 * own: isEstablished comes from the caller and drives the switch position, the banner text and the
 * banner color together. Flipping the switch only calls onToggle, so the caller must change
 * isEstablished for anything on screen to update.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.conditionalIfElse
import org.galmero.physicianfinder.compose.widgets.CustomSwitch

/**
 * With the defaults, the card shows the new-patient banner, the switch gets no tag and toggling
 * does nothing.
 */
@Composable
public fun NewVsExistingCardLayout(
    modifier: Modifier = Modifier,
    onToggle: () -> Unit = {},
    isEstablished: Boolean = false,
    tag: String = ""
) {
    // fillMaxWidth is chained after the caller's modifier, so the card always spans the available
    // width even if the caller passes no width.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = GalmeroColorPalette.peach),
        elevation = CardDefaults.cardElevation(defaultElevation = getDimens().cardElevation()),
        content = {
            Row(
                modifier = Modifier.padding(
                    horizontal = getDimens().horizontalPadding(),
                    vertical = getDimens().verticalPadding(),
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the label whatever width the switch leaves, so a long label
                // wraps rather than squeezing the switch; the end padding keeps the two apart.
                Text(
                    stringResource(R.string.new_vs_existing_label_toggle),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = getDimens().horizontalPadding()),
                    style = GalmeroTypography.labelStyle.copy(
                        color = Color.Black,
                        fontFamily = GalmeroTypography.fontFamily,
                        letterSpacing = 0.01.em,
                    ),
                )
                // The switch is recreated whenever the established state changes
                key(isEstablished) {
                    // The checked value from onCheckedChange is dropped, because onToggle takes no
                    // argument and the caller is expected to flip its own flag.
                    CustomSwitch(
                        modifier = Modifier
                            .conditional(tag.isNotEmpty()) {
                                // Only non-empty tags are applied, so the default empty tag leaves
                                // the switch untagged.
                                fsTag(tag)
                            },
                        onLabel = stringResource(R.string.yes),
                        offLabel = stringResource(R.string.no),
                        thumbSize = getDimens().switchHeight(),
                        trackCheckedColor = GalmeroColorPalette.silver,
                        trackUncheckedColor = GalmeroColorPalette.paleGrey,
                        thumbColor = Color.Black,
                        checked = isEstablished,
                        onCheckedChange = { onToggle() },
                    )
                }
            }
            Text(
                text = if (isEstablished) {
                    // The established wording is paired with the greenTint background below.
                    stringResource(R.string.established_patient_appointment)
                } else {
                    // The new-patient wording is paired with the ivory background below.
                    stringResource(R.string.new_patient_appointment)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .conditionalIfElse(isEstablished, {
                        // The background comes before padding in the chain, so the tint also fills
                        // the padded area around the text.
                        background(GalmeroColorPalette.greenTint)
                    }, {
                        // New patients get the ivory background, which also covers the padded
                        // area.
                        background(GalmeroColorPalette.ivory)
                    })
                    .padding(
                        horizontal = getDimens().horizontalPadding(),
                        vertical = getDimens().verticalPadding(),
                    ),
                style = GalmeroTypography.titleStyle.copy(
                    color = GalmeroColorPalette.titleColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    )
}
