/*
 * Shows one saved wayfinding item as a row: a tappable block with the title and address, and a
 * "go" button beside it. A null item draws nothing. Tapping the text block passes the item to
 * onItemClick, and tapping the button passes it to onSecondaryClick. Both callbacks do nothing by
 * default.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.stripZipCode
import org.galmero.physicianfinder.compose.widgets.GalmeroButton

@Composable
fun RecentlySavedItemLayout(
    item: WayfindingDetailItemUi?,
    modifier: Modifier = Modifier,
    fsTag: String? = null,
    onItemClick: (WayfindingDetailItemUi) -> Unit = {},
    onSecondaryClick: (WayfindingDetailItemUi) -> Unit = {}
) {
    // The early return means a null item leaves no row and no empty space.
    if (item == null)
        return

    val dimens = getDimens()

    // Both styles are rebuilt on every composition from the shared typography, using the same line
    // height so the two lines of text match.
    val headerStyle = GalmeroTypography.title.copy(
        color = GalmeroColorPalette.ink,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = GalmeroTypography.fontFamily,
        lineHeight = 21.6.sp
    )
    val bodyStyle = GalmeroTypography.body.copy(
        color = GalmeroColorPalette.ink,
        fontFamily = GalmeroTypography.fontFamily,
        lineHeight = 21.6.sp
    )

    Row(
        modifier = modifier.padding(start = dimens.spacingLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weights 2.1 and 1, the text block gets about 68% (2.1/3.1) of the width left after
        // the start padding, and the button about 32%. The vertical padding comes before
        // clickable, so the padding band sits outside the tap area.
        Column(
            modifier = Modifier.weight(2.1f)
                .padding(vertical = dimens.spacingLarge)
                .clickable { onItemClick(item) },
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                overflow = TextOverflow.Ellipsis,
                style = headerStyle
            )

            // If stripZipCode returns null for address2, an empty line is shown instead, so the
            // layout keeps the same shape.
            Text(
                text = item.address2.stripZipCode() ?: "",
                modifier = Modifier.padding(top = dimens.spacingSmall),
                overflow = TextOverflow.Ellipsis,
                style = bodyStyle
            )
        }
        // The tag modifier is applied before the weight. The button always stays enabled and sends
        // the same item to onSecondaryClick.
        GalmeroButton(
            modifier = Modifier.applyFsTag(fsTag).weight(1f),
            enabled = true,
            text = stringResource(R.string.go),
            onClick = { onSecondaryClick(item) },
            containerColor = GalmeroColorPalette.purple500,
            wrapWidth = false,
            shape = RoundedCornerShape(dimens.cornerRadius)
        )
    }
}
