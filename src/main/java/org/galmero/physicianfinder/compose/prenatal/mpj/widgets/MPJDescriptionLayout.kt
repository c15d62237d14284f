/*
 * Shows a section's HTML description as plain, link-aware text inside a column tinted from the
 * model's background color. Link taps are passed out through onEvent. Both color strings go
 * through parseColorOrNull: the background falls back to white and the text to lavender.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSectionDescriptionUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.util.htmlToPlainText
import org.galmero.physicianfinder.compose.util.parseColorOrNull
import org.galmero.physicianfinder.compose.widgets.ManualLinkifyText
import org.galmero.physicianfinder.compose.resources.getTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily

/**
 * The default handler is the shared no-op object, so callers that ignore links can leave onEvent
 * out.
 */
@Composable
fun MPJDescriptionLayout(modifier: Modifier = Modifier,sectionDescriptionUi: MPJSectionDescriptionUI?,
    onEvent: (event: MpjUiEvent) -> Unit = MPJDescriptionNoOpHandler
) {
    // A null model skips the whole block, so nothing is drawn.
    sectionDescriptionUi?.let {
        // Because let is inline, this return leaves MPJDescriptionLayout itself, so a null or
        // empty description draws nothing and no tag or color work is done.
        if (it.description.isNullOrEmpty()) return
        val modifierWithTag = modifier.applyFsTag(it.uiTag)
        // A null background color, or one that fails to parse, gives Color.White.
        val bckgndColor = it.backgroundColor?.let { color -> Color.parseColorOrNull(color) } ?: Color.White

        // The background is set on the column, so it also covers the padding that the model adds
        // around the text.
        Column(modifier = modifierWithTag.background(bckgndColor), horizontalAlignment = Alignment.Start) {
            // The isNullOrEmpty check above lets the compiler treat description as non-null here;
            // the linkifier receives its plain-text form.
            val linkText = it.description.htmlToPlainText()

            // Text color falls back to GalmeroColorPalette.lavender when missing or unparseable.
            val textStyle: TextStyle = getTypography().body1
                .copy(
                    color = it.textColor?.let { color -> Color.parseColorOrNull(color) } ?: GalmeroColorPalette.lavender,
                    fontFamily = workSansFamily,
                    lineHeight = 25.6f.sp,
                    letterSpacing = 0.002f.em,
                )
            // The model's padding is applied to the text modifier, not the column.
            val modifierWithPadding = Modifier.wrapContentHeight().applyPadding(it.padding)
            // Each tapped link becomes a LinkEvent; with the default handler, taps do
            // nothing.
            ManualLinkifyText(
                modifier = modifierWithPadding,
                style = textStyle,
                text = linkText,
                onUrlClick = { linkObject ->
                    onEvent(MpjUiEvent.LinkEvent(linkObject))
                })
        }
    }
}
