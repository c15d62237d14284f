/*
 * Renders a scrolling list of license entries as a Compose screen. LicenseScreen takes the current
 * list from the state's licenses value and builds one lazy list: a title item first, then one row
 * per entry. Each row shows only the fields that are not null, always in the same order: name,
 * source link, description, license text, license link. Every URL is drawn by LicenseLinkText,
 * which turns a bare URL into parenthesised, styled link text with buildTextWithLinks.
 */
package org.galmero.physicianfinder.compose.settings


import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.settings.LicenseItemUI
import org.galmero.physicianfinder.compose.util.buildTextWithLinks

@Composable
internal fun LicenseLinkText(url: String) {
    // A single span style is used for the whole string, and the link style is a copy of it, so
    // both are underlined at 18sp and differ only in colour.
    val textStyle = SpanStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        textDecoration = TextDecoration.Underline
    )
    // For a url "u" the visible text is "(u)", while the link target and the linkable segment are
    // just "u". The parentheses are not part of the segment handed over as linkable.
    Text(
        text = buildTextWithLinks(
            sourceText = "($url)",
            textStyle = textStyle,
            links = listOf(url),
            linkableSegments = listOf(url),
            linkStyle = textStyle.copy(
                color = MaterialTheme.colors.primary
            )
        )
    )
}

@Composable
internal fun LicenseScreen(
    state: LicensesState,
    modifier: Modifier = Modifier,
) {
    // Remembering the list state keeps the scroll position across recompositions of this screen.
    val listState = rememberLazyListState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One shared style for the name, description and license lines, so those text lines in a
        // row look the same.
        val text = GalmeroTypography.body.copy(
            color = MaterialTheme.colors.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = GalmeroTypography.workSansFamily
        )
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = getDimens().screenHorizontalPadding),
            state = listState
        ) {
            // The list is read while the lazy content is built. An empty list leaves only the
            // title item on screen.
            val licensesList: List<LicenseItemUI> = state.licenses.value
            // The title is placed as the first lazy item, not above the LazyColumn, so it scrolls
            // away together with the entries.
            item {
                Text(
                    text = stringResource(R.string.licenses_title),
                    modifier = modifier.padding(top = getDimens().titleTopPadding),
                    style = GalmeroTypography.title.copy(
                        color = MaterialTheme.colors.primary,
                        fontWeight = FontWeight.Normal,
                        fontFamily = GalmeroTypography.workSansFamily
                    )
                )
            }
            items(licensesList) { license ->
                Row(
                    modifier = modifier
                        .padding(vertical = getDimens().itemVerticalPadding)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Fields are stacked in this column. A null field is skipped with no
                    // placeholder, so an entry whose fields are all null becomes an empty row that
                    // still has its vertical padding.
                    Column {
                        license.name?.let {
                            Text(
                                text = it,
                                style = text,
                            )
                        }
                        license.sourceLink?.let {
                            LicenseLinkText(
                                url = it,
                            )
                        }
                        // Description and license text get extra top padding to set them apart
                        // from the line above. The two link lines are drawn without it.
                        license.description?.let {
                            Text(
                                text = it,
                                modifier = modifier.padding(top = getDimens().infoLineTopPadding),
                                style = text,
                            )
                        }
                        license.license?.let {
                            Text(
                                text = it,
                                modifier = modifier.padding(top = getDimens().infoLineTopPadding),
                                style = text,
                            )
                        }
                        license.licenseLink?.let {
                            LicenseLinkText(
                                url = it,
                            )
                        }
                    }
                }
            }
        }
    }
}
