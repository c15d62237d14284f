/*
 * Renders the wayfinding results sheet. It shows a header row with back and filter buttons and a
 * search field, then a loading indicator, a no-results message or a scrolling list of result
 * items. ResultsSheetLayout holds local state for the query text, the list scroll position and
 * whether the filter/sort panel is showing; while that panel is open, it replaces the whole
 * results column. User actions are not handled here but passed out through the callback
 * parameters. After the sheet opens, the search field is focused unless the filter panel is open.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets.content

import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.delay
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.SheetBackground
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uimodels.common.PillUi
import org.galmero.physicianfinder.compose.uimodels.common.TravelType
import org.galmero.physicianfinder.compose.uimodels.common.Trigger
import org.galmero.physicianfinder.compose.uimodels.wayfinding.FilterSortOptionUI
import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.util.bottomShadow
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingSearchSheetView
import org.galmero.physicianfinder.compose.wayfinding.widgets.TravelLocationLayout
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingSheetHeaderRow
import org.galmero.physicianfinder.compose.widgets.BottomInsetSpacer
import org.galmero.physicianfinder.compose.widgets.GalmeroLoadingIndicator
import org.galmero.physicianfinder.compose.widgets.PillButton

/**
 * Fallback shown when loading has ended with no items: a bold title and a message, centred and
 * spaced by spacingSmall, followed by a BottomInsetSpacer given the bottomSpacing height.
 */
@Composable
private fun EmptySearchResultsLayout() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = getDimens().spacingMedium)
            .padding(horizontal = getDimens().spacingMedium),
        verticalArrangement = Arrangement.spacedBy(getDimens().spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title style copies the shared body style and overrides family, colour, size, weight
        // and line height, so other body attributes are still inherited.
        Text(
            text = stringResource(id = R.string.wayfinding_search_no_results_title),
            style = GalmeroTypography.body.copy(
                fontFamily = GalmeroTypography.workSansFamily,
                color = GalmeroColorPalette.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 26.4.sp
            )
        )

        // Same base style as the title but larger line height and no bold weight.
        Text(
            text = stringResource(id = R.string.wayfinding_search_no_results_msg),
            style = GalmeroTypography.body.copy(
                fontFamily = GalmeroTypography.workSansFamily,
                color = GalmeroColorPalette.textPrimary,
                fontSize = 18.sp,
                lineHeight = 28.8.sp
            )
        )
        BottomInsetSpacer(Modifier.height(getDimens().bottomSpacing))
    }
}

/**
 * Stateless toward its caller apart from three pieces of local UI state; searchTerm only seeds the
 * text field on first composition, because the remember below has no key, so a later change to
 * searchTerm does not replace what the field shows.
 */
