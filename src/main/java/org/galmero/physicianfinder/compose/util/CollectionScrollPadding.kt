package org.galmero.physicianfinder.compose.util

import androidx.compose.foundation.gestures.Orientation

/**
 * Holds the paddings before and after the content in the scroll direction.
 *
 * @param start the space before the content.
 * @param end the space after the content.
 */
data class CollectionScrollPadding(
    val start: Float,
    val end: Float,
) {
    companion object {
        /** ScrollPadding that doesn't apply anything */
        val Default = CollectionScrollPadding(0f, 0f)

        fun fromContentPadding(
            orientation: Orientation,
            padding: ContentPadding,
            reverseLayout: Boolean
        ): CollectionScrollPadding {
            // Only the two sides along the scroll axis are kept; the cross-axis padding is
            // dropped.
            return when (orientation) {
                Orientation.Vertical -> CollectionScrollPadding(
                    padding.top,
                    padding.bottom
                )
                Orientation.Horizontal -> CollectionScrollPadding(
                    padding.start,
                    padding.end
                )
            }.let {
                // A reversed layout starts from the other end, so start and end swap: vertical top
                // 8 and bottom 16 become start 16 and end 8.
                if (reverseLayout) CollectionScrollPadding(
                    it.end,
                    it.start
                ) else it
            }
        }
    }
}
