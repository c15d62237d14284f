/*
 * Shows a tappable "add" row, a navy plus icon followed by a text label, that animates in and out
 * as visible changes. The caller's modifier is applied three times: to the outer column after
 * padding and full width, to the clickable row and to the label. Any size or padding in it
 * therefore repeats at each level. A tap anywhere in the row calls onClick, and
 * horizontalArrangement places the icon and label within the row.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens

@Composable
fun AddTextFieldButton(
    text: String,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    onClick: () -> Unit = {},
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start
) {
    // Unlike a plain if, the content stays composed while the exit animation runs and is removed
    // once hidden.
    AnimatedVisibility(visible = visible) {
        // The column centres the row, which wraps its width, within the padded full width.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = modifier
                .padding(horizontal = getDimens().horizontalPadding)
                .fillMaxWidth()
        ) {
            // The clickable area spans the icon and label, so the tap height is at least iconSize
            // plus twice verticalPadding.
            Row(
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
                    .wrapContentWidth()
                    .clickable {
                        onClick.invoke()
                    }) {
                // The empty contentDescription leaves the label text to describe the action.
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(
                            vertical = getDimens().verticalPadding
                        )
                        .size(
                            getDimens().iconSize,
                            getDimens().iconSize
                        ),
                    tint = GalmeroColorPalette.navy
                )

                // Because modifier is reused here, a caller's padding also lands on the label,
                // added before textStartPadding.
                Text(
                    text = text,
                    modifier = modifier.padding(start = getDimens().textStartPadding),
                    color = GalmeroColorPalette.navy,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = GalmeroTypography.workSansFamily,
                        fontWeight = FontWeight.Normal,
                        fontStyle = FontStyle.Normal
                    )
                )
            }
        }
    }
}
