/*
 * Shows a tappable registration link beside the leading icon, or draws nothing when the text is
 * null. Tapping calls the optional openWebPage callback. With a null callback the link still
 * renders in link style, but a tap does nothing.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets.rows

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.getHyperLinkSpanStyle
import org.galmero.physicianfinder.compose.widgets.ClickableLink

@Composable
fun RegistrationRow(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes iconResId: Int,
    openWebPage: (() -> Unit)? = null,
) {
    // As in DateTimeRow, a null text drops the whole row, icon included.
    text?.let{ registrationText ->
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(getDimens().xxl, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {

            LeadingRowIcon(iconResId =iconResId)

            // openWebPage is called with a safe call inside a new lambda, so ClickableLink always
            // receives a non-null onClick even when no callback was given.
            ClickableLink(
                text = registrationText,
                style = getHyperLinkSpanStyle(
                    fontSize = 16.sp,
                    fontFamily = GalmeroTypography.workSansFamily,
                    fontWeight = FontWeight.SemiBold,
                    underline = false
                ),
                onClick = { openWebPage?.invoke() }
            )
        }
    }
}
