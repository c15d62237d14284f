/*
 * Shows the prenatal badge collection: a shadowed header with a back button, an auto-sized title
 * and a progress indicator, an optional tab row, and a horizontal pager with one page per badge
 * tab, plus a badge dialog. PrenatalBadgeScreen sorts the tabs by zOrder once and hands that list
 * and a single PagerState to the header, the tab row and the pager. Because of that, the selected
 * tab and the visible page always refer to the same tab. User actions leave only as
 * PrenatalBadgeEvent values through state.onEvent, and the dialog's visibility follows
 * state.badgeDialogVisible.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlin.math.min
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalBadgeEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeTabUI
import org.galmero.physicianfinder.compose.util.applySystemStatusBarPadding
import org.galmero.physicianfinder.compose.widgets.BadgeDialog
import org.galmero.physicianfinder.compose.widgets.ColoredBackButton
import org.galmero.physicianfinder.compose.widgets.GalmeroAutoSizeText
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalBadgeProgress
import kotlinx.coroutines.launch

/**
 * The caller's modifier comes first, and applySystemStatusBarPadding is chained after it on the
 * outer column.
 */
@Composable
fun PrenatalBadgeScreen(
    modifier: Modifier = Modifier,
    state: PrenatalBadgeScreenState
) {
    Column(
        modifier = modifier.applySystemStatusBarPadding()
    ) {
        // Pager pages and tab indices both refer to this zOrder-sorted list, so page n always
        // shows the nth tab after sorting.
        val tabs = state.tabs.value.sortedBy { it.zOrder }
        // These are remembered without a key, so they keep the State objects from the first
        // `state` passed in, while still following later value changes.
        val badges by remember { state.earnedBadges }
        // selectedBadge is whatever badgeShown holds and is only handed to the dialog; nothing on
        // this screen changes it.
        val selectedBadge by remember { state.badgeShown }
        // The same total feeds the dialog's maxCount and the header's progress, so both show the
        // same number.
        val totalItemsCount by remember { state.totalItemsCount }
        // Seeded once from badgeDialogVisible. The LaunchedEffect below keeps it in step whenever
        // badgeDialogVisible changes afterwards.
        var showDialog by remember { mutableStateOf(state.badgeDialogVisible.value) }

        // Page count is read from the sorted tab list. With no tabs the pager has zero pages and
        // shows nothing.
        val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f, pageCount = {
            tabs.size
        })

        // The effect is keyed on the value, so it restarts on each change and copies the new value
        // across. The copy runs after composition: the frame in which badgeDialogVisible turns
        // true still composes the dialog hidden, and the next recomposition shows it.
        LaunchedEffect(state.badgeDialogVisible.value) {
            showDialog = state.badgeDialogVisible.value
        }

        // The dialog never hides itself. Closing only sends BadgeDialogDismissedEvent, and
        // visibility changes once badgeDialogVisible changes.
        BadgeDialog(
            showDialog = showDialog,
            badge = selectedBadge,
            earnedBadges = badges,
            maxCount = totalItemsCount,
            labelRes = state.badgeDialogSubTitle.value,
            onDismiss = {
                state.onEvent(PrenatalBadgeEvent.BadgeDialogDismissedEvent)
            }
        )

        // Fills the rest of the screen with the background colour and centres the header and the
        // pager horizontally, header first.
        Column(
            modifier = Modifier
                .background(GalmeroColorPalette.background)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // itemsCount is read straight from state on each recomposition, whereas
            // totalItemsCount comes from the remembered delegate.
            PrenatalBadgeHeader(
                pagerState = pagerState,
                tabs = tabs,
                itemsCount = state.itemsCount.value,
                totalItemsCount = totalItemsCount,
                headerText = state.headerText.value,
                onEvent = state.onEvent
            )
            // Shares pagerState with the header's tab row, so a swipe here moves the tab indicator
            // and a tab click scrolls these pages.
            BadgeTabsContent(
                pagerState = pagerState,
                tabs = tabs,
                onEvent = state.onEvent
            )
        }
    }
}

