/*
 * Snapshot of scroll position; defaults mark the position as not yet determined.
 */
package org.galmero.physicianfinder.compose.widgets

data class ScrollStateInfo(
    val isAtTop: Boolean = false,
    val isAtMiddle: Boolean = false,
    val isAtBottom: Boolean = false,
    val isNotScrollable: Boolean = false,
    val isNotDetermined: Boolean = true,
)
