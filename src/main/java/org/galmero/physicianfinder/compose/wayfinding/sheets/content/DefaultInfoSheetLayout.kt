/*
 * Renders a wayfinding bottom-sheet body: a search header sits above a four-column lazy grid that
 * fills the remaining height. Focus changes from the search view are stored in local state, and
 * that state switches the grid between a recent-searches list and the default content of quick
 * links, saved places and recent places. The grid's scroll position is reduced to a single
 * top-or-not flag that raises the header's elevation once content scrolls beneath it. Two private
 * LazyGridScope extensions add the full-width recent-searches header and rows.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets.content

import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import java.util.Locale
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.LightGrey
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingQuickLinkItem
import org.galmero.physicianfinder.compose.util.conditionalIfElse
import org.galmero.physicianfinder.compose.util.elevatedIf
import org.galmero.physicianfinder.compose.widgets.ClickableLink
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingSavedPlacesCard
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingSearchSheetView
import org.galmero.physicianfinder.compose.wayfinding.widgets.recentPlacesSection
import org.galmero.physicianfinder.compose.wayfinding.widgets.wayfindingQuickLinkGridLayout

/**
 * Owns the query text, the focus flag, the focus requester and the grid scroll state; everything
 * else comes in as lists and is sent out through callbacks. onQueryText serves both typed text and
 * taps on a recent search. onSeeAll is wired to the recent-searches "Clear" link.
 */
@Composable
public fun DefaultInfoSheetLayout(
    modifier: Modifier = Modifier,
    quickLinks: List<WayfindingQuickLinkItem> = emptyList(),
    primaryItems: List<WayfindingDetailItemUi> = emptyList(),
    secondaryItems: List<WayfindingDetailItemUi> = emptyList(),
    savedItems: List<WayfindingDetailItemUi> = emptyList(),
    recentSearches: List<String> = emptyList(),
    location: WayfindingLocationUI? = null,
    backgroundColor: Color = Color.Transparent,
    autoFocus: Boolean = false,
    focusManager: FocusManager = LocalFocusManager.current,
    onBack: () -> Unit = {},
    onQueryChanged: (hasFocus: Boolean) -> Unit = {},
    onQueryText: (text: String) -> Unit = {},
    onDetailItem: (item: WayfindingDetailItemUi) -> Unit = {},
    onDetailAction: (item: WayfindingDetailItemUi) -> Unit = {},
    onCategoryClosed: () -> Unit = {},
    onQuickLink: (item: WayfindingQuickLinkItem) -> Unit = {},
    onQuickLinkAll: () -> Unit = {},
    onDetailSelected: (item: WayfindingDetailItemUi) -> Unit = {},
    onItemIgnored: (item: WayfindingDetailItemUi) -> Unit = {},
    onSeeAll: () -> Unit = {},
) {

    // Tracks whether the search field has focus, not whether any text was entered. It is written
    // only in onFocusChange, and the grid reads it, so a focus change recomposes the grid into the
    // other branch.
    val _hasQuery = remember { mutableStateOf(false) }

    // Shared by the auto-focus effect and the search view; the view attaches it, and the effect
    // then requests focus through it.
    val focusRequester = remember { FocusRequester() }

    // A null location passes an empty name into the formatted hint.
    val lblSearchHint = stringResource(R.string.wayfinding_search_category_hint, location?.name ?: "")

    // Passed to the search view as queryState, so the view reads and writes the text. Nothing here
    // clears it when focus is lost.
    val searchText = remember { mutableStateOf(TextFieldValue("")) }
    // Hoisted here because both the grid and the header's elevation depend on its scroll position.
    val recentPlacesGridState = androidx.compose.foundation.lazy.grid.rememberLazyGridState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel. For example, index 0 with offset 12 gives false, so the header is elevated; index 0
    // with offset 0 gives true.
    val isScrolledToTop by remember {
        derivedStateOf {
            recentPlacesGridState.firstVisibleItemIndex == 0 && recentPlacesGridState.firstVisibleItemScrollOffset == 0
        }
    }

    // Despite its name, this value is used only as the larger spacer height below the quick links.
    val paddingLeft = getDimens().peach
    val spacerHeight: Dp = getDimens().mist

    // Keyed on autoFocus, so the effect restarts whenever the flag changes. Going from false to
    // true requests focus after the delay, which lets the search view be composed first. Going
    // from true to false cancels any pending request and does nothing else.
    LaunchedEffect(autoFocus) {
        if (autoFocus) {
            kotlinx.coroutines.delay(100)
            focusRequester.requestFocus()
        }
    }

    // Caller's modifier comes first, so its size and position constraints apply before the
    // background and full width.
    Column(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth(),
    ) {

        // Search header, elevated once the grid below is scrolled
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .zIndex(1f)
                .elevatedIf(!isScrolledToTop)
                .padding(getDimens().mist)
        ) {

            // The local flag is updated before the callback is forwarded, so the grid switch and
            // the caller see the same focus value.
            WayfindingSearchSheetView(
                focusRequester = focusRequester,
                hint = lblSearchHint,
                focusManager = focusManager,
                onBackClick = onBack,
                onFocusChange = { hasFocus ->
                    _hasQuery.value = hasFocus
                    onQueryChanged(hasFocus)
                },
                onQueryChange = onQueryText,
                queryState = searchText,
            )

            Spacer(modifier = Modifier.height(getDimens().mist))
        }

        // weight(1f) gives the grid whatever height the header leaves inside the column. Items
        // added in this file span maxLineSpan, so they take all four columns.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier
                .padding(horizontal = getDimens().mist)
                .weight(1f),
            state = recentPlacesGridState,
            contentPadding = PaddingValues(bottom = getDimens().peach),
        ) {

            // While the search field has focus, recent searches replace the default content
            if (_hasQuery.value && recentSearches.isNotEmpty()) {
                // Shown only when the field has focus and the list is non-empty; with focus but no
                // recent searches, the default content stays visible.
                recentSearchesHeader(
                    onClick = onSeeAll,
                )
                // A tap sends the stored string through the same callback used for typed input.
                recentSearchItems(
                    items = recentSearches,
                    onItemClick = onQueryText,
                )
            } else {

                // QuickLink Grid header
                wayfindingQuickLinkGridLayout(
                    quickLinkFSTag = (location?.id ?: "").toString(),
                    options = quickLinks,
                    onQuickLinkClicked = { quickLink -> onQuickLink(quickLink) },
                )

                // Spacing, larger when any of the item lists has content
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // Chooses between the two heights: if any of primary, secondary or saved items
                    // is non-empty, the peach height is used; if all three are empty, the mist
                    // height is used.
                    Spacer(
                        modifier = Modifier.conditionalIfElse(
                            primaryItems.isNotEmpty() || secondaryItems.isNotEmpty() || savedItems.isNotEmpty(),
                            { height(paddingLeft) },
                            { height(spacerHeight) },
                        )
                    )
                }

                // Saved Items Grid
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // Receives savedItems even when the list is empty; what it shows in that case
                    // is up to the card.
                    WayfindingSavedPlacesCard(
                        items = savedItems,
                        onItemClick = onDetailSelected,
                        onItemSecondaryAction = onItemIgnored,
                        onViewAllClick = onQuickLinkAll,
                    )
                }

                // Recent Places grid
                recentPlacesSection(
                    primaryItems = primaryItems,
                    secondaryItems = secondaryItems,
                    onAction = onDetailAction,
                    onDetailItem = onDetailItem,
                    onCategoryClosed = { onCategoryClosed() },
                )
            }

            // Sits outside the branch, so it is added in both modes. Its navigation-bar inset
            // padding lets the last content scroll clear of the system navigation bar.
            item {
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }
}

