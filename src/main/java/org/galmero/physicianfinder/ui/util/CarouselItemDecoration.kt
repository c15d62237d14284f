/*
 * Sets horizontal spacing for RecyclerView items so that the first and last items sit with wide
 * outer padding while other items get a smaller gap, letting neighbours peek in from the sides;
 * both paddings are fixed once at construction from the given widths.
 */
package org.galmero.physicianfinder.ui.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * This class controls the item spacing to allow the current item to have center focus
 * with [itemPeekingPercent] items shown on each side.
 */
open class CarouselItemDecoration(
    totalWidth: Int,
    itemWidth: Int,
    itemPeekingPercent: Float
) : RecyclerView.ItemDecoration() {

    private val halfEdgePadding = (totalWidth - itemWidth) / 2
    /**
     * Example: totalWidth 1000, itemWidth 600 and percent 0.1 give halfEdgePadding 200 and
     * peekPadding 100 - 60 = 40.
     */
    private val peekPadding = halfEdgePadding / 2 - ((itemWidth * itemPeekingPercent) + 0.5f).toInt()

    private fun isFirstItem(index: Int) = index == 0
    /**
     * With no adapter this compares against 0, so position 0 also counts as last.
     */
    private fun isLastItem(index: Int, parent: RecyclerView) = index == (parent.adapter?.itemCount?.minus(1) ?: 0)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)

        val isFirst = isFirstItem(itemPosition)
        val isLast = isLastItem(itemPosition, parent)

        outRect.set(
            if (isFirst) halfEdgePadding else peekPadding,
            0,
            if (isLast) halfEdgePadding else peekPadding,
            0
        )
    }
}
