/*
 * Shows a bordered card of prenatal FAQ items that are split into pages and browsed with a
 * horizontal pager. PrenatalFAQsSection draws the header and divider and hands the list to
 * QaHorizontalPager. QaHorizontalPager gets page lambdas from faqPages, and each lambda renders a
 * QaPage of PrenatalQALayout items. The current page index lives in saveable state. The pager's
 * page flow writes that index and reports it through onPageChange, and the indicator reads it
 * back.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.uimodels.prenatal.QAItemUI
import org.galmero.physicianfinder.compose.widgets.pager.PagerIndicator

/**
 * The card is drawn only when faqs has entries, so an empty list produces no UI at all and the
 * pager below never gets an empty list from this path. isSpanish only picks the header string,
 * while initialPage, onPageChange and onQuestionClick pass straight through to the pager.
 */
@Composable
fun PrenatalFAQsSection(
    modifier: Modifier = Modifier,
    isSpanish: Boolean = false,
    initialPage: Int = 0,
    faqs: List<QAItemUI>,
    onPageChange: (Int) -> Unit = {},
    onQuestionClick: ((String) -> Unit)? = null
) {
    if (faqs.isNotEmpty()) {
        val headerTextId =
            if (isSpanish) R.string.pc_home_faqs_header_es else R.string.pc_home_faqs_header
        Surface(
            modifier =
            modifier
                .wrapContentHeight()
                .padding(horizontal = getDimens().defaultSpacing),
            shape = RoundedCornerShape(getDimens().defaultSpacing),
            color = GalmeroColorPalette.sky,
            border = BorderStroke(width = getDimens().borderWidth, color = GalmeroColorPalette.purpleLight),
            elevation = getDimens().cardElevation
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(getDimens().defaultSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = headerTextId),
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            // invisibleToUser hides the header from accessibility services such as
                            // screen readers, while it stays visible on screen.
                            invisibleToUser()
                        }
                        .fillMaxWidth(),
                    color = GalmeroColorPalette.purpleLight,
                    style = GalmeroTypography.h6.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = workSansFamily,
                        lineHeight = 21.6.sp,
                    ),
                )
                Divider(
                    modifier = Modifier
                        .padding(vertical = getDimens().defaultSpacing)
                        .height(getDimens().dividerThickness)
                        .fillMaxWidth(1f),
                    color = GalmeroColorPalette.lightGrey
                )
                QaHorizontalPager(
                    modifier = Modifier,
                    initialPage = initialPage,
                    faqs = faqs,
                    onPageChange = onPageChange,
                    onQuestionClick = onQuestionClick
                )
            }
        }
    }
}

/**
 * Shows FAQ pages one at a time and keeps the selected page index in state that survives
 * recreation, so the pager and indicator agree after a restore.
 */
@Composable
fun QaHorizontalPager(
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    faqs: List<QAItemUI>,
    onPageChange: (Int) -> Unit = {},
    onQuestionClick: ((String) -> Unit)? = null
) {
    // rememberSaveable restores the page index after recreation, so initialPage only seeds it the
    // first time and the saved value wins afterwards.
    val (currentPage, setCurrentPage) = rememberSaveable { mutableIntStateOf(initialPage) }
    // faqPages runs on every recomposition, so the page list and its count always follow the
    // current faqs.
    val pages = faqPages(faqs = faqs, onQuestionClick = onQuestionClick)
    val pagerState =
        rememberPagerState(initialPage = initialPage) {
            // The pager reads its page count from this lambda, so the count tracks pages.size as
            // faqs changes instead of being fixed when the state is created.
            pages.size
        }
    LaunchedEffect(key1 = Unit) {
        // Runs once when this enters composition and moves the pager to the saved page, which
        // starts at initialPage; the collector below then sees that move as a page change.
        pagerState.scrollToPage(currentPage)
    }
    LaunchedEffect(key1 = pagerState) {
        // snapshotFlow emits the current page when collection starts and again each time it
        // changes to a different value. onPageChange therefore fires once with the starting page
        // as well as after each swipe. The effect is keyed on pagerState, so it restarts only when
        // a new state object is created.
        snapshotFlow { pagerState.currentPage }.collect { p ->
            onPageChange(p)
            // The stored page drives the PagerIndicator and is the value rememberSaveable restores
            // later.
            setCurrentPage(p)
        }
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A single page holds one to three questions. It is drawn directly, with no pager and no
        // indicator, so no swiping is offered.
        if (pages.size == 1) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(getDimens().pagePadding),
                verticalArrangement = Arrangement.Top,
            ) {
                pages[0].invoke()
            }
        } else {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .wrapContentHeight()
                    .animateContentSize(),
                verticalAlignment = Alignment.Top
            ) { pageIndex ->
                if (pages.size > pageIndex) {
                    // The surrounding size check means nothing is drawn for an index at or beyond
                    // pages.size.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(getDimens().pagePadding),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        pages[pageIndex].invoke()
                    }
                }
            }
            // The indicator reads the saved currentPage, which only the collector above updates,
            // rather than reading pagerState directly.
            PagerIndicator(
                pageCount = pages.size,
                modifier = Modifier
                    .padding(top = getDimens().defaultSpacing),
                currentPage = currentPage
            )
        }
    }
}

/**
 * Stacks one page's questions top to bottom, each through PrenatalQALayout with onQuestionClick as
 * its link handler, and follows every item with an itemSpacing gap, including the last one.
 */
@Composable
fun QaPage(
    faqs: List<QAItemUI>,
    onQuestionClick: ((String) -> Unit)? = null
) {
    Column(
        modifier = Modifier,
    ) {
        faqs.forEach {
            PrenatalQALayout(
                item = it,
                onLinkClick = onQuestionClick
            )
            Spacer(modifier = Modifier.height(getDimens().itemSpacing))
        }
    }
}

// Splits the questions into pages of three
@Composable
fun faqPages(
    faqs: List<QAItemUI>,
    onQuestionClick: ((String) -> Unit)? = null
): List<@Composable () -> Unit> =
    mutableListOf<@Composable () -> Unit>().apply {
        // For example, seven questions chunk into sizes 3, 3 and 1, giving three page lambdas.
        // Each lambda captures its own chunk and the shared onQuestionClick.
        faqs.chunked(3).forEachIndexed { _, it ->
            add {
                QaPage(
                    faqs = it,
                    onQuestionClick = onQuestionClick
                )
            }
        }
    }.toList()
