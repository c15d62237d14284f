/*
 * Draws a rounded, clickable pill with an optional icon and a single line of text. The active flag
 * swaps its background and text colors. A click goes one of two ways: when a wayfinding item is
 * supplied, dispatchPillAction turns the pill type into a WayfindingEvent for onEvent; otherwise
 * the model's own handler fires. Sizes come from the parameters and from getDimens.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.uimodels.common.PillType
import org.galmero.physicianfinder.compose.uimodels.common.PillUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    uiItem: WayfindingDetailItemUi? = null,
    buttonHeight: Dp = 36.dp,
    buttonMinWidth: Dp = 52.dp,
    contentPadding: Dp = 0.dp,
    model: PillUi,
    onEvent: (WayfindingEvent) -> Unit = {},
) {
    // Active pills swap background and text colors.
    val pillColors = if (model.isActive) {
        // For an active pill the background is activeColor and the text is inactiveColor. An
        // inactive pill uses the reverse pairing.
        model.activeColor to model.inactiveColor
    } else {
        model.inactiveColor to model.activeColor
    }
    val backgroundColor = pillColors.first
    val textColor = pillColors.second
    // When active, a missing iconActiveTint falls back to inactiveColor, so the icon matches the
    // text. When inactive, a null iconInactiveTint means no color filter is applied.
    val iconTint = if (model.isActive) {
        model.iconActiveTint ?: model.inactiveColor
    } else {
        model.iconInactiveTint
    }

    // Starts from the shared base style and overrides only the color, size, weight and family.
    val pillTextStyle = GalmeroTypography.baseTextStyle.copy(
        color = textColor,
        fontSize = model.fontSize,
        fontWeight = model.fontWeight,
        fontFamily = workSansFamily
    )

    val pillShape = RoundedCornerShape(getDimens().pillCornerRadius)
    // Newlines become spaces, so "Save\nRoute" is shown as "Save Route" on one line.
    val buttonText = model.text.replace("\n", " ")

    // The same shape is used for the border and the clip, so the background stays inside the
    // rounded corners. Because clickable comes before the padding, the whole pill, padding
    // included, responds to taps.
    Box(
        modifier = modifier
            .height(buttonHeight)
            .widthIn(min = buttonMinWidth)
            .border(
                width = model.borderWidth,
                color = model.borderColor,
                shape = pillShape
            )
            .clip(pillShape)
            .background(backgroundColor)
            .clickable(onClick = {
                uiItem?.let {
                    // With an item present, the handler is reached only through the else branch of
                    // dispatchPillAction.
                    dispatchPillAction(it, model, onEvent)
                } ?: run {
                    // Without an item, the handler fires whatever the pill type is; a null handler
                    // makes the click do nothing.
                    model.handler?.fire()
                }
            })
            .padding(horizontal = getDimens().pillHorizontalPadding)
            .padding(contentPadding)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(getDimens().pillIconSpacing),
            modifier = Modifier
                .align(Alignment.Center)
                .height(75.dp)
        ) {
            // The icon appears only when model.icon is set. Its description is empty.
            model.icon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    colorFilter = iconTint?.let { tint -> ColorFilter.tint(tint) }
                )
            }
            Text(
                text = buttonText,
                style = pillTextStyle
            )
        }
    }
}

/**
 * Maps the pill type to the matching WayfindingEvent, passing along the item for the events that
 * take one.
 */
private fun dispatchPillAction(
    item: WayfindingDetailItemUi,
    pillUi: PillUi,
    onEvent: (WayfindingEvent) -> Unit
) {
    when (pillUi.pillType) {
        PillType.NAVIGATE -> {
            onEvent(WayfindingEvent.NavigateClicked(item))
        }

        PillType.ROUTE_PREVIEW -> {
        }

        PillType.VIEW_INDOOR_MAP -> {
            // Opening the indoor map carries no item.
            onEvent(WayfindingEvent.IndoorMapClicked)
        }

        PillType.SAVE -> {
            onEvent(WayfindingEvent.SaveClicked(item))
        }

        PillType.SHARE -> {
            onEvent(WayfindingEvent.ShareClicked(item))
        }

        else -> {
            // Any other pill type falls back to the model's handler, even though an item was
            // supplied.
            pillUi.handler?.fire()
        }
    }
}