@Composable
fun ResultsSheetLayout(
    modifier: Modifier = Modifier,
    category: String,
    searchTerm: String,
    searchTermHint: String? = null,
    items: List<WayfindingDetailItemUi> = listOf(),
    filterOptions: List<FilterSortOptionUI> = listOf(),
    backgroundColor: Color = SheetBackground,
    showDivider: Boolean = false,
    isOpen: Boolean = false,
    isLoading: Boolean = false,
    onSearchFocusLost: () -> Unit = {},
    onSearchFocusChange: (Boolean) -> Unit = {},
    onItemClick: (WayfindingDetailItemUi) -> Unit = {},
    onBack: () -> Unit = {},
    onCallClick: (String) -> Unit = {},
    onSearchTermChange: (String?) -> Unit = {},
    onFilterSelected: (FilterSortOptionUI) -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    // When searchTermHint is null or empty, the category fills the same format string; for example
    // searchTermHint "" with category "Cardiology" formats the hint with "Cardiology".
    val hint =
        if (searchTermHint.isNullOrEmpty()) {
            stringResource(R.string.wayfinding_search_category_hint, category)
        } else {
            stringResource(R.string.wayfinding_search_category_hint, searchTermHint)
        }

    // Declared outside the filter branch, so the typed query survives opening and closing the
    // filter panel.
    val searchTermState: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue(searchTerm)) }
    // Shared by the LazyColumn and the derived top-of-list check below, so the header shadow
    // follows the list's real scroll position.
    val listState = rememberLazyListState()

    // Use derivedStateOf to determine if the list is scrolled to the top
    val isScrolledToTop by remember { derivedStateOf { listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0 } }

    // Toggled by the filter icon and cleared by the panel's option and back callbacks; while true,
    // the else branch with the search field and list leaves composition.
    val isFilterOpen = remember { mutableStateOf(false) }

    // Focus the search field shortly after the sheet opens
    LaunchedEffect(isOpen) {
        // The effect restarts on every change of isOpen; if isOpen flips again during the 100 ms
        // wait, the running effect is cancelled and no focus is requested.
        if (isOpen) {
            delay(100)
            // Checked after the delay because the filter panel may have opened meanwhile, and then
            // the search field that carries this focusRequester is not in the composition.
            if (!isFilterOpen.value) {
                focusRequester.requestFocus()
            }
        }
    }

    // Choosing an option closes the panel before forwarding the selection, while back only closes
    // it and sends nothing to onFilterSelected.
    if (isFilterOpen.value) {
        WayfindingFilterSortLayout(
            options = filterOptions,
            onOptionClick = {
                isFilterOpen.value = false
                onFilterSelected(it)
            },
            onBack = { isFilterOpen.value = false }
        )
        Spacer(modifier = Modifier.height(getDimens().spacingLarge))
    } else {
        // The modifier parameter is applied only to this column, not to the filter panel branch.
        Column(
            modifier = modifier
                .background(backgroundColor)
                .padding(vertical = getDimens().spacingSmall)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Header and search field; shows a shadow once the list is scrolled
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .zIndex(1f)
                    .bottomShadow(!isScrolledToTop)
            ) {
                // Places the header and the filter icon in one row, both pinned to the top of the
                // parent.
                ConstraintLayout(Modifier.fillMaxWidth().wrapContentHeight()) {
                    val (header, filter) = createRefs()

                    WayfindingSheetHeaderRow(
                        modifier =
                            Modifier
                                .padding(horizontal = getDimens().spacingSmall)
                                .constrainAs(header) {
                                    start.linkTo(parent.start)
                                    top.linkTo(parent.top)
                                    // Ending the header at the filter button's start keeps a long
                                    // title from running under the button. Its height is its own
                                    // back button's, the same as the filter IconButton beside it
                                    // (matchParent in this wrapping layout took the whole sheet's
                                    // height and pushed the search field and results below it).
                                    end.linkTo(filter.start)
                                    // With fillToConstraints, the header's width is exactly the
                                    // space between the parent start and the filter button's
                                    // start, whatever the title length.
                                    width = Dimension.fillToConstraints
                                    height = Dimension.wrapContent
                                },
                        visible = true,
                        title = category,
                        onBackClick = onBack
                    )

                    // The same button both opens and closes the filter panel by inverting the
                    // flag.
                    IconButton(
                        onClick = { isFilterOpen.value = !isFilterOpen.value },
                        modifier = Modifier.constrainAs(filter) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_hamburger),
                            contentDescription = stringResource(R.string.content_description_wayfinding_results_filter)
                        )
                    }
                }

                // Remembered inside the else branch, so it resets to false each time the filter
                // panel closes and this column is composed again. It keeps the unfocused state
                // that onFocusChanged reports when first attached from being treated as a lost
                // focus.
                val searchHadFocus = remember { mutableStateOf(false) }
                // Text edits go out through onSearchTermChange with the new string, while clearing
                // sends null, so a caller can tell a clear apart from typed input.
                WayfindingSearchSheetView(
                    modifier = Modifier
                        .padding(top = getDimens().spacingMedium)
                        .padding(horizontal = getDimens().spacingMedium)
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) {
                                // Marks that focus was really gained, so the next unfocused event
                                // counts as a loss.
                                searchHadFocus.value = true
                                onSearchFocusChange(true)
                            } else if (searchHadFocus.value) {
                                // Reset first so that repeated unfocused events report the loss
                                // only once; onSearchFocusLost runs before
                                // onSearchFocusChange(false).
                                searchHadFocus.value = false
                                onSearchFocusLost()
                                onSearchFocusChange(false)
                            }
                        },
                    hint = hint,
                    containerHeight = getDimens().searchBarHeight,
                    onQueryChange = onSearchTermChange,
                    queryState = searchTermState,
                    onClear = { onSearchTermChange(null) },
                )
                // Gap between the search field and the content below, inside the column that gets
                // the shadow.
                Spacer(modifier = Modifier.height(getDimens().spacingLarge))
            }

            // While isLoading is true with no items yet, the loading indicator is shown; the
            // "no results" text only once loading has ended with no items.
            if (isLoading && items.isEmpty()) {
                // The indicator appears only while nothing is loaded; if items already exist, the
                // list stays visible during a new load.
                GalmeroLoadingIndicator(color = GalmeroColorPalette.loadingIndicator)
            } else if (items.isEmpty()) {
                // Reached only when isLoading is false and items is empty.
                EmptySearchResultsLayout()
            } else {
                // fillMaxHeight gives the list the remaining height inside the wrapping column so
                // it can scroll.
                LazyColumn(
                    modifier = Modifier
                        .padding(horizontal = getDimens().spacingMedium)
                        .fillMaxHeight(),
                    state = listState
                ) {
                    // driving is false when travelInfo is null, so items without travel info get
                    // the top padding below.
                    items(items) { item ->
                        val driving = item.travelInfo?.travelType == TravelType.Driving
                        val verticalSpacing = getDimens().spacingMedium

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = getDimens().spacingSmall)
                                .clickable { onItemClick(item) }
                        ) {
                            // Point-of-interest items get their title as an extra line above the
                            // location block, which also receives the title.
                            if (item is POIDetailUi) {
                                Text(
                                    text = item.title,
                                    style = GalmeroTypography.body.copy(
                fontFamily = GalmeroTypography.workSansFamily,
                                        color = GalmeroColorPalette.textPrimary,
                                        fontWeight = FontWeight.Normal,
                                        lineHeight = 19.6.sp
                                    )
                                )
                            }

                            // The subtitle falls back to the title; for an item with subTitle null
                            // and title "Clinic A", both title and subtitle passed below are
                            // "Clinic A".
                            val container = item.subTitle ?: item.title

                            // The top padding is added only for non-driving items, so driving
                            // entries sit directly under the item's top spacing.
                            TravelLocationLayout(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .conditional(!driving) { padding(top = verticalSpacing) },
                                showImage = true,
                                title = item.title,
                                subtitle = container,
                                addressLine = item.address,
                                detailOne = item.suite,
                                travelInfo = item.travelInfo,
                            )

                            // The call pill appears only when phoneNumber is non-null; the
                            // captured phone is what onCallClick receives when the trigger fires.
                            item.phoneNumber?.let { phone ->
                                PillButton(
                                    modifier = Modifier.padding(top = verticalSpacing),
                                    buttonHeight = getDimens().pillHeight,
                                    model = PillUi(
                                        text = stringResource(id = R.string.wayfinding_action_item_call),
                                        activeColor = GalmeroColorPalette.accent,
                                        borderColor = GalmeroColorPalette.accent,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                        handler = object : Trigger { override fun fire() = onCallClick(phone) }
                                    )
                                )
                            }

                            // A divider follows every item, the last one included.
                            HorizontalDivider(
                                modifier = Modifier.padding(vertical = getDimens().spacingMedium),
                                thickness = getDimens().dividerThickness,
                                color = colorResource(R.color.rat_divider_gray)
                            )
                        }
                    }
                    // A trailing list entry after all results, so the bottom inset space scrolls
                    // with the list instead of being fixed below it.
                    item {
                        BottomInsetSpacer()
                    }
                }
            }
        }
    }
}
