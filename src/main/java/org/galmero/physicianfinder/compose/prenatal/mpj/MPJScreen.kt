/*
 * Builds the pregnancy-journey screen from one shared screen state, which supplies its values and
 * receives its events through onEvent. MPJScreen always draws a badge dialog. When a current
 * document exists, it also sorts that document's tabs and shares one pager state between a header
 * and a horizontal pager. The header shows the week label, previous and next chevrons, a
 * three-segment progress bar, trimester and range labels, and a tab row. The tab row and the pager
 * both index the same sorted list, so tapping tab i scrolls to page i and swiping moves the
 * indicator. All clicks leave as MpjUiEvent values through onEvent.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.prenatal.MyPregnancyJourneyScreenState
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.ActionType
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJTabUI
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJWeekUI
import org.galmero.physicianfinder.compose.util.applySystemNavBarPadding
import org.galmero.physicianfinder.compose.util.conditional
import org.galmero.physicianfinder.compose.util.enabledAlpha
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.widgets.BadgeDialog
import org.galmero.physicianfinder.compose.widgets.ColoredBackButton
import org.galmero.physicianfinder.compose.widgets.SegmentedProgressIndicator

/**
 * Top-level entry that reads every value from prenatalScreenState, so any change to those states
 * recomposes the parts that read them.
 */
@Composable
fun MPJScreen(
    prenatalScreenState: MyPregnancyJourneyScreenState, modifier: Modifier = Modifier
) {
    val targetModifier = modifier.applySystemNavBarPadding()
    Column(modifier = targetModifier) {
        // Each remember keeps the State object itself, and the by delegate reads its current
        // value, so this block recomposes when those states change.
        val badgeTrimester by remember { prenatalScreenState.badgeDialogTitle }
        val badgeWeek by remember { prenatalScreenState.badgeDialogSubTitle }
        val earnedBadges by remember { prenatalScreenState.earnedBadges }
        val allBadges by remember { prenatalScreenState.allBadges }
        val currentBadge by remember { prenatalScreenState.badgeShown }
        // Local copy of the loading flag, seeded from the state's value on the first composition.
        var isLoadingState by remember { mutableStateOf(prenatalScreenState.isLoading.value) }
        // The effect is keyed on the loading value, so each new value restarts it and copies that
        // value into isLoadingState.
        LaunchedEffect(prenatalScreenState.isLoading.value) {
            isLoadingState = prenatalScreenState.isLoading.value
        }
        // The badge dialog's visibility follows that local loading copy.
        val enableBadge = isLoadingState
        // A null earnedBadges list becomes empty and a null allBadges gives a maxCount of 0, so
        // the dialog never receives nulls for those two.
        BadgeDialog(
            showDialog = enableBadge,
            titleRes = badgeTrimester,
            labelRes = badgeWeek,
            badge = currentBadge,
            earnedBadges = earnedBadges ?: emptyList(),
            maxCount = allBadges?.size ?: 0,
            onDismiss = { prenatalScreenState.onEvent(MpjUiEvent.BadgeDialogDismissedEvent) }
        )
        // With no current document, only the dialog is composed: no header, tabs or pager appear.
        val item = prenatalScreenState.currentMPJDocument.value
        if (item != null) {
            // Tabs are sorted ascending by zOrder. The header and pager both receive this one
            // sorted list, so their indexes refer to the same tab.
            val noOfTabs = item.tabs.sortedBy { it.zOrder }
            // The pager starts on page 0, and its page count is read from the sorted list's size,
            // so the count matches the tab row.
            val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { noOfTabs.size }
            Column(
                modifier = Modifier
                    .background(GalmeroColorPalette.mpjBackground)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Progress fraction that the header uses for the bar and for enabling the
                // chevrons.
                val percentage = prenatalScreenState.pregnancyProgress.value
                MyPregnancyJourneyHeader(
                    pagerState,
                    noOfTabs,
                    prenatalScreenState.currentWeek.value,
                    prenatalScreenState.currentTrimester.value,
                    percentage,
                    prenatalScreenState.currentWeekUi.value,
                    item.rangeLabel,
                    prenatalScreenState.onEvent
                )
                // The gamification flag reaches each page as its selected argument.
                val enableTab = prenatalScreenState.gamificationEnable.value
                MPJTabsContent(
                    pagerState = pagerState,
                    isGamified = enableTab,
                    tabs = noOfTabs,
                    onEvent = prenatalScreenState.onEvent
                )
            }
        }
    }
}