/**
 * Draws the fixed-height banner with the back button, title and progress indicator, then the tab
 * row when there is more than one tab. The back button's only effect is to send BackClickEvent.
 */
@Composable
private fun PrenatalBadgeHeader(
    pagerState: PagerState,
    tabs: List<BadgeTabUI>,
    itemsCount: Int,
    totalItemsCount: Int,
    headerText: String,
    onEvent: (PrenatalBadgeEvent) -> Unit = {},
) {
    // shadow casts the navigation bar's elevation below the header. zIndex(1f) draws the header
    // above its sibling pager, so the pages do not cover that shadow.
    Column(
        modifier = Modifier
            .shadow(elevation = androidx.compose.material3.NavigationBarDefaults.Elevation)
            .zIndex(1f)
    ) {
        // These are design sizes from getDimens. headerHeight also sets the box height, while
        // headerWidth serves only as the reference for the width scale.
        val headerHeight = getDimens().headerHeight
        val headerWidth = getDimens().headerWidth
        // BoxWithConstraints exposes the incoming maxWidth and minHeight that the scale factors
        // below are computed from. The image and the ConstraintLayout are stacked inside it, image
        // first, so the image draws behind.
        BoxWithConstraints(
            modifier = Modifier
                .height(headerHeight)
                .background(Color.Transparent)
                .fillMaxWidth()
        ) {
            // Scale the progress indicator by how much the header deviates from its design size
            val density = LocalDensity.current
            // Example: a 360dp-wide box against a 400dp design width gives 0.9.
            val widthScaleFactor = density.run { maxWidth.toPx() / headerWidth.toPx() }
            // The box is sized to headerHeight, so this is 1 unless the incoming constraints force
            // it shorter.
            val heightScaleFactor = density.run { minHeight.toPx() / headerHeight.toPx() }
            // The smaller ratio wins so the progress indicator fits in both directions. For 0.9
            // and 1 the scale is 0.9.
            val scaleFactor = min(widthScaleFactor, heightScaleFactor)
            // The image is decorative, so it has no content description; it spans the full width,
            // and its picture is aligned to the end edge.
            Image(
                painter = painterResource(id = R.drawable.ic_profile_rotated_background),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.CenterEnd
            )
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // createRefs hands out the three references used by constrainAs below; the title's
                // constraints point at the other two.
                val (backButton, title, progress) = createRefs()
                // Padding comes before constrainAs, so the offset from the top-start corner lies
                // inside the button's constrained bounds, which the title links to.
                ColoredBackButton(
                    modifier = Modifier
                        .padding(start = getDimens().spacing, top = getDimens().spacing)
                        .constrainAs(backButton) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        },
                    onClick = {
                        onEvent(PrenatalBadgeEvent.BackClickEvent)
                    }
                )
                val titleStyle = GalmeroTypography.headerTitle.copy(
                    color = GalmeroColorPalette.textPrimary,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GalmeroTypography.workSansFamily,
                    lineHeight = TextUnit(40f, TextUnitType.Sp)
                )
                GalmeroAutoSizeText(
                    text = headerText,
                    modifier = Modifier
                        .padding(horizontal = getDimens().spacing)
                        .padding(top = getDimens().spacingSmall)
                        .constrainAs(title) {
                            // The title sits between the back button and the progress indicator.
                            // fillToConstraints gives it only the width left between them, and the
                            // text auto-sizes within that width.
                            start.linkTo(backButton.end)
                            // Linking to progress.start makes the title's width depend on where
                            // the progress indicator is placed, so a wider indicator leaves the
                            // title less room.
                            end.linkTo(progress.start)
                            top.linkTo(backButton.top)
                            // With the top tied to the back button's top and the bottom to the
                            // parent's bottom, the title is vertically centred in the space
                            // between them.
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        },
                    fontSize = 32.sp,
                    lineHeight = 20.sp,
                    maxLines = 2,
                    style = titleStyle
                )
                // scale is the factor computed above and is applied inside PrenatalBadgeProgress.
                // The end padding lies inside its constrained bounds and keeps the indicator off
                // the end edge.
                PrenatalBadgeProgress(
                    itemsCount = itemsCount,
                    totalItemsCount = totalItemsCount,
                    modifier = Modifier
                        .padding(end = getDimens().spacingLarge)
                        .constrainAs(progress) {
                            // Tying both top and bottom to the parent centres the indicator
                            // vertically in the header box.
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    scale = scaleFactor
                )
            }
        }
        // This wrapper and its bottom padding stay in place with a single tab, so the spacing
        // under the header does not change when the tab row is left out.
        Column(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(bottom = getDimens().spacingMedium)
        ) {
            // The tab row is left out entirely with a single tab, but the pager still shows that
            // tab's page.
            if (tabs.size > 1) {
                BadgeTabs(pagerState, tabs)
            }
        }
    }
}

