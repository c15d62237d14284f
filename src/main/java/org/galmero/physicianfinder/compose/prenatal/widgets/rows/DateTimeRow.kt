/*
 * Shows one line of black body text beside a leading icon in a horizontal row, or draws nothing
 * when the text is null. The icon comes from LeadingRowIcon, so this row gets the same icon size
 * and tint as the other rows in this package.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets.rows

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens

@Composable
fun DateTimeRow(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes iconResId: Int,
) {

    // A null text skips the whole Row, icon included, so optional fields can be passed straight in
    // without leaving a bare icon on screen.
    text?.let {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(getDimens().xxl, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LeadingRowIcon(iconResId = iconResId)

            Text(
                text = it,
                style = GalmeroTypography.bodyMedium.copy(color = Color.Black, fontFamily = GalmeroTypography.workSansFamily),
            )
        }
    }
}
