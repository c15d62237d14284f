/*
 * Listens to RecyclerView scroll events and reads the position findSnapPosition returns, either on
 * every scroll callback or only when scrolling settles to idle. The callback fires only when that
 * position differs from the last one reported.
 */
package org.galmero.physicianfinder.ui.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the position that [snapHelper] snaps to whenever it changes: while scrolling, or only
 * once scrolling has come to rest, as [behavior] says.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    private val onSnapPositionChange: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    enum class Behavior { NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE }

    /**
     * Starts at NO_POSITION, so the first valid position found is reported. NO_POSITION results
     * are never stored or passed on.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(recyclerView)
        }
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val position = snapHelper.findSnapPosition(recyclerView)
        // Skipping repeats means a scroll that stays on item 3 calls back once, not once per
        // scroll event.
        if (position != RecyclerView.NO_POSITION && position != snapPosition) {
            snapPosition = position
            onSnapPositionChange(position)
        }
    }
}
