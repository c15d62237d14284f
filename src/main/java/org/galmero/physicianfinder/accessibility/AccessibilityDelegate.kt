/*
 * Attaches a delegate to a view through FS.setAccessibilityDelegate. The delegate sets an optional
 * hint and labelled actions on the view's node info. When the host is a RecyclerView, it scrolls a
 * child that gains accessibility focus to the top. It also routes focus, focus-cleared,
 * content-changed and hover events to the AccessibilityCallbacks lambdas. Events the view
 * initializes and events its children ask to send both go through the same dispatchEvent, so one
 * set of callbacks serves the view and its descendants.
 */
package org.galmero.physicianfinder.accessibility

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import timber.log.Timber

// Create an custom AccessibilityDelegate
// Override onInitializeAccessibilityNodeInfo and addAccessibilityAction
// Override onInitializeAccessibilityEvent and onRequestSendAccessibilityEvent
// addAccessibilityAction is called using label values passed into the function
// onRequestSendAccessibilityEvent scrolls a RecyclerView to the child that gains accessibility focus
fun View.applyAccessibilityDelegate(
    clickLabel: String? = null,
    longClickLabel: String? = null,
    focusLabel: String? = null,
    clearFocusLabel: String? = null,
    hintText: String? = null,
    accessibilityMode: Int = View.IMPORTANT_FOR_ACCESSIBILITY_YES,
    callbacks: AccessibilityCallbacks = AccessibilityCallbacks(),
) {
    // Set before the delegate is attached; the default YES exposes the view to accessibility
    // services even if it would otherwise be skipped.
    importantForAccessibility = accessibilityMode

    // The delegate captures the labels and callbacks at call time, so changing them means calling
    // this function again.
    FS.setAccessibilityDelegate(this, object : View.AccessibilityDelegate() {

        override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
            // Super runs first so the event is fully populated before any callback sees it.
            super.onInitializeAccessibilityEvent(host, event)
            Timber.tag("CustomAccessibilityDelegate").i("[onInitializeAccessibilityEvent] eventType: ${event.eventType}")
            dispatchEvent(event)
        }

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            Timber.tag("CustomAccessibilityDelegate").i("[onInitializeAccessibilityNodeInfo] info: $info")
            // A null hintText leaves whatever hint super already set; only non-null values
            // overwrite it.
            hintText?.let {
                info.hintText = it
            }
            clickLabel?.let { info.addAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, it) }
            longClickLabel?.let { info.addAccessibilityAction(AccessibilityNodeInfo.ACTION_LONG_CLICK, it) }
            // One label covers both input focus and accessibility focus, so both actions are
            // announced with the same text.
            focusLabel?.let {
                info.addAccessibilityAction(AccessibilityNodeInfo.ACTION_FOCUS, it)
                info.addAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, it)
            }
            clearFocusLabel?.let {
                info.addAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, it)
                info.addAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, it)
            }
        }

        override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
            Timber.tag("CustomAccessibilityDelegate").i("[onRequestSendAccessibilityEvent | eventType: ${event.eventType}")
            // Only accessibility-focus events on a RecyclerView host trigger scrolling; every
            // other event and host goes straight to dispatch.
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED && host is RecyclerView) {
                val recyclerView = host
                val childPosition = recyclerView.getChildAdapterPosition(child)
                // A child with no adapter position gets no scroll, and onScrolledCallback does not
                // fire.
                if (childPosition != RecyclerView.NO_POSITION) {
                    // With a layout manager that is not a LinearLayoutManager, the safe cast
                    // yields null and the scroll is skipped, but onScrolledCallback still fires.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    // Offset 0 aligns the item's top with the list's top edge, e.g. focusing
                    // adapter position 7 makes position 7 the first visible row.
                    layoutManager?.scrollToPositionWithOffset(recyclerView.getChildAdapterPosition(child), 0)
                    callbacks.onScrolledCallback.invoke()
                }
            }

            // Callbacks run whether or not a scroll happened.
            dispatchEvent(event)

            // Returns super's answer, so the delegate never blocks the event from going up the
            // hierarchy.
            return super.onRequestSendAccessibilityEvent(host, child, event)
        }

        private fun dispatchEvent(event: AccessibilityEvent) {
            // Event types not listed here are ignored.
            when (event.eventType) {
                AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED -> {
                    // A focused event whose action is a clear-focus action goes to its own
                    // callback instead of onFocusedCallback.
                    if (event.action == AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS) {
                        callbacks.onTypeFocusedActionFocusClearedCallback.invoke()
                    } else {
                        callbacks.onFocusedCallback.invoke()
                    }
                }
                AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED -> {
                    callbacks.onFocusedClearCallback.invoke()
                }
                AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED -> {
                    callbacks.onWindowContentChangedCallback.invoke()
                }
                AccessibilityEvent.TYPE_VIEW_HOVER_ENTER -> {
                    callbacks.onHoverEnteredCallback.invoke()
                }
                AccessibilityEvent.TYPE_VIEW_HOVER_EXIT -> {
                    callbacks.onHoverExitCallback.invoke()
                }
            }
        }
    })
}

/**
 * Wraps an action id and its spoken label in an AccessibilityAction; the node-info hook above uses
 * it for each non-null label.
 */
fun AccessibilityNodeInfo.addAccessibilityAction(
    actionId: Int,
    accessibilityMessage: String,
) {
    addAction(
        AccessibilityNodeInfo.AccessibilityAction(
            actionId,
            accessibilityMessage
        )
    )
}
