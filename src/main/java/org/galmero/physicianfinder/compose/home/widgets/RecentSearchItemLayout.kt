/*
 * Draws one recent-search row from the shared dimensions, colours and typography resources. The
 * caller supplies the text and a click handler, and only the text label is clickable. Tapping it
 * hands the same string back, so the caller needs no other state to know which entry was chosen.
 */
package org.galmero.physicianfinder.compose.home.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * A @Composable Function that shows one recent search entry: a "recent" icon followed by the
 * search text, with a divider below. Nothing is drawn when [text] is null.
 *
 * @param modifier layout modifier for this [Column].
 * @param text the recent search text.
 * @param onClick the event handler for the OnClick, receives [text].
 */
@Composable
fun RecentSearchItemLayout(modifier: Modifier = Modifier,
                           text: String? = "",
                           onClick: (String) -> Unit = {}) {

    // Because text defaults to "" rather than null, leaving it out still draws a row with an empty
    // label. Only an explicit null skips drawing. Inside this block text is smart-cast to String,
    // which lets it be passed to onClick.
    if (text != null) {
        Column(modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // The two padding calls stack, each adding only one axis. The row ends up with
            // verticalSpacing above and below and horizontalSpacing on the left and right.
            Row(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = getDimens().verticalSpacing)
                    .padding(horizontal = getDimens().horizontalSpacing, vertical = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                        painter = painterResource(R.drawable.ic_recent),
                        contentDescription = ""
                    )

                // The fixed-width spacer keeps the icon and the label apart by spacerWidth,
                // independent of the label's length.
                Spacer(modifier = Modifier.width(getDimens().spacerWidth))

                // fillMaxWidth stretches the clickable label across the rest of the row, so taps
                // anywhere right of the icon register. The icon and the spacer themselves are not
                // clickable.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The handler receives exactly the string shown, already known to be
                            // non-null from the check above.
                            onClick(text)
                        },
                    style = GalmeroTypography.bodyLarge.copy(
                        fontFamily = GalmeroTypography.workSansFamily, color = GalmeroColorPalette.lightGrey,
                        lineHeight = 25.6.sp)
                )
            }
            // The divider is a sibling of the Row inside the Column, so it sits below the padded
            // row rather than within its padding.
            HorizontalDivider(
                thickness = getDimens().dividerThickness, color = GalmeroColorPalette.lilac
            )
        }
    }
}
