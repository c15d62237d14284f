/*
 * Shows a title and an optional subtitle from string resources, stacked in a column. A null style
 * falls back to a copy of a theme typography style. The subtitle appears only when its id differs
 * from the placeholder default.
 */
package org.galmero.physicianfinder.compose.account.widgets

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.getTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily

@Composable
fun AccountGreetingText(
    modifier: Modifier = Modifier,
    @StringRes firstResId: Int = R.string.empty_description,
    @StringRes secondResId: Int = R.string.empty_description,
    titleStyle: TextStyle? = null,
    subtitleStyle: TextStyle? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    // A style passed in replaces this default whole; none of these settings are merged into it. At
    // 18sp, 0.01 Em of letter spacing adds 0.18sp between glyphs.
    val resolvedTitleStyle = titleStyle ?: getTypography().h5.copy(
        color = GalmeroColorPalette.textPrimary,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = workSansFamily,
        letterSpacing = TextUnit(0.01f, TextUnitType.Em)
    )
    // Unlike the title default, font size is left as body1 defines it; only colour, weight, family
    // and spacing are changed.
    val resolvedSubtitleStyle = subtitleStyle ?: getTypography().body1.copy(
        color = GalmeroColorPalette.textPrimary,
        fontWeight = FontWeight.Light,
        fontFamily = workSansFamily,
        letterSpacing = TextUnit(0.01f, TextUnitType.Em)
    )

    // wrapContentSize is chained after the caller's modifier, so the column shrinks to its texts
    // within whatever size the caller sets.
    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = horizontalAlignment
    ) {
        // The title is always emitted, even when firstResId is left at the placeholder default.
        Text(
            text = stringResource(firstResId),
            style = resolvedTitleStyle
        )

        // The empty placeholder resource means "no subtitle"
        if (secondResId != R.string.empty_description) {
            // TextAlign.Center centres each wrapped line, since the column's alignment only places
            // the text block as a whole.
            Text(
                text = stringResource(secondResId),
                modifier = Modifier.padding(top = getDimens().spacingMedium),
                style = resolvedSubtitleStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}
