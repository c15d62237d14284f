/*
 * Shows prenatal classes as a horizontal pager of overlapping tiles with a page indicator beneath.
 * Tile lambdas and the page count both come from the same class list. Pager position flows through
 * a snapshot flow to the caller's onPageChange and into a saveable page number that drives the
 * indicator.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.prenatal.widgets.tiles.PrenatalClassEventDetailTile
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.ClassesUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.widgets.pager.PagerIndicator

@ExperimentalFoundationApi
@Composable
fun PrenatalLocationClassesPager(
	modifier: Modifier = Modifier,
	list: List<PrenatalClassUI> = emptyList(),
	initialPage: Int = 0,
	onEvent: (ClassesUiEvent) -> Unit = {},
	onPageChange: (position: Int) -> Unit = {}
) {
	// Only the indicator reads this copy of the pager's page. The collector below updates it.
	val (currentPage, setCurrentPage) = rememberSaveable { mutableIntStateOf(initialPage) }
	// Starts half a page to the left. The count is read from the list lazily, so an empty list
	// gives zero pages.
	val pagerState = rememberPagerState(
		initialPage = initialPage,
		initialPageOffsetFraction = -0.5F,
		pageCount = { list.size },
	)

	val pagedTiles = eventLocationTiles(
		pagerState = pagerState,
		list = list,
		onEvent = onEvent
	)

	// Negative spacing lets neighbouring pages overlap
	val pageSpacing = -getDimens().pageOverlap
	val contentPadding = PaddingValues(horizontal = getDimens().pagePadding)

	// Runs once, scrolling to initialPage with zero offset, which clears the -0.5 starting
	// fraction.
	LaunchedEffect(Unit) { pagerState.scrollToPage(page = initialPage) }

	LaunchedEffect(pagerState) {
		// Emits the current page at once and again on each change, so onPageChange first receives
		// initialPage. The collector restarts if pagerState changes.
		snapshotFlow { pagerState.currentPage }.collect { page ->
			onPageChange(page)
			setCurrentPage(page)
		}
	}

	Column(
		modifier = modifier,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Tiles and page count share one list, so the size check only skips an index with no tile.
		HorizontalPager(
			modifier = Modifier.fillMaxWidth().wrapContentHeight().animateContentSize(),
			state = pagerState,
			contentPadding = contentPadding,
			pageSpacing = pageSpacing,
			verticalAlignment = Alignment.CenterVertically,
		) { pageIndex ->
			if (pagedTiles.size > pageIndex) { pagedTiles[pageIndex].invoke() }
		}
		PagerIndicator(pageCount = pagedTiles.size, currentPage = currentPage)
	}
}

@ExperimentalFoundationApi
@Composable
private fun eventLocationTiles(
	pagerState: PagerState,
	list: List<PrenatalClassUI>,
	onEvent: (ClassesUiEvent) -> Unit = {}
): List<@Composable () -> Unit> {

	val tiles = mutableListOf<@Composable () -> Unit>()

	// Each lambda captures its own index, letting the tile relate its page to the shared
	// pagerState.
	list.forEachIndexed { index, prenatalCalssUI ->
		tiles.add {
			Column(
				modifier = Modifier.padding(vertical = getDimens().pagePadding)
			) {
				PrenatalClassEventDetailTile(
					pagerState = pagerState, page = index, currentClass = prenatalCalssUI, onEvent = onEvent
				)
			}
		}
	}

	return tiles.toList()
}