/**
 * Draws one Tab per entry and ties selection to the pager's current page rather than to any
 * separate selected-index state.
 */
@Composable
private fun MPJTabs(
    pagerState: PagerState, tabs: List<MPJTabUI> = emptyList(), onEvent: (MpjUiEvent) -> Unit = {}
) {
    // This scope is tied to this composable, so a scroll animation launched from a tap is
    // cancelled if the tab row leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Builds the tab list as a lambda that the TabRow's tabs slot invokes.
    val tabItems: @Composable () -> Unit = {
        tabs.forEachIndexed { index, tab ->
            val (textColor, fontWeight) = if (pagerState.currentPage == index) {
                // The selected tab gets tabSelectedText with Normal weight, and every other tab
                // gets tabUnselectedText with Medium weight.
                GalmeroColorPalette.tabSelectedText to FontWeight.Normal
            } else {
                GalmeroColorPalette.tabUnselectedText to FontWeight.Medium
            }
            val isSelected = pagerState.currentPage == index
            // A click first reports TAP for the tab's itemId, but only when that id is non-null,
            // then animates the pager to that tab's index.
            Tab(
                selected = isSelected,
                onClick = {
                    // Reports a tap on the item of the tab that was tapped
                    tab.itemId?.let { id -> onEvent(MpjUiEvent.ItemActionEvent(id, ActionType.TAP)) }
                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                },
                modifier = Modifier
                    .height(getDimens().tabHeight)
                    .applyFsTag(tab.uiTag)
                    .wrapContentWidth(Alignment.CenterHorizontally, unbounded = true),
                text = { Text(text = tab.name ?: "", color = textColor, fontWeight = fontWeight) }
            )
        }
    }
    // The indicator reads tabPositions at the pager's current page, which relies on the pager's
    // page count matching the number of tabs. The caller guarantees this by passing one list to
    // both.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        containerColor = Color.Transparent,
        contentColor = GalmeroColorPalette.tabIndicator,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                2.dp,
                GalmeroColorPalette.tabIndicator
            )
        },
        divider = {},
        tabs = { tabItems() }
    )
}

/**
 * Renders one page per tab, starting each page at the top.
 */
@Composable
private fun MPJTabsContent(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    isGamified: Boolean,
    tabs: List<MPJTabUI>,
    onEvent: (MpjUiEvent) -> Unit = {}
) {
    // getOrNull leaves a page empty instead of throwing if the page index exceeds the list.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) { currentPage ->
        val currentTab = tabs.getOrNull(currentPage)
        // key(mpjTab) gives each page content an identity tied to its tab object, so remembered
        // state inside MPJTab resets when a different tab lands on that page.
        currentTab?.let { mpjTab ->
            key(mpjTab) {
                // isGamified reaches MPJTab as its selected parameter, so every page gets the same
                // value.
                MPJTab(
                    tabUi = mpjTab, index = currentPage, pagerState = pagerState, selected = isGamified,
                    onEvent = onEvent
                )
            }
        }
    }
}

/**
 * Lays out the header with ConstraintLayout. The week label is anchored at the top centre, and the
 * other elements hang off it or stack below it.
 */
