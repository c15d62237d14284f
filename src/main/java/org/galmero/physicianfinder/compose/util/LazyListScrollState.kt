package org.galmero.physicianfinder.compose.util

import androidx.compose.animation.core.AnimationSpec

/**
 * Scroll state of a lazy list with items typed as T. Callers use it to read the visible layout and
 * to scroll in code.
 */
interface LazyListScrollState<T> {

    /**
     * The index of the first item that is visible.
     */
    val firstVisibleItemIndex: Int

    /**
     * The scroll offset of the first visible item.
     */
    val firstVisibleItemScrollOffset: Int

    /**
     * Information about the current layout of the list.
     */
    val layoutInfo: LazyLayoutInfo<T>

    /**
     * Animate scroll by given [value] pixels using [animationSpec].
     */
    suspend fun animateScrollBy(
        value: Float,
        animationSpec: AnimationSpec<Float>
    ): Float

    /**
     * Scroll to the item at [index] with the given [scrollOffset].
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int)
}
