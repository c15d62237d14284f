/*
 * Bundles handlers for accessibility events, each defaulting to a no-op, so callers set only what
 * they need; the last one receives an AccessibilityNodeInfo.
 */
package org.galmero.physicianfinder.accessibility

import android.view.accessibility.AccessibilityNodeInfo

data class AccessibilityCallbacks(
    val onScrolledCallback: () -> Unit = {},
    val onFocusedCallback: () -> Unit = {},
    val onFocusedClearCallback: () -> Unit = {},
    val onHoverEnteredCallback: () -> Unit = {},
    val onHoverExitCallback: () -> Unit = {},
    val onWindowContentChangedCallback: () -> Unit = {},
    val onTypeFocusedActionFocusClearedCallback: () -> Unit = {},
    val onAccessibilityNodeInfoCallback: (AccessibilityNodeInfo) -> Unit = {}
  )
