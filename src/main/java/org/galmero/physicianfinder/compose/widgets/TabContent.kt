/*
 * Shows a profile's details as tabs: a tab row sits above a horizontal pager, and both share one
 * PagerState, so tapping a tab animates the pager and swiping the pager moves the highlight.
 * TabContent builds that state and decides whether the row appears. Tabs draws and drives the row.
 * TabsContent turns each page into a tab title and picks what to draw from the profile type and
 * that title. Prenatal profiles get real tab composables, other types get placeholder text
 * screens, and swiping is blocked while the map reports that it is moving.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.itemdetails.ItemDetailsState
import org.galmero.physicianfinder.compose.itemdetails.ProfileTabs
import org.galmero.physicianfinder.compose.itemdetails.findTabDetails
import org.galmero.physicianfinder.compose.prenatal.profiletabs.PrenatalFoodTab
import org.galmero.physicianfinder.compose.prenatal.profiletabs.PrenatalHelpTab
import org.galmero.physicianfinder.compose.prenatal.profiletabs.PrenatalParkingTab
import org.galmero.physicianfinder.compose.prenatal.profiletabs.PrenatalAboutTab
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uievents.MapUiEvent
import org.galmero.physicianfinder.compose.util.TextSource
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.data.model.ProfileType

/**
 * Renders nothing when profile is null. Otherwise it always renders the pager, with the tab row
 * above it only when there is more than one section.
 */
@Composable
fun TabContent(
    modifier: Modifier = Modifier,
    profile: ItemDetailsState?,
    isMapMoving: State<Boolean>,
    onEvent: (MapUiEvent) -> Unit
) {
    profile?.let {
        // The state is remembered across recompositions and starts on the first page with no
        // offset. The page count lambda returns the profile's tabIndex, because the it inside
        // refers to the profile from the enclosing let.
        val state = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f
        ) {
            it.tabIndex
        }
        Column(modifier = modifier
            .fillMaxWidth()) {
            // With one section or none, the tab row is left out and the pager shows as a bare page
            // with no header.
            if(it.tabSections.toList().size>1){
                Tabs(state, it)
            }
            TabsContent(modifier, state, it, isMapMoving, onEvent)
        }
    }
}

/**
 * Full-width placeholder page that scrolls vertically and carries the layout id tabContent.
 */
