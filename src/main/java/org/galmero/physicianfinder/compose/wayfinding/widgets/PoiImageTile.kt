/*
 * Draws a point-of-interest avatar which, when enabled and tapped, opens a dialog showing a larger
 * copy of its image and its title. One remembered flag tracks whether the dialog is open. The
 * avatar's click sets the flag to true, and both the dialog's dismiss request and its OK button
 * set it back to false. The dialog is composed only while the flag and enabled are both true, and
 * nothing is drawn while visible is false.
 */
package org.galmero.physicianfinder.compose.wayfinding.widgets

import org.galmero.physicianfinder.compose.resources.dialogImageHeight
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.util.ConfirmationDialog
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.widgets.CircleAvatarImage
import org.galmero.physicianfinder.compose.widgets.GalmeroDialog

/**
 * Sizes default to values from getDimens() and colors to the palette. The color parameter becomes
 * the avatar's border color, and iconRes is passed on as its placeholderRes.
 */
@Composable
fun PoiImageTile(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    enabled: Boolean = false,
    title: String? = null,
    imageUrl: String? = null,
    shape: Shape = RoundedCornerShape(10),
    color: Color = GalmeroColorPalette.paleGrey,
    size: Dp = getDimens().iconSize(),
    borderWidth: Dp = getDimens().borderWidth(),
    elevation: Dp = getDimens().elevation(),
    @DrawableRes iconRes: Int = R.drawable.galmero_icon
) {
    // The flag is remembered outside the visible check, so an open dialog state is kept when the
    // tile is hidden and is shown again when visible returns to true.
    val (dialogOpen, setDialogOpen) = remember { mutableStateOf(false) }

    if (visible) {
        // Taps are only attached through the modifier, and only when enabled is true; the avatar
        // itself gets no click handler.
        CircleAvatarImage(
            modifier
                .size(size = size)
                .conditional(enabled) { clickable { setDialogOpen(true) } },
            elevation = elevation,
            shape = shape,
            size = size,
            borderWidth = borderWidth,
            borderColor = color,
            imageUrl = imageUrl,
            placeholderRes = iconRes
        )
        // Checking enabled here as well means that turning enabled off removes an open dialog even
        // though dialogOpen stays true; turning enabled back on would then reopen it without a
        // tap.
        if (dialogOpen && enabled) {
            // Dismissing from outside and pressing OK both clear the same flag, so either one
            // closes the dialog.
            GalmeroDialog(onDismissRequest = { setDialogOpen(false) }) {
                ConfirmationDialog(
                    positiveText = R.string.okay,
                    onConfirm = { setDialogOpen(false) }
                ) {
                    // Each of the two children is optional, so with both imageUrl and title null
                    // the column has no content.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        imageUrl?.let {
                            // The image spans the dialog's width at the fixed dialogImageHeight
                            // and is cropped to fill it. The title serves as its content
                            // description, or an empty string when there is no title.
                            AsyncImage(
                                model = imageUrl,
                                contentDescription = title ?: "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(getDimens().dialogImageHeight)
                                    .clip(RoundedCornerShape(getDimens().cornerRadius())),
                                contentScale = ContentScale.Crop,
                            )
                        }
                        title?.let {
                            // The text copies the body typography and overrides only its color,
                            // font family, letter spacing and line height.
                            Text(
                                text = it,
                                modifier = Modifier
                                    .padding(getDimens().padding()),
                                style = GalmeroTypography.body.copy(
                                    color = GalmeroColorPalette.textPrimary,
                                    fontFamily = GalmeroTypography.fontFamily,
                                    letterSpacing = TextUnit(0.003f, TextUnitType.Em),
                                    lineHeight = 24.5.sp
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
