package org.galmero.physicianfinder.compose.util

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.IntSize

/**
 * Visible items and viewport of a lazy layout, measured along the main axis given by orientation.
 */
interface LazyLayoutInfo<T> {

    /**
     * The list of [ListItemInfo] representing the currently visible items.
     */
    val visibleItems: List<ListItemInfo<T>>

    /**
     * The visible items that lie fully within the area left free by the [ContentPadding]
     * along the main axis.
     */
    fun getVisibleItemsInPadding(padding: ContentPadding): List<ListItemInfo<T>> =
        getItemsInContentArea(CollectionScrollPadding.fromContentPadding(orientation, padding, isReverseLayout))

    /**
     * The visible items whose offset and size along the main axis lie fully within the bounds
     * that [getBoundsWithDp] returns for the given [CollectionScrollPadding].
     */
    fun getItemsInContentArea(padding: CollectionScrollPadding = CollectionScrollPadding.Default): List<ListItemInfo<T>> {
        // An item counts only if both its start and end edges fall inside the bounds, so partly
        // clipped items are excluded.
        val (itemPaddedStart, itemPaddedEnd) = getBoundsWithDp(padding)
        return when (orientation) {
            // With a viewport height of 800 and pads of 16 and 16, the bounds are 16..784. An item
            // at y=700 with height 100 ends at 800 and is left out.
            Orientation.Vertical -> visibleItems.filter {
                it.offset.y >= itemPaddedStart &&
                    it.offset.y + it.size.height <= itemPaddedEnd
            }
            Orientation.Horizontal -> visibleItems.filter {
                it.offset.x >= itemPaddedStart &&
                    it.offset.x + it.size.width <= itemPaddedEnd
            }
        }
    }

    /**
     * Returns [ScrollAreaOffsets] with the start and end of the content area along the main axis
     * that is left free by the [ContentPadding].
     */
    fun getBoundsWithPadding(padding: ContentPadding): ScrollAreaOffsets =
        getBoundsWithDp(CollectionScrollPadding.fromContentPadding(orientation, padding, isReverseLayout))

    /**
     * Returns [ScrollAreaOffsets] with the start padding as the start of the content area and
     * the main axis viewport size minus the end padding as its end.
     */
    fun getBoundsWithDp(padding: CollectionScrollPadding): ScrollAreaOffsets {
        // The start pad is the start offset as it is, and the end pad is subtracted from the
        // main-axis size. Horizontal with width 400 and pads 8 and 24 gives 8..376.
        val (startPad, endPad) = padding
        val itemPaddedStart = startPad
        val itemPaddedEnd = when (orientation) {
            Orientation.Vertical -> viewportSize.height
            Orientation.Horizontal -> viewportSize.width
        } - endPad
        return ScrollAreaOffsets(itemPaddedStart, itemPaddedEnd)
    }

    /**
     * The size of the viewport.
     */
    val viewportSize: IntSize

    /**
     * Whether the items are laid out in reverse order.
     */
    val isReverseLayout: Boolean

    /**
     * The orientation of the main axis.
     */
    val orientation: Orientation

    /**
     * The size of the viewport along the main axis.
     */
    val mainAxisViewportSize: Int
        get() = when (orientation) {
            Orientation.Vertical -> viewportSize.height
            Orientation.Horizontal -> viewportSize.width
        }

    /**
     * The total count of items.
     */
    val totalItemCount: Int
}
