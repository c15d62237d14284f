/*
 * Draws a list of connected-account rows, each a bordered title box followed by an action image.
 * ConnectedAccountItemsList emits nothing for an empty list; otherwise it stacks an optional label
 * above one ConnectedAccountItemRow per item, in list order. Each row reads isConnected to pick
 * its look: lighter border, full-opacity title and a check icon when connected, or a dimmer title
 * and border otherwise. The action image shows ic_trash when connected and ic_plus when not, and a
 * click on either passes the item's itemType to the item's listener.
 */
package org.galmero.physicianfinder.compose.account.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountItem

@Composable
fun ConnectedAccountItemRow(item: ConnectedAccountItem) {
    // Because the inner box has weight(1f), it takes whatever width is left after the fixed-size
    // action image, so the image always stays visible at the end of the row.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = getDimens().spacingM),
            verticalAlignment = Alignment.CenterVertically) {
        // Bordered box holding the account title and, when connected, the check mark
        Row(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .border(border = BorderStroke(2.dp, (if (item.isConnected) GalmeroColorPalette.lightGrey else GalmeroColorPalette.mediumGrey).copy(alpha = .8f)), shape = RoundedCornerShape(getDimens().spacingXs))
                .padding(horizontal = getDimens().spacingM)
                .padding(vertical = getDimens().spacingL)) {
            // weight(1f) lets the title fill the box but leave room for the check icon. Alpha is 1
            // when connected and 0.6 when not, and a null title is shown as empty text.
            Text(modifier = Modifier.fillMaxWidth().weight(1f), style = GalmeroTypography.body.copy(color = GalmeroColorPalette.lightGrey.copy(alpha = if (item.isConnected) 1f else .6f),
                    fontFamily = GalmeroTypography.workSansFamily,
                    fontSize = 18.sp,
                    letterSpacing = 0.01f.em), text = item.title.orEmpty())
            if (item.isConnected) Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = stringResource(R.string.cd_connected_accounts_is_connected), tint = colorResource(R.color.valid_input_field_green))
        }
        // Both branches have the same size, padding and click handler; only the drawable and
        // content description change with isConnected.
        if (item.isConnected)
            Image(modifier = Modifier
                    .padding(start = getDimens().spacingS)
                    .size(getDimens().iconSize)
                    .padding(vertical = getDimens().spacingXs)
                    .clickable {
                        // The listener is called with itemType only when itemType is non-null;
                        // with a null itemType the click does nothing.
                        item.itemType?.let(item.listener)
                    }, painter = painterResource(R.drawable.ic_trash), contentDescription = stringResource(R.string.cd_connected_accounts_remove))
        else Image(modifier = Modifier
                .padding(start = getDimens().spacingS)
                .size(getDimens().iconSize)
                .padding(vertical = getDimens().spacingXs)
                .clickable {
                    item.itemType?.let(item.listener)
                }, painter = painterResource(R.drawable.ic_plus), contentDescription = stringResource(R.string.cd_connected_accounts_add))
    }
}

@Composable
fun ConnectedAccountItemsList(items: List<ConnectedAccountItem> = listOf(), showLabel: Boolean = false) {
    // With an empty list not even the top padding or label is emitted.
    if (items.isNotEmpty()) {
        Column(modifier = Modifier.padding(top = getDimens().spacingXl)) {
            // showLabel defaults to false, so callers must request the label explicitly.
            if (showLabel)
                Text(modifier = Modifier.padding(top = getDimens().spacingXs), text = stringResource(R.string.has_connected_accounts_label), style = GalmeroTypography.label.copy(color = colorResource(R.color.label_purple), fontWeight = FontWeight.W600, fontSize = 18.sp, letterSpacing = 0.01f.em, fontFamily = GalmeroTypography.workSansFamily))
            items.forEach {
                ConnectedAccountItemRow(it)
            }
        }
    }
}