@Composable
private fun TabContentScreen(tabTitle: String) {
    val dummyList = (0..1).toList()
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .layoutId("tabContent")
    ) {
        // The text is the title plus a space and the last element of 0..1, so "Parking" is shown
        // as "Parking 1".
        Text(text = "${tabTitle} " + dummyList.last().toString(),
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            color = Color.Black,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.titleMedium)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Tabs(pagerState: PagerState, profile: ItemDetailsState) {
    // The scope lives as long as this composable and is needed because animateScrollToPage
    // suspends while onClick cannot.
    val scope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.padding(horizontal = getDimens().contentPadding),
        containerColor = Color.Transparent,
        contentColor = GalmeroColorPalette.tabRowContentColor,
        divider = {}
    ) {
        // Each tab's list index is what is compared with currentPage and scrolled to. The pager's
        // content lookup instead matches on each section's first value, so the row and the pages
        // line up only when every section's first equals its position in the list.
        profile.tabSections.toList().forEachIndexed { index , item ->
            val tabColor = if (pagerState.currentPage == index) {
                GalmeroColorPalette.purple500
            } else {
                GalmeroColorPalette.darkGrey
            }

            val tabTextWeight = if (pagerState.currentPage == index) {
                FontWeight.Bold
            } else {
                FontWeight.Normal
            }
            // Only TextSource.Raw titles are shown, and any other TextSource gives an empty label.
            // The label is kept to one line without wrapping, and its unbounded width lets it grow
            // wider than its tab cell.
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    scope.launch {
                        // The scroll is animated rather than a jump, and the highlight follows
                        // pagerState.currentPage as it changes.
                        pagerState.animateScrollToPage(index)
                    }
                },
                modifier = Modifier.applyFsTag(item.third)
                    .wrapContentWidth(Alignment.CenterHorizontally, unbounded = true),
                text = {
                    Text(
                        text = (item.second as? TextSource.Raw)?.rawString ?: "",
                        softWrap = false,
                        maxLines = 1,
                        style = GalmeroTypography.headlineSmall.copy(
                            color = tabColor,
                            fontSize = 16.sp,
                            fontWeight = tabTextWeight,
                            fontFamily = workSansFamily,
                            letterSpacing = 0.03.em
                        )
                    )
                }
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TabsContent(modifier: Modifier,
                        pagerState: PagerState,
                        itemDetails: ItemDetailsState,
                        isMapMoving: State<Boolean>,
                        onEvent: (MapUiEvent) -> Unit) {
    // Reading through the delegated State means the pager recomposes when the map starts or stops
    // moving, which turns swipe input off or on below.
    val mapMoving by remember { isMapMoving }
    // Only swiping is disabled while the map moves; tapping the tab row can still scroll the
    // pager.
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .padding(vertical = getDimens().contentPadding)
            .layoutId("pagerContent"),
        verticalAlignment = Alignment.Top,
        userScrollEnabled = !mapMoving
    ) { page ->

        val tab = itemDetails.tabSections.firstOrNull { it.first == page }?.second?.let {
            (it as? TextSource.Raw)?.rawString
        } ?: ""

        // The page's title comes from the section whose first equals the page number. A missing
        // section or a non-Raw title gives an empty string, which matches no branch, so that page
        // renders nothing; a title with no branch for the profile type also renders nothing.
        when (itemDetails.practice.profileType) {
            // Provider profiles show placeholders for About, Locations and Reviews only.
            ProfileType.Provider -> {
                when (tab) {
                    ProfileTabs.ABOUT.tabTitle -> {
                        TabContentScreen("Provider About tab data to be implemented here in future story")
                    }

                    ProfileTabs.LOCATIONS.tabTitle -> {
                        TabContentScreen("Location tab data to be implemented here in future story")
                    }

                    ProfileTabs.REVIEWS.tabTitle -> {
                        TabContentScreen("Review tab data to be implemented here in future story")
                    }
                }
            }

            ProfileType.PrenatalCare -> {

                // The location data and the tab entry whose name equals the page title may both be
                // null. Each prenatal tab receives them as they are, except About, which falls
                // back to an empty address and wayfinding id.
                val prenatalLocationDataUI = itemDetails.itemDetailsById.findTabDetails("")?.prenatalLocationDataUI
                val tabData = prenatalLocationDataUI?.tabData?.tabs?.firstOrNull { it.name == tab }

                when (tab) {
                    ProfileTabs.ABOUT.tabTitle -> {
                        PrenatalAboutTab(
                            address = prenatalLocationDataUI?.getFullAddress() ?: "",
                            wayfindingId = prenatalLocationDataUI?.wayfindingId ?: "",
                            tab = tabData,
                            onEvent = onEvent
                        )
                    }

                    ProfileTabs.PARKING.tabTitle -> {
                        // Parking gets the State object itself rather than its read value, and
                        // gets the event callback as onClick.
                        PrenatalParkingTab(
                            prenatalLocationUI = prenatalLocationDataUI,
                            prenatalTabData = tabData,
                            isMapMoving = isMapMoving,
                            onClick = onEvent
                        )
                    }

                    ProfileTabs.FOOD.tabTitle -> {
                        PrenatalFoodTab(
                            tab = tabData,
                        )
                    }

                    ProfileTabs.HELP.tabTitle -> {
                        PrenatalHelpTab(
                            tab = tabData,
                            onEvent = onEvent
                        )
                    }
                }
            }

            else -> {
                // Any other profile type shows placeholders for six titles; Reviews, Food and Help
                // have no branch here and render nothing.
                when (tab) {
                    ProfileTabs.ABOUT.tabTitle -> {
                        TabContentScreen("Locations About tab data to be implemented here in future story")
                    }

                    ProfileTabs.LOCATIONS.tabTitle -> {
                        TabContentScreen("location info tab data to be implemented here in future story")
                    }

                    ProfileTabs.OUR_TEAM.tabTitle -> {
                        TabContentScreen("Team info tab data to be implemented here in future story")
                    }

                    ProfileTabs.DIRECTORY.tabTitle -> {
                        TabContentScreen("Directory tab data to be implemented here in future story")
                    }

                    ProfileTabs.PARKING.tabTitle -> {
                        TabContentScreen("Parking tab data to be implemented here in future story")
                    }

                    ProfileTabs.SERVICES.tabTitle -> {
                        TabContentScreen("Services tab data to be implemented here in future story")
                    }
                }
            }
        }
    }
}
