package com.brivitra.patientengagement.core.compose.button.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider

/**
 * Base IconButton controller.
 *
 * @param onClick  Invoked when the button is clicked
 * @param modifier The [Modifier] to be applied to this button.
 * @param hint     Enables more accessibility context, such as button behavior, to be understood.
 * @param content Custom content intended to wrap around an icon
 */
@Composable
private fun BaseCoreIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    hint: String?,
    content: @Composable ((Color) -> Unit)
) {
    // The theme is read once here, so the colour handed to content always comes from the same
    // theme as this button's composition.
    val theme = PEThemeProvider.currentTheme

    IconButton(
        onClick = onClick,
        modifier = modifier.semantics {
            // The hint is announced as the label of the click action
            onClick(label = hint, action = null)
        }
    ) {
        // Content receives the bar-button branded colour rather than picking its own, so every
        // icon button is tinted the same way.
        val brandedColor = theme.getBrandedColor(IPETheme.BrandedColor.BAR_BUTTON_COLOR)
        content(brandedColor)
    }
}

/**
 * Core button with an Icon
 *
 * @param onClick  Invoked when the button is clicked
 * @param imageVector Icon to draw inside the button
 * @param modifier The [Modifier] to be applied to this button.
 * @param iconSize Size of the Icon
 * @param contentDescription Content description used by the accessibility service to describe what the icon represents.
 * @param hint     Enables more accessibility context, such as button behavior, to be understood.
 */
@Composable
fun CoreIconButton(
    onClick: () -> Unit,
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    iconSize: Dp = 32.dp,
    contentDescription: String,
    hint: String? = null
) {
    // iconSize sizes only the Icon. The surrounding IconButton keeps its own sizing, so a smaller
    // icon does not shrink the tap area.
    BaseCoreIconButton(onClick = onClick, modifier = modifier, hint = hint) { brandedColor ->
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = brandedColor
        )
    }
}
