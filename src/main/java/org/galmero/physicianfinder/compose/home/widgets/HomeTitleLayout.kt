/*
 * Draws the home screen's header title, which fades out as a list scrolls. A derived progress
 * value, taken from the given list's scroll position, is turned by progressToAlpha into the alpha
 * of the header text color. The title sits in a full-width column with the header background and
 * is marked as a heading for accessibility.
 */
package org.galmero.physicianfinder.compose.home.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily

/**
 * With the default listState, no list moves it, so progress stays 0 and the title stays fully
 * opaque.
 */
@Composable
fun HomeTitleLayout(
    modifier: Modifier = Modifier,
    listState: LazyListState = LazyListState(),
    @StringRes titleRes: Int = R.string.home_screen_header,
) {
    // Progress is the first item's scroll offset while it is still the first visible item, and
    // pinned at 100 once it has scrolled away. derivedStateOf recomposes only when that value
    // changes.
    val progress = remember {
        derivedStateOf {
            if (listState.firstVisibleItemIndex > 0) 100 else listState.firstVisibleItemScrollOffset
        }
    }

    // The title fades out as the list scrolls
    val textColor = GalmeroColorPalette.headerText.copy(
        alpha = progressToAlpha(progress.value)
    )

    // Define your text style with fontFamily
    val titleTextStyle = GalmeroTypography.header.copy(
        color = textColor,
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontSynthesis = FontSynthesis.All,
        fontFamily = workSansFamily
    )

    // The background sits on the column, not the text, so it stays visible while the title fades.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(GalmeroColorPalette.headerBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .padding(horizontal = getDimens().horizontalPadding())
                .padding(top = getDimens().topPadding())
                .semantics { heading() },
            style = titleTextStyle,
            fontFamily = workSansFamily
        )

    }

}


/**
 * The alpha falls by 0.01 per unit of progress. For example, 0 gives 1, 40 gives 0.6, and 100 or
 * more gives 0.
 */
private fun progressToAlpha(progress: Int) = if (progress < 100) {
    1f - progress * 0.01f
} else {
    0f
}
