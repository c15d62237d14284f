package org.galmero.physicianfinder.compose.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.abs

/**
 * Wraps each of the given [screens] in a [GetPagedBox] for its page index, all sharing [map].
 */
@Composable
fun wizardPages(
    screens: List<@Composable () -> Unit>,
    map: MutableMap<Int, Int> = mutableMapOf(),
): List<@Composable () -> Unit> =
    screens.mapIndexed { page, screen ->
        return@mapIndexed @Composable { GetPagedBox(page, map) { screen() } }
    }

/**
 * Composes a [Box] and stores in [map] the width in dp this [Box] got for the given [page].
 */
@Composable
fun GetPagedBox(
    page: Int,
    map: MutableMap<Int, Int> = mutableMapOf(),
    screen: @Composable () -> Unit,
) {
    // Density is read during composition because the positioning callback below runs outside it
    // and needs it to convert pixels to dp.
    val density = LocalDensity.current
    Box(
        Modifier.onGloballyPositioned {
            // record each page's width only once
            if (page !in map) {
                // The measured size is in pixels, so 1080 px at density 3 becomes 360 dp.
                val sizeDp = with(density) { it.size.width.toDp() }
                // toInt truncates, so a width of 360.7 dp is stored as 360.
                map.put(page, sizeDp.value.toInt())
            }
        },
        contentAlignment = Alignment.TopStart
    ) { screen() }
}

/**
 * Returns offset diff of the [page] based on the scrolling of this [PagerState]
 */
fun PagerState.pageOffset(page: Int) = abs((currentPage - page) + currentPageOffsetFraction)
