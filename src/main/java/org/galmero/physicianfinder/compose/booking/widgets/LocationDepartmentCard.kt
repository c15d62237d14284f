/*
 * Draws one selectable location tile for a department, or nothing when no department is given. The
 * name goes on top and, below it, either the department's display address or a connect-from-device
 * label. The border shows whether the tile is selected. Tapping the tile's content area hands the
 * same department back through onDepartmentSelected, so the caller keeps the selection state and
 * passes it back in as selected.
 */
package org.galmero.physicianfinder.compose.booking.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.foundation.shape.RoundedCornerShape
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.getTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.util.DensityUtils

/**
 * Returns null without composing anything when department is null, and Unit once the card has been
 * composed.
 */
@Composable
fun LocationDepartmentCard(
    modifier: Modifier = Modifier,
    department: DepartmentUI? = null,
    width: Float = 0F,
    showConnectFromDevice: Boolean = false,
    selected: Boolean = false,
    onDepartmentSelected: (DepartmentUI) -> Unit = {}
): Unit? = department?.let {
        val defaultWidth = getDimens().locationCardWidth
        // Only the border colour reflects selection; the background and text colours stay the same
        // either way.
        val borderColor = colorResource(id = if (selected) R.color.system_purple else R.color.default_selector)
        // Width comes in as pixels, and toInt truncates the converted dp value. For example, the
        // default 0F becomes 0.dp, which takes the fallback below.
        val widthDp = DensityUtils.pxToDp(width, LocalContext.current).toInt().dp
        // When showConnectFromDevice is true, the address is replaced entirely rather than shown
        // next to the label.
        val addressText = if (showConnectFromDevice){stringResource(id = R.string.connect_from_device)}else {department.displayAddress()}
        Card(
            modifier = modifier
                // A non-positive width falls back to the default tile width.
                .width(if (widthDp <= 0.dp) defaultWidth else widthDp)
                .heightIn(min = 88.dp)
                .fsTag("#locationTile"),
            shape = RoundedCornerShape(getDimens().spacingSmall),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.tile_background_light)),
            elevation = CardDefaults.cardElevation(getDimens().cardElevation),
            border = BorderStroke(getDimens().borderWidth, borderColor),
        ) {
            // clickable comes before the padding modifiers, so taps on the padded margin also
            // count as a selection.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Passes the non-null department captured by let.
                        onDepartmentSelected(department)
                    }
                    .padding(horizontal = getDimens().cardHorizontalPadding)
                    .padding(vertical = getDimens().cardVerticalPadding)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = department.name,
                    style = getTypography().h6.copy(colorResource(id = R.color.specialty_gray), fontWeight = FontWeight.SemiBold, fontFamily = workSansFamily, letterSpacing = 0.01f.em)
                )

                // The top padding reuses spacingSmall, which is also the card's corner radius, to
                // set the name and address apart.
                Text(
                    modifier = Modifier
                        .padding(top = getDimens().spacingSmall)
                        .fillMaxWidth(),
                    text = addressText,
                    style = getTypography().body2.copy(colorResource(id = R.color.specialty_gray), fontFamily = workSansFamily, letterSpacing = 0.01f.em)
                )
            }
        }
}
