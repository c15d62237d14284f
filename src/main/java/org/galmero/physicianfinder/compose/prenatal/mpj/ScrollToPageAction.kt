/*
 * Click action that animates the captured pager to the page fixed at construction.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : () -> Unit {
    override fun invoke() = scrollToPage()

    fun scrollToPage() {
        // launch returns at once, so the click does not wait. The animation runs in the given
        // scope and stops if that scope is cancelled.
        scope.launch {
            pagerState.animateScrollToPage(page)
        }
    }
}
