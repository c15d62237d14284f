/*
 * Renders a configurable Material 3 outlined button for the app's Compose screens. The composable
 * first works out the border, label color and content description from the enabled, outlined and
 * hideBorder flags, then places an OutlinedButton inside a Column that applies the caller's
 * horizontal alignment. Inside the button the content runs in a fixed order: optional start image,
 * label text, optional middle icon, optional end image. Size parameters use (-1).dp to mean unset,
 * so each size modifier is picked by comparing against that value and against the wrap flags.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.conditionalIfElse
import org.galmero.physicianfinder.compose.util.stringResourceOrNull

/**
 * Outlined button with an optional leading icon, a label, an optional icon after the label
 * and an optional trailing icon. Sizes of (-1).dp mean "not set".
 */
@Composable
fun GalmeroButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    @StringRes labelRes: Int = R.string.empty_description,
    @StringRes contentDescriptionRes: Int = R.string.empty_description,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes iconResStart: Int? = null,
    @DrawableRes iconResEnd: Int? = null,
    @StringRes iconContentDescriptionRes: Int = R.string.empty_description,
    text: String = "",
    onClick: () -> Unit = {},
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    textColor: Color = GalmeroColorPalette.label,
    outlinedContentColor: Color = GalmeroColorPalette.white,
    disabledTextColor: Color = colorResource(R.color.specialty_gray),
    disabledBorderColor: Color = disabledTextColor,
    containerColor: Color = GalmeroColorPalette.primary,
    disabledContainerColor: Color = GalmeroColorPalette.disabled,
    outlinedContainerColor: Color = Color.Transparent,
    isOutlined: Boolean = false,
    hideBorder: Boolean = false,
    borderWidth: Dp = 2.dp,
    buttonHeight: Dp = (-1).dp,
    wrapHeight: Boolean = false,
    buttonWidth: Dp = (-1).dp,
    wrapWidth: Boolean = false,
    iconWidth: Dp = (-1).dp,
    iconHeight: Dp = (-1).dp,
    disabledAlpha: Float = 0.3f,
    textAlign: TextAlign? = null,
    textStyle: TextStyle = GalmeroTypography.bodyLarge.copy(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = GalmeroTypography.fontFamily,
        letterSpacing = TextUnit(0.01f, TextUnitType.Em)
    ),
    shape: Shape? = null
) {
    // An enabled outlined button gets a border in outlinedContentColor, and any disabled button
    // gets disabledBorderColor. Every other case, including hideBorder and an enabled filled
    // button, gets a zero-width transparent stroke. For example, enabled=false with
    // hideBorder=false gives a 2.dp stroke in disabledBorderColor, which defaults to
    // disabledTextColor.
    val border = if (isOutlined && enabled && !hideBorder) {
        BorderStroke(borderWidth, outlinedContentColor)
    } else if (!enabled && !hideBorder) {
        BorderStroke(borderWidth, disabledBorderColor)
    } else {
        BorderStroke(0.dp, Color.Transparent)
    }

    // The disabled color takes priority over textColor. An enabled outlined button reuses
    // outlinedContentColor, so its text matches its border.
    val labelColor = if (isOutlined && enabled) outlinedContentColor else if (!enabled) disabledTextColor else textColor

    // The label resource is used as description when no explicit one is given
    val description = stringResource(
        if (contentDescriptionRes != R.string.empty_description) contentDescriptionRes else labelRes
    )

    // The caller's modifier is extended with wrapContentSize, and the alignment decides where the
    // button sits horizontally within this Column.
    Column(
        modifier = modifier.wrapContentSize(),
        horizontalAlignment = alignment
    ) {
        // The enabled container is transparent by default for outlined buttons and containerColor
        // otherwise.
        val buttonContainerColor = if (isOutlined) outlinedContainerColor else containerColor
        // copy(alpha) replaces the alpha instead of multiplying it, so a disabled filled button
        // uses disabledContainerColor at exactly disabledAlpha, 0.3f by default. An outlined
        // button keeps a Transparent container unchanged.
        val buttonDisabledContainerColor = if (isOutlined) {
            if (outlinedContainerColor == Color.Transparent) outlinedContainerColor
            else outlinedContainerColor.copy(alpha = disabledAlpha)
        } else {
            disabledContainerColor.copy(alpha = disabledAlpha)
        }

        // Height comes from buttonHeight unless wrapHeight is set. If neither is given, no height
        // modifier is added and the button keeps its default height. Width comes from buttonWidth
        // unless wrapWidth is set, and an unset width without wrapWidth fills the available width.
        // For example, buttonWidth=200.dp with wrapWidth=true applies only wrapContentWidth.
        // Without an explicit shape, the theme's small shape is used with 8.dp corners.
        OutlinedButton(
            onClick = { onClick() },
            modifier = Modifier
                .padding(vertical = getDimens().verticalPadding)
                .conditional(buttonHeight != (-1).dp && !wrapHeight) { height(buttonHeight) }
                .conditional(wrapHeight) { wrapContentHeight() }
                .conditional(buttonWidth != (-1).dp && !wrapWidth) { width(buttonWidth) }
                .conditional(buttonWidth == (-1).dp && !wrapWidth) { fillMaxWidth(1f) }
                .conditional(wrapWidth) { wrapContentWidth() }
                .graphicsLayer { alpha = 1f },
            enabled = enabled,
            shape = shape ?: MaterialTheme.shapes.small.copy(all = CornerSize(8.dp)),
            border = border,
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonContainerColor,
                disabledContainerColor = buttonDisabledContainerColor
            )
        ) {
            // The start image has an empty content description and only horizontal padding, so its
            // intrinsic size sets how large it is.
            if (iconResStart != null) {
                Column(
                    modifier = Modifier.padding(horizontal = getDimens().horizontalPadding)
                ) {
                    Image(
                        painter = painterResource(id = iconResStart),
                        contentDescription = "",
                        modifier = Modifier.wrapContentSize()
                    )
                }
            }

            // ifBlank also treats whitespace-only text as missing, so text="  " falls back to the
            // labelRes string.
            val label = text.ifBlank { stringResource(labelRes) }

            // The semantics description comes from contentDescriptionRes, or from labelRes when
            // contentDescriptionRes is left at its default. It does not change when a literal text
            // is passed.
            Text(
                text = label,
                modifier = Modifier.semantics {
                    contentDescription = description
                },
                textAlign = textAlign,
                style = textStyle.copy(color = labelColor)
            )

            val iconPadding = getDimens().horizontalPadding

            // The icon container is sized by which dimensions are set. If both are unset, it fills
            // the button. If both are set, it uses size(iconWidth, iconHeight). If only the height
            // is set, it uses height. Otherwise only the width is set and it uses width. For
            // example, iconWidth=24.dp with iconHeight unset gives width(24.dp).
            if (iconRes != null) {
                val unset = (-1).dp
                Column(
                    modifier = Modifier.conditionalIfElse(
                        iconHeight == unset && iconWidth == unset,
                        {
                            // With a blank label the icon takes the whole button area. Otherwise
                            // it fills the height and is padded away from the text.
                            conditionalIfElse(
                                label.isBlank(),
                                { fillMaxSize() },
                                { fillMaxHeight().padding(horizontal = iconPadding) }
                            )
                        },
                        {
                            conditionalIfElse(
                                iconHeight != unset && iconWidth != unset,
                                { size(iconWidth, iconHeight) },
                                {
                                    conditionalIfElse(
                                        iconHeight != unset && iconWidth == unset,
                                        { height(iconHeight) },
                                        { width(iconWidth) }
                                    )
                                }
                            )
                        }
                    )
                ) {
                    // The Image repeats the container's blank-label rule, so an icon-only button
                    // stretches the picture across the button. Its description is looked up
                    // separately from the button's label description.
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = stringResourceOrNull(iconContentDescriptionRes),
                        modifier = Modifier.conditionalIfElse(
                            label.isBlank(),
                            { fillMaxSize() },
                            { fillMaxHeight().padding(horizontal = iconPadding) }
                        )
                    )
                }
            }

            // The end image is laid out the same way as the start image: decorative, horizontally
            // padded and wrapped to its own size. It sits after the label and middle icon.
            if (iconResEnd != null) {
                Column(
                    modifier = Modifier.padding(horizontal = getDimens().horizontalPadding)
                ) {
                    Image(
                        painter = painterResource(id = iconResEnd),
                        contentDescription = "",
                        modifier = Modifier.wrapContentSize()
                    )
                }
            }
        }
    }
}
