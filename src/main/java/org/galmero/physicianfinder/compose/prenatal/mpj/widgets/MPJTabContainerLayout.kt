/*
 * Draws a rounded, bordered tab strip above a horizontal pager, where each page shows one tab's
 * list items. MPJTabContainerLayout reads the tab container from the section child and draws
 * nothing if the container is missing or has no tabs. Otherwise it remembers a pager state whose
 * page count is the tab count and passes it to MPJTabContainer. That state's currentPage decides
 * the selected tab, the indicator position and the text styling. Tab clicks animate the pager to a
 * page, and item events from every page go out through onUiEvent.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.rememberCoroutineScope

import kotlinx.coroutines.launch

import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.util.parseColorOrNull
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSectionChildUI
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJTabContainerTabUI
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJTabContainerUI

/**
 * Expects tabs to match the page count of pagerState, because the indicator reads tabPositions at
 * currentPage.
 */
@Composable
private fun MPJTabContainer(
    pagerState: PagerState, ui: MPJTabContainerUI, tabs: List<MPJTabContainerTabUI> = emptyList(),
    onUiEvent: (MpjUiEvent) -> Unit = {}
) {

    // Gives the non-suspending onClick a way to launch the suspending animateScrollToPage, and
    // ties that animation to this composition.
    val coroutineScope = rememberCoroutineScope()

    // A thickness from the model is read as dp; if it is null, the theme border width is used.
    val borderThickness = ui.borderThickness?.dp ?: getDimens().borderWidth
    // The color is stored as its packed value and rebuilt with Color(...) below; a null or
    // unparseable string falls back to the teal accent.
    val borderColor =
        ui.borderColor?.let { Color.parseColorOrNull(it) }?.value ?: GalmeroColorPalette.tealAccent.value
    // A missing or unparseable background falls back to transparent.
    val backgroundColor =
        ui.backgroundColor?.let { Color.parseColorOrNull(it) }?.value ?: Color.Transparent.value
    // Kept in remembered state because the tab loop below assigns it after the indicator lambda is
    // declared, and the indicator reads the value when it draws.
    var tabIndicatorColor by remember { mutableStateOf(GalmeroColorPalette.purpleLight) }

    // The border and the clip use the same corner radius, so the background fills only the rounded
    // outline inside the border.
    Column(
        modifier = Modifier
            .border(borderThickness, Color(borderColor), RoundedCornerShape(getDimens().cornerRadius))
            .clip(RoundedCornerShape(getDimens().cornerRadius))
            .background(Color(backgroundColor)),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        // These theme colors apply only when a tab gives no parseable color of its own.
        val selectedTextColor = GalmeroColorPalette.purple500
        val unselectedTextColor = GalmeroColorPalette.lightGrey
        // The selected index comes from the pager, so swiping moves the indicator too; the empty
        // divider removes the default underline.
        TabRow(
            pagerState.currentPage,
            Modifier.padding(top = getDimens().cornerRadius).wrapContentWidth().wrapContentHeight(),
            contentColor = GalmeroColorPalette.purpleLight,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    Modifier
                        .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        .padding(horizontal = getDimens().indicatorPadding),
                    height = 2.dp,
                    color = tabIndicatorColor
                )
            },
            divider = {}
        ) {

            // Selection is worked out per tab, so with three tabs and currentPage 1, only the
            // second tab is selected, bold and in its active color.
            tabs.forEachIndexed { index, tabItemData ->
                val selected = pagerState.currentPage == index
                val tabActiveTextColor: Color? =
                    tabItemData.tabActiveTextColor?.let { Color.parseColorOrNull(it) }
                val tabUnselectedTextColor: Color? =
                    tabItemData.tabInactiveTextColor?.let { Color.parseColorOrNull(it) }

                // Every tab writes the indicator color, so the last tab's active color (or the theme default) wins
                tabIndicatorColor = tabActiveTextColor ?: GalmeroColorPalette.indicator

                Tab(selected = selected,
                    onClick = {
                        coroutineScope.launch {
                            // The tab keeps no selection state of its own; the scroll changes
                            // currentPage, and that recomposes the row.
                            pagerState.animateScrollToPage(index)
                        }

                    },
                    Modifier
                        .height(getDimens().tabHeight)
                        .applyFsTag(tabItemData.uiTag)
                        .background(Color(backgroundColor))
                        .wrapContentSize(Alignment.Center, unbounded = true),
                    text = {
                        Text(
                            text = tabItemData.tabText ?: "",
                            softWrap = false,
                            maxLines = 1,
                            style = GalmeroTypography.label.copy(
                                color = if (selected) {
                                    // A selected tab uses its own active color, or purple500 if
                                    // that color is missing or cannot be parsed.
                                    tabActiveTextColor ?: selectedTextColor
                                } else {
                                    // An unselected tab uses its own inactive color, or light grey
                                    // as the fallback.
                                    tabUnselectedTextColor ?: unselectedTextColor
                                },
                                fontSize = 16.sp,
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                                fontFamily = workSansFamily,
                                letterSpacing = TextUnit(0.03f, TextUnitType.Em)
                            )
                        )
                    })
            }
        }

        // The pager content lambda receives the page index as it.
        HorizontalPager(pagerState, Modifier.padding(getDimens().cornerRadius)) {
            // Guards tabs[it] for the case where the pager has more pages than the list, for
            // example if the function is called with the default empty tabs.
            if (tabs.size > it) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(getDimens().borderWidth),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each page applies that tab's own padding and passes the same onUiEvent
                    // handler down, so item events reach the container's caller.
                    MPJSubListItemsLayout(
                        modifier = Modifier.applyPadding(tabs[it].padding),
                        listItems = tabs[it].listItems,
                        onEvent = onUiEvent
                    )
                }
            }
        }
    }

}

@Composable
fun MPJTabContainerLayout(
    modifier: Modifier = Modifier,
    sectionChildUi: MPJSectionChildUI,
    onUiEvent: (MpjUiEvent) -> Unit = {}
) {
    // Returning early on a null container or an empty tab list avoids a zero-page pager and an
    // indicator lookup in an empty tabPositions list.
    sectionChildUi.tabContainer?.let { param ->
        if (param.tabs.isNotEmpty()) {
            Column(
                modifier = modifier.applyFsTag(param.uiTag)
                    .padding(vertical = getDimens().sectionPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                val tabs = param.tabs
                // The page-count lambda reads tabs.size, so the count follows the list; the
                // remembered state starts on the first tab and keeps the current page across
                // recompositions.
                val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) {
                    tabs.size
                }
                // The same pager state drives both the tab row and the pages inside.
                MPJTabContainer(pagerState, param, tabs, onUiEvent)

            }
        }
    }
}
