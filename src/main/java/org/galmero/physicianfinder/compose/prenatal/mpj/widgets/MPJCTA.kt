package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import org.galmero.physicianfinder.compose.widgets.GalmeroButton

import androidx.compose.foundation.shape.RoundedCornerShape

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJCtaUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.parseColorOrNull

/**
 * A composable function that displays a Call To Action (CTA) section.
 *
 * @param cta The UI representation of the CTA.
 * @param onEvent A callback function to handle UI events triggered by the CTA, like navigation.
 */
@Composable
fun MPJCTA(
    modifier: Modifier = Modifier,
    cta: MPJCtaUI?,
    onEvent: (MpjUiEvent) -> Unit = {}
) {
    // Only proceed if there is a CTA to display.
    cta?.let {
        // Column for the entire CTA section container/card.
        Column(
            modifier = modifier.applyFsTag(tag = cta.uiTag).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            /*** Button Block **/
            val buttonTextAlign: TextAlign = TextAlign.Start
            val buttonHeight = getDimens().buttonHeight
            // Only a null text uses the view_more string.
            val buttonText: String = cta.text ?: stringResource(R.string.view_more)
            // The second let is not a safe call, so it also runs when backgroundColor is null. A
            // missing or unparseable color falls back to the theme button background.
            val buttonBackground: Color = cta.backgroundColor?.let {
                Color.parseColorOrNull(it)
            }.let {
                if (it == null) {
                    GalmeroColorPalette.buttonBackground
                } else {
                    it
                }
            }
            // A missing or unparseable text color falls back to the theme button label color.
            val buttonTextColor: Color = cta.textColor?.let {
                Color.parseColorOrNull(it)
            }.let {
                it
                    ?: GalmeroColorPalette.label
            }
            // Keyed on both cta and onEvent, so the handler is rebuilt only when either changes. A
            // stale lambda would fire the old callback or read the old cta.
            val onClick: () -> Unit = remember(cta, onEvent) {
                {
                    // A sheet reference takes precedence over a navigation route.
                    val sheetDetailsReference = cta.sheetDetailsReference
                    if (sheetDetailsReference != null && sheetDetailsReference.isNotBlank()) {
                        onEvent(
                            MpjUiEvent.SheetDetailsEvent(
                                sheetDetailsReference = cta.sheetDetailsReference
                            )
                        )
                    } else {
                        val navigationRoute = cta.navigationRoute
                        // If both the sheet reference and the route are null or blank, the click
                        // emits no event.
                        if (navigationRoute != null && navigationRoute.isNotBlank()) {
                            onEvent(
                                MpjUiEvent.NavigationRouteClickEvent(
                                    navigationRoute = cta.navigationRoute
                                )
                            )
                        }
                    }
                }
            }
            // The button is always enabled, even when the click would emit nothing.
            GalmeroButton(
    enabled = true,
    textAlign = buttonTextAlign,
    buttonHeight = buttonHeight,
    onClick = onClick,
    text = buttonText,
    textColor = buttonTextColor,
    containerColor = buttonBackground
)
            /*** Button Block ***/
        }
    }
}
