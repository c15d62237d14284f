/*
 * Shows release-note pages from a ReleaseNotesScreenState during onboarding. releaseNotesScreens
 * turns each ReleasePageUI in state.pages into a lambda that draws ReleaseNotePage.
 * ReleaseNotesScreen stacks a scrolling content area above a footer pinned to the bottom. With
 * more than one page, a SwipeLayout gets state.pageIndex as its target page. Its page-change
 * callback reports to state.onPageSwiped and updates the saved page index, which picks the footer
 * text, button label and indicator position. The footer button hands control back through
 * state.onContinue.
 */
package org.galmero.physicianfinder.compose.onboarding

import org.galmero.physicianfinder.compose.widgets.GalmeroButton

import androidx.compose.foundation.shape.RoundedCornerShape

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.fullstory.compose.fsUnmask
import org.galmero.physicianfinder.compose.onboarding.widget.ReleaseNoteText
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.applySystemNavBarPadding
import org.galmero.physicianfinder.compose.util.wizardPages
import org.galmero.physicianfinder.compose.widgets.GalmeroLoadingIndicator
import org.galmero.physicianfinder.compose.onboarding.widget.FirebaseImage
import org.galmero.physicianfinder.compose.onboarding.widget.ReleaseNoteItemLayout
import org.galmero.physicianfinder.compose.uimodels.firestore.ReleasePageUI
import org.galmero.physicianfinder.compose.widgets.pager.PagerIndicator
import org.galmero.physicianfinder.compose.widgets.pager.SwipeLayout

@Composable
fun ReleaseNotesScreen(
    state: ReleaseNotesScreenState,
    modifier: Modifier = Modifier,
    initialIndex: Int = 0,
) {
    // One unmasked modifier is shared by the loading indicator and the page layout, so both are
    // left visible to FullStory capture.
    val unmaskedModifier = Modifier.fsUnmask()
    val density = LocalDensity.current
    // Saved across recreation and starting at initialIndex, this index is used to read
    // state.pages.value directly, so it must stay a valid index into that list.
    val (page, setPage) = rememberSaveable { mutableIntStateOf(initialIndex) }
    // Read as delegated state, so a change in loading state recomposes this screen.
    val isLoading by state.loadingState
    // Height of the scrollable content column, used as the pager's minimum height
    var measuredHeight by remember { mutableStateOf(0.dp) }
    // This single map instance goes to both wizardPages and SwipeLayout's snapTargets. Changing
    // its entries does not trigger recomposition, because only the map reference is held in state.
    val indexMap by rememberSaveable { mutableStateOf(mutableMapOf<Int, Int>()) }

    // Rebuilt on every recomposition. It holds one lambda per element of state.pages.value, in the
    // same order, so position i here matches state.pages.value[i].
    val pages = releaseNotesScreens(state)
    Column(
        modifier = modifier.applySystemNavBarPadding().fillMaxSize(),
    ) {
        // Drawn whenever loading, whether or not any pages exist yet.
        if (isLoading) GalmeroLoadingIndicator(unmaskedModifier, color = GalmeroColorPalette.loadingIndicator)
        if (pages.isNotEmpty()) {
            val pagedPages = wizardPages(pages, indexMap)
            // Keyed on pagedPages, so later changes to pages reach the pager content.
            val pageContents by remember(pagedPages) { mutableStateOf(pagedPages) }
            // Drives the footer text and button label. Its index is the same page that
            // onPageChanged last reported.
            val releasePage = state.pages.value[page]
            ConstraintLayout(modifier = unmaskedModifier.fillMaxWidth(1f).fillMaxHeight()) {
                val (content, footer) = createRefs()
                // Fills the space between the top of the parent and the footer, and scrolls when
                // its content is taller. Its laid-out height becomes measuredHeight. For example,
                // 600 px at density 2 gives 300.dp, which SwipeLayout then uses as its minimum
                // height so the pager at least fills the visible area.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .constrainAs(content) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(footer.top)
                            height = Dimension.fillToConstraints
                        }
                        .onGloballyPositioned { coordinates ->
                            measuredHeight = with(density) { coordinates.size.height.toDp() }
                        },
                ) {
                    // A single page is drawn directly, with no pager, no snap map and no page
                    // callback.
                    if (pages.size == 1) pages.first()()
                    else SwipeLayout(
                        modifier = Modifier
                            .wrapContentHeight()
                            .defaultMinSize(minHeight = measuredHeight)
                            .padding(
                                start = getDimens().contentPadding,
                                top = getDimens().pagerTopPadding,
                                end = getDimens().contentPadding,
                                bottom = getDimens().contentPadding,
                            ),
                        enabled = false,
                        snap = true,
                        startPage = initialIndex,
                        pageCount = pages.size,
                        targetPage = state.pageIndex.value,
                        snapTargets = indexMap,
                        itemsFactory = { pageContents[it]() },
                        onPageChanged = { currentPage ->
                            state.onPageSwiped(currentPage)
                            setPage(currentPage)
                        },
                    )
                }
                // Bottom-anchored, and the content column links its bottom to this column's top.
                // The footer's height therefore decides how much room the content gets.
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.constrainAs(footer) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                ) {
                    ReleaseNoteText(
                        text = releasePage.footerText,
                        textAlign = TextAlign.Center,
                        style = GalmeroTypography.body.copy(
                            fontFamily = workSansFamily,
                            color = GalmeroColorPalette.primaryTextColor,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = TextUnit(0.01f, TextUnitType.Em),
                            lineHeight = 28.8.sp,
                        ),
                    )
                    // The indicator is shown only for multiple pages. It follows page, which
                    // changes only through onPageChanged.
                    if (pages.size > 1) {
                        PagerIndicator(
                            modifier = Modifier.padding(top = getDimens().sectionPadding),
                            pageCount = pages.size,
                            currentPage = page,
                        )
                    }
                    // The label falls back to "Continue" when the current page has no ctaText. The
                    // button is always enabled.
                    GalmeroButton(
    modifier = Modifier
                            .padding(top = getDimens().buttonTopPadding)
                            .padding(bottom = getDimens().sectionPadding)
                            .padding(horizontal = getDimens().sectionPadding),
    enabled = true,
    text = releasePage.ctaText ?: "Continue",
    textColor = GalmeroColorPalette.primaryTextColor,
    onClick = { state.onContinue() }
)
                }
            }
        }
    }
}

