package org.galmero.physicianfinder.compose.util

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Snapshot of one laid-out item: its position and size plus caller data of type T.
 */
interface ListItemInfo<T> {
    /**
     * The index of the item in the list
     */
    val index: Int

    /**
     * The key of the item.
     */
    val key: Any

    /**
     * The size of the item.
     */
    val size: IntSize

    /**
     * The offset of the item.
     */
    val offset: IntOffset

    val data: T
}
