/*
 * Draws a card container whose fill, border, corner radius, elevation and shadow color all come
 * from a card style looked up by selection state. MyChartCard asks MyChartCardView for the style,
 * converts its raw values into Compose types through the private extension helpers below, and
 * applies them to a Surface plus a shadow modifier. The caller's modifier comes first, so its own
 * sizing and padding sit outside the shadow. The preview shows an unselected and a selected card
 * one above the other.
 */
package com.brivitra.patientengagement.core.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brivitra.patientengagement.core.session.theme.styles.ICardStyle
import com.brivitra.patientengagement.core.ui.MyChartCardView

/**
 * Box that contains arbitrary content but themed in a card-like fashion according to the current MyChart style
 * @param selected true if the card should show up in a selected state
 * @param modifier modifer for the container of the card
 * @param content content for the card
 */
@Composable
fun MyChartCard(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    content: @Composable () -> Unit
) {
    // Every visual value below derives from this one style, so flipping selected switches the
    // whole look at once.
    val cardStyle = MyChartCardView.getCardStyle(selected)
    val fillColor = cardStyle.getFillColor()
    val shadowElevation = cardStyle.getShadowElevation()
    val border = cardStyle.getBorder()
    val shape = RoundedCornerShape(cardStyle.getCornerRadius())
    val shadowColor = cardStyle.getShadowColor()
    // The shadow uses the same elevation and corner shape as the Surface so its outline matches
    // the card, and one style color tints both the ambient and spot shadows.
    Surface(
        modifier = modifier
            .shadow(
                elevation = cardStyle.getShadowElevation(),
                shape = RoundedCornerShape(cardStyle.getCornerRadius()),
                ambientColor = shadowColor,
                spotColor = shadowColor,
            ),
        shape = shape,
        elevation = shadowElevation,
        border = border,
        color = fillColor
    ) {
        content()
    }
}

/**
 * Preview for [MyChartCard]
 */
@Preview(
    name = "Default",
    fontScale = 1.0f,
)
@Composable
@Suppress("UnusedPrivateMember")
private fun PreviewMyChartCardView() {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        MyChartCard(selected = false) {
            Text("Unselected Card Content")
        }

        MyChartCard(selected = true) {
            Text("Selected Card Content")
        }
    }
}

private fun ICardStyle.getFillColor(): Color {
    return Color(this.fillColor())
}

/**
 * Gives null when the style has no border color, so the Surface draws no border; otherwise the
 * stroke is always 1dp wide.
 */
private fun ICardStyle.getBorder(): BorderStroke? {
    return this.borderColor()?.let {
        BorderStroke(width = 1.dp, color = Color(it))
    }
}

/**
 * The style's number is read directly as dp, so a radius of 8 becomes 8.dp.
 */
private fun ICardStyle.getCornerRadius(): Dp {
    return this.cornerRadius().dp
}

private fun ICardStyle.getShadowElevation(): Dp {
    return this.elevation().dp
}

/**
 * With no drop-shadow color in the style this returns Color.Unspecified, leaving the shadow to
 * Compose's default colors.
 */
private fun ICardStyle.getShadowColor(): Color {
    return dropShadow()?.let {
        Color(it)
    } ?: Color.Unspecified
}