/**
 * Creates one composable lambda per page, preserving order. It returns a read-only copy, so
 * callers cannot add or remove entries.
 */
@Composable
fun releaseNotesScreens(state: ReleaseNotesScreenState): List<@Composable () -> Unit> {
    val screens = mutableListOf<@Composable () -> Unit>()
    for (releasePage in state.pages.value) {
        // The loop variable is captured per iteration, so each lambda draws its own page.
        screens.add { ReleaseNotePage(releasePage) }
    }
    return screens.toList()
}

/** One release note page: its picture, header, description and listed items. */
@Composable
fun ReleaseNotePage(releasePage: ReleasePageUI) {
    // Children are stacked and centred, with itemSpacing between each one.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(getDimens().itemSpacing),
    ) {
        // A page with no headerText passes an empty title to the image. The image source comes
        // from whichever of imageUrl and svgUrl FirebaseImage chooses.
        FirebaseImage(title = releasePage.headerText.orEmpty(), imageUrl = releasePage.imageUrl, svgUrl = releasePage.svgUrl)
        ReleaseNoteText(text = releasePage.headerText, style = GalmeroTypography.titleLarge, textAlign = TextAlign.Center)
        ReleaseNoteText(text = releasePage.description, style = GalmeroTypography.bodyLarge, textAlign = TextAlign.Center)
        // When listItems is null, no item rows are drawn. Otherwise, one ReleaseNoteItemLayout is
        // drawn per item, in list order.
        releasePage.listItems?.forEach { ReleaseNoteItemLayout(releaseItem = it) }
    }
}
