/*
 * Draws a toolbar of fixed height whose back-and-forth controls appear only for the callbacks the
 * caller supplies. A Column stacks a ConstraintLayout row over an optional divider. The row pins
 * an icon to its start edge and a "done" label to its end edge, each centred vertically. The
 * divider is drawn only when settingToolbar is true.
 */
package org.galmero.physicianfinder.compose.account.sharecare.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getDimens

@Composable
fun RealAgeTestToolbar(
    modifier: Modifier = Modifier,
    settingToolbar: Boolean = false,
    backgroundColor: Color = Color.Transparent,
    onChevronClick: (() -> Unit)? = null,
    onDoneClick: (() -> Unit)? = null
) {
    // The height is set on the Column, so the row and the divider together always fit within
    // toolbarHeight, whatever backgroundColor is.
    Column(
        modifier = modifier
            .background(backgroundColor)
            .height(getDimens().toolbarHeight)
    ) {
        // weight(1f) gives the row whatever height the divider leaves. For example, with the
        // divider shown, the row is toolbarHeight minus dividerThickness.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 26.dp)
        ) {
            val (chevron, done) = createRefs()

            // A null callback removes the icon entirely rather than showing it disabled. When both
            // callbacks are null, only the empty background and the optional divider remain.
            if (onChevronClick != null) {
                // The drawable is rotated 180 degrees, so it renders facing opposite to its
                // resource artwork. Tinting keeps it the same colour as the "done" label.
                Image(
                    painter = painterResource(R.drawable.ic_settings_chevron),
                    contentDescription = stringResource(R.string.next),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(GalmeroColorPalette.toolbarContentColor),
                    modifier = Modifier
                        .clickable { onChevronClick() }
                        .height(18.dp)
                        .width(9.45.dp)
                        .rotate(180F)
                        .constrainAs(chevron) {
                            // Linking both top and bottom to the parent centres the icon
                            // vertically within the row.
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                            top.linkTo(parent.top)
                        }
                )
            }
            if (onDoneClick != null) {
                // clickable comes before padding in the chain, so the end padding counts as part
                // of the label's tap area.
                Text(
                    text = stringResource(R.string.done),
                    style = GalmeroTypography.bodyLarge.copy(
                        color = GalmeroColorPalette.toolbarContentColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = workSansFamily,
                        letterSpacing = 0.002.em,
                        lineHeight = 24.sp
                    ),
                    modifier = Modifier
                        .clickable {
                            onDoneClick()
                        }
                        .padding(end = getDimens().toolbarEndPadding)
                        .constrainAs(done) {
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            top.linkTo(parent.top)
                        }
                )
            }
        }
        // The divider is shown only for settings-style toolbars. Its thickness reduces the row's
        // height rather than adding to the total.
        if (settingToolbar) {
            HorizontalDivider(
                color = colorResource(R.color.rat_divider_gray),
                thickness = getDimens().dividerThickness
            )
        }
    }
}