/**
 * Adds a single full-width grid item. The modifier parameter is applied to the inner column, not
 * to the grid item itself.
 */
private fun LazyGridScope.recentSearchesHeader(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {

    // The span lambda returns maxLineSpan, so the header fills a whole row of the four-column
    // grid.
    return item(span = { GridItemSpan(this.maxLineSpan) }) {

        Column(
            modifier = modifier
                .padding(top = getDimens().sectionSpacing)
                .padding(bottom = getDimens().smallSpacing)
                .fillMaxSize()
        ) {
            // SpaceBetween pins the title to the start and the clear link to the end. The link
            // text has its first character title-cased with the default locale, so "clear" would
            // show as "Clear".
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Title label
                Text(
                    text = stringResource(R.string.wayfinding_recent_searches_title),
                    style = GalmeroTypography.titleStyle.copy(
                        color = LightGrey,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = GalmeroTypography.fontFamily,
                        lineHeight = 21.6.sp,
                    ),
                )

                // Clear
                ClickableLink(
                    text = stringResource(R.string.input_field_clear)
                        .replaceFirstChar { it.titlecase(Locale.getDefault()) },
                    onClick = { onClick.invoke() },
                    style = SpanStyle(
                        color = GalmeroColorPalette.linkColor,
                        fontSize = 16.sp,
                        fontFamily = GalmeroTypography.fontFamily,
                        textDecoration = TextDecoration.Underline,
                    ),
                )
            }
        }
    }
}

/**
 * Adds one full-width row per string. No keys are given, so items are identified by position and
 * duplicate strings do not clash.
 */
private fun LazyGridScope.recentSearchItems(
    modifier: Modifier = Modifier,
    items: List<String>,
    onItemClick: (String) -> Unit,
) {

    // The modifier parameter is applied to each row, so any value passed in repeats on every item.
    return items(
        items = items,
        span = { GridItemSpan(maxLineSpan) },
    ) { item ->

        Row(
            modifier = modifier
                .padding(vertical = getDimens().rowPadding)
                .clickable { onItemClick(item.orEmpty()) },
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Tinted with the same grey as the section title so the rows match the header.
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = "Search Icon",
                modifier = Modifier.size(getDimens().iconSize),
                tint = LightGrey,
            )

            // Keeps a small gap between the icon and the search text.
            Spacer(modifier = Modifier.width(getDimens().smallSpacing))

            Text(text = item.orEmpty(), color = GalmeroColorPalette.textPrimary)
        }
    }
}
