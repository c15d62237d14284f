/*
 * Draws one bulleted line: a bullet glyph followed by text that can contain tappable links. Both
 * pieces share one text style so their size and line height match.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily

/**
 * The default text style calls colorResource, so it is resolved during composition. When
 * onLinkClick is null, ManualLinkifyText still gets a callback, but tapping a link does nothing.
 * The remembered wrapper stays the same across recompositions until onLinkClick changes.
 */
@Composable
fun BulletPointItem(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = workSansFamily,
        fontWeight = FontWeight.Normal,
        color = colorResource(R.color.specialty_gray),
        textDecoration = TextDecoration.None,
        lineHeight = 21.sp,
    ),
    @StringRes descriptionRes: Int = R.string.empty_description,
    text: String? = "",
    onLinkClick: ((String) -> Unit)? = null

    ) {
    // Top alignment keeps the bullet beside the first line when the text wraps onto several lines.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ){
        // The spaces around the bullet character give it a gap before the text without any extra
        // padding modifiers.
        Text(
            text = " \u2022 ",
            textAlign = TextAlign.Center,
            style =  textStyle,
        )
        // Falls back to the description resource when no text is given.
        ManualLinkifyText(
            style = textStyle,
            text = text.takeUnless { it.isNullOrEmpty() } ?: stringResource(descriptionRes),
            onUrlClick = remember(onLinkClick) {
                { link: String -> onLinkClick?.invoke(link) }
            }
        )

    }
}