/**
 * Renders the pager pages. verticalAlignment Top pins a shorter page's content to the top instead
 * of centring it.
 */
@Composable
private fun BadgeTabsContent(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    tabs: List<BadgeTabUI>,
    onEvent: (PrenatalBadgeEvent) -> Unit = {}
) {
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // getOrNull skips any page index that has no matching tab, so a shorter tab list cannot
        // throw here.
        tabs.getOrNull(it)?.let { badgeTab ->
            BadgeTab(
                tabUi = badgeTab,
                onEvent = onEvent
            )
        }
    }
}

@Composable
private fun BadgeTabs(pagerState: PagerState, tabs: List<BadgeTabUI> = listOf()) {
    // The scope belongs to the composition of BadgeTabs, so a running page animation is cancelled
    // if the tab row leaves, for example when the tab list shrinks to one.
    val scope = rememberCoroutineScope()
    // Built as a lambda so that TabRow can invoke it as its content. Each tab's selection is
    // recomputed from pagerState.currentPage on every recomposition.
    val tabItems: @Composable () -> Unit = {
        tabs.forEachIndexed { index, tab ->
            val selected = pagerState.currentPage == index
            // Selected tabs are purple500 and the others lightGrey. A tab with no badges is drawn
            // at half alpha and ignores clicks, though swiping the pager can still reach its page.
            val tabColor =
                if (selected) GalmeroColorPalette.purple500 else GalmeroColorPalette.lightGrey
            val textStyle = if (selected) FontWeight.Normal else FontWeight.Medium
            Tab(
                selected = selected,
                onClick = {
                    if (tab.badges.isNotEmpty()) {
                        // animateScrollToPage suspends, so it is launched in the remembered scope
                        // rather than called from the click handler.
                        scope.launch {
                            pagerState.animateScrollToPage(
                                index
                            )
                        }
                    }
                },
                modifier = Modifier
                    .height(getDimens().tabHeight)
                    .wrapContentWidth(Alignment.CenterHorizontally, unbounded = true),
                text = {
                    Text(
                        text = tab.name ?: "",
                        softWrap = true,
                        maxLines = 2,
                        style = GalmeroTypography.tabLabel.copy(
                            color = if (tab.badges.isNotEmpty()) tabColor else tabColor.copy(0.5f),
                            fontSize = 16.sp,
                            fontWeight = textStyle,
                            fontFamily = GalmeroTypography.workSansFamily,
                            letterSpacing = TextUnit(0.03f, TextUnitType.Em)
                        )
                    )
                }
            )
        }
    }
    // The selected tab follows the pager's current page, so swiping and clicking both move the
    // indicator.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        containerColor = Color.Transparent,
        contentColor = GalmeroColorPalette.purpleLight,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                height = 2.dp,
                color = GalmeroColorPalette.purpleLight
            )
        },
        divider = { HorizontalDivider() },
    ) {
        // Invokes the tab lambda inside TabRow's content, which places one Tab for each entry in
        // tabs.
        tabItems()
    }
}
