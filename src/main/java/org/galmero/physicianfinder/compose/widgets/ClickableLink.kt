/*
 * Renders a string with link segments and turns a tap into either the caller's action or a URL
 * launch. The text and the two link lists go through buildTextWithLinks into an annotated string,
 * which ClickableText draws. On a tap, the character offset is matched to a URL annotation in that
 * same string, the URL is checked with isWebUrl, and it is then passed to onUrlClick or to the
 * platform URI handler. Screen readers get one combined description in place of the text's own
 * semantics.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.util.buildTextWithLinks
import org.galmero.physicianfinder.compose.util.getHyperLinkSpanStyle
import org.galmero.physicianfinder.compose.util.getTextLinkSpanStyle
import org.galmero.physicianfinder.compose.util.isWebUrl

@Composable
fun ClickableLink(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.empty_description),
    style: SpanStyle = getTextLinkSpanStyle(),
    onClick: (() -> Unit)? = null,
    onUrlClick: ((String) -> Unit)? = null,
    linkTexts: List<String> = emptyList(),
    linkUrls: List<String> = emptyList(),
    linkStyle: SpanStyle = getHyperLinkSpanStyle(),
    alignment: Alignment.Horizontal = Alignment.Start,
    contentDescription: String = stringResource(R.string.empty_description),
    textAlign: TextAlign = TextAlign.Start
) {
    // Read here during composition because composition locals cannot be read inside the
    // non-composable click lambda below.
    val uriHandler = LocalUriHandler.current

    // If no link detections are set
    // then by default set it as the entire text
    val defaultLinks = listOf(text)
    // Each list falls back on its own, so if linkTexts is given but linkUrls is empty, every URL
    // becomes the whole text. With both empty, text "a.com" is linked in full to "a.com".
    val linkTextParameters = linkTexts.ifEmpty { defaultLinks }
    val linkUrlParameters = linkUrls.ifEmpty { defaultLinks }

    // Extract text and text link position mappings, build link annotations
    val annotatedString = buildTextWithLinks(
        sourceText = text,
        textStyle = style,
        linkableSegments = linkTextParameters,
        links = linkUrlParameters,
        linkStyle = linkStyle
    )

    /**
     * Handle accessibility Type-Link and Double Tap to Activate
     */
    val typeLink = stringResource(id = R.string.accessibility_type_link)
    val doubleTapToActivate = stringResource(id = R.string.accessibility_double_tap_activate)

    Column(modifier = modifier.wrapContentSize(), horizontalAlignment = alignment) {
        ClickableText(
            text = annotatedString,
            modifier = Modifier.clearAndSetSemantics {
                // Clearing the semantics hides the annotated text itself, so only this string is
                // announced: the caller's description, the link type label, a period and the
                // activation hint.
                this.contentDescription = "$contentDescription $typeLink. $doubleTapToActivate"
            },
            style = TextStyle(textAlign = textAlign),
            onClick = { offset ->
                // A custom click handler takes precedence over URL behavior
                if (onClick != null) {
                    // The tap offset is ignored here, so the whole text acts as one button.
                    onClick.invoke()
                } else {
                    // With start and end both equal to offset, only annotations covering the
                    // tapped character are returned, and only those stored under this exact tag.
                    // firstOrNull keeps the first when spans overlap and gives null for plain
                    // text.
                    val annotation = annotatedString.getStringAnnotations(
                        tag = "ANNOTATION_TAG_URL",
                        start = offset,
                        end = offset
                    ).firstOrNull()

                    annotation?.let {
                        val url = annotation.item
                        // Annotations whose value fails isWebUrl are dropped without any callback.
                        if (url.isWebUrl()) {
                            // invoke on a non-null onUrlClick returns Unit, so the elvis branch
                            // runs only when onUrlClick is null.
                            onUrlClick?.invoke(url) ?: uriHandler.openUri(url)
                        }
                    }
                }
            }
        )
    }
}