@Composable
private fun MyPregnancyJourneyHeader(
    pagerState: PagerState,
    tabs: List<MPJTabUI>,
    currentWeek: Int,
    currentTrimester: Int,
    weekPercentage: Float,
    weekUi: MPJWeekUI?,
    labelRangeOverride: String?,
    onEvent: (MpjUiEvent) -> Unit = {}
) {
    // This flag starts false and becomes true when the progress bar reports completion. It is
    // remembered outside the key block, so later progress values keep it true and pass animate =
    // false.
    var expended by remember { mutableStateOf(false) }
    // A fraction of 0 disables previous and a fraction of 1 disables next. For example, 0.5
    // enables both, while 1.0 leaves only previous active.
    val enablePrev = weekPercentage > 0f
    val enableNext = weekPercentage < 1f
    // The range label has three fallbacks in order: the week UI's own rangeLabel, then the
    // override wrapped in parentheses (for example "12-16" becomes "(12-16)"), then a label
    // derived from the current week.
    val rangeLabel = weekUi?.rangeLabel
        ?: labelRangeOverride?.let { "($it)" }
        ?: getWeeksLabel(currentWeek)
    // The shadow and zIndex of 1 draw the header above the pager content that follows it in the
    // parent column.
    Column(
        modifier = Modifier
            .background(Color.Transparent)
            .shadow(androidx.compose.material3.NavigationBarDefaults.Elevation)
            .zIndex(1f)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .padding(getDimens().headerPadding)
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // Destructuring gives one constraint reference for each of the seven positioned
                // children.
                val (backButtonRef, previousRef, nextRef, weekLabelRef, progressRef, trimesterRef, tabsRef) =
                    createRefs()
                ColoredBackButton(
                    modifier = Modifier.constrainAs(backButtonRef) {
                        // The back button is pinned to the layout's top-start corner, independent
                        // of the centred label.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                    onClick = { onEvent(MpjUiEvent.BackClickEvent) }
                )
                // Dims the chevron when it is disabled. The chevron keeps its Button role either
                // way, but conditional adds clickable only when enablePrev is true.
                val previousAlpha = enabledAlpha(enablePrev)
                Image(
                    painter = painterResource(R.drawable.chevron_previous),
                    contentDescription = stringResource(R.string.cd_previous_week),
                    modifier = Modifier
                        .semantics { role = Role.Button }
                        .conditional(enablePrev) { clickable { onEvent(MpjUiEvent.HeaderPreviousClickEvent) } }
                        .wrapContentSize()
                        .padding(getDimens().iconPadding)
                        .padding(end = getDimens().spacingSmall)
                        .constrainAs(previousRef) {
                            // The previous chevron sits directly left of the week label and is
                            // centred vertically on it, so it moves with the label's width.
                            end.linkTo(weekLabelRef.start)
                            top.linkTo(weekLabelRef.top)
                            bottom.linkTo(weekLabelRef.bottom)
                        },
                    contentScale = ContentScale.FillBounds,
                    alpha = previousAlpha
                )
                // Uses the week UI's label when present, and otherwise formats the current week
                // number into mpj_current_week.
                Text(
                    text = weekUi?.weekLabel ?: stringResource(R.string.mpj_current_week, currentWeek),
                    modifier = Modifier.constrainAs(weekLabelRef) {
                        // Links to both parent edges, so the label is centred horizontally and
                        // every other element positions relative to it.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    style = GalmeroTypography.titleLarge.copy(
                        color = GalmeroColorPalette.headerText,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = workSansFamily,
                        lineHeight = 26.4.sp
                    )
                )
                // Mirrors the previous chevron, using enableNext and HeaderNextClickEvent.
                val nextAlpha = enabledAlpha(enableNext)
                Image(
                    painter = painterResource(R.drawable.chevron_next),
                    contentDescription = stringResource(R.string.cd_next_week),
                    modifier = Modifier
                        .semantics { role = Role.Button }
                        .conditional(enableNext) { clickable { onEvent(MpjUiEvent.HeaderNextClickEvent) } }
                        .wrapContentSize()
                        .padding(getDimens().iconPadding)
                        .padding(end = getDimens().spacingSmall)
                        .constrainAs(nextRef) {
                            // The next chevron sits directly right of the week label, vertically
                            // centred on it.
                            start.linkTo(weekLabelRef.end)
                            top.linkTo(weekLabelRef.top)
                            bottom.linkTo(weekLabelRef.bottom)
                        },
                    contentScale = ContentScale.FillBounds,
                    alpha = nextAlpha
                )
                // A new progress value restarts the progress bar
                key(weekPercentage) {
                    // Shows progress in three segments. It animates only while expended is false,
                    // and its onComplete callback sets expended to true.
                    SegmentedProgressIndicator(
                        progress = weekPercentage,
                        modifier = Modifier
                            .width(210.dp)
                            .height(12.dp)
                            .padding(top = getDimens().spacingSmall)
                            .constrainAs(progressRef) {
                                // Placed under the week label and centred horizontally.
                                top.linkTo(weekLabelRef.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        animate = !expended,
                        onComplete = { expended = true },
                        segments = 3
                    )
                }
                // The trimester and range labels share one row, centred under the progress bar.
                Row(
                    modifier = Modifier
                        .padding(top = getDimens().spacingSmall)
                        .constrainAs(trimesterRef) {
                            top.linkTo(progressRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Uses the week UI's trimester text when present, and otherwise maps the
                    // trimester number through getTrimesterLabel.
                    Text(
                        text = weekUi?.trimesterLabel ?: getTrimesterLabel(currentTrimester),
                        modifier = Modifier,
                        style = GalmeroTypography.titleLarge.copy(
                            color = GalmeroColorPalette.headerText,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = workSansFamily,
                            lineHeight = 21.6.sp
                        )
                    )
                    Text(
                        text = rangeLabel,
                        modifier = Modifier.padding(start = getDimens().spacingSmall),
                        style = GalmeroTypography.titleLarge.copy(
                            color = GalmeroColorPalette.headerText,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = workSansFamily,
                            lineHeight = 21.6.sp
                        )
                    )
                }
                // Caps the tab area at 290 dp wide and places it under the trimester row.
                Column(
                    modifier = Modifier
                        .widthIn(min = 0.dp, max = 290.dp)
                        .padding(top = getDimens().spacingMedium)
                        .constrainAs(tabsRef) {
                            top.linkTo(trimesterRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                ) {
                    // With zero or one tab, no tab row is drawn, but the pager still shows that
                    // page.
                    if (tabs.size > 1) {
                        MPJTabs(pagerState = pagerState, tabs = tabs, onEvent = onEvent)
                    }
                }
            }
        }
    }
}

/**
 * Trimesters 1, 2 and 3 map to their own strings. Any other number, such as 0 or 4, yields
 * empty_label.
 */
@Composable
private fun getTrimesterLabel(trimester: Int): String {
    return stringResource(
        when (trimester) {
            1 -> R.string.mpj_first_trimester_label
            2 -> R.string.mpj_second_trimester_label
            3 -> R.string.mpj_third_trimester_label
            else -> R.string.empty_label
        }
    )
}

/**
 * Picks a week-range string by taking the first range that contains the week, since when tests its
 * branches in order.
 */
@Composable
private fun getWeeksLabel(week: Int): String {
    return stringResource(
        when (week) {
            in 0..<12 -> {
                // Covers weeks 0 through 11.
                R.string.mpj_weeks1_label
            }

            in 11..<16 -> {
                // Week 11 already matched the previous branch, so this one effectively covers
                // weeks 12 through 15.
                R.string.mpj_weeks2_label
            }

            in 15..<20 -> {
                // Effectively covers weeks 16 through 19, because week 15 is caught one branch
                // earlier.
                R.string.mpj_weeks3_label
            }

            in 19..<24 -> {
                // Effectively covers weeks 20 through 23.
                R.string.mpj_weeks4_label
            }

            in 23..<28 -> {
                // Effectively covers weeks 24 through 27.
                R.string.mpj_weeks5_label
            }

            in 27..<32 -> {
                // Effectively covers weeks 28 through 31.
                R.string.mpj_weeks6_label
            }

            in 31..<34 -> {
                // Effectively covers weeks 32 and 33.
                R.string.mpj_weeks7_label
            }

            in 33..<36 -> {
                // Effectively covers weeks 34 and 35.
                R.string.mpj_weeks8_label
            }

            in 35..<41 -> {
                // Effectively covers weeks 36 through 40. Negative weeks and weeks of 41 or more
                // fall through to empty_label.
                R.string.mpj_weeks9_label
            }

            else -> R.string.empty_label
        }
    )
}
