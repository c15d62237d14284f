/*
 * Uses the system AccessibilityManager to detect a spoken-feedback screen reader and to send it
 * announcements; without that service, both methods return early.
 */
package com.brivitra.patientengagement.core.utilities

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

object AccessibilityUtil {
    /** Whether a spoken-feedback screen reader (TalkBack) is on. */
    @JvmStatic
    fun isTalkBackEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        // isEnabled is true for any accessibility service, so the FEEDBACK_SPOKEN list narrows the
        // check to screen readers.
        return manager.isEnabled &&
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
    }

    /** Has TalkBack read [text] out, when a screen reader is on. */
    @JvmStatic
    fun announceWithTalkBack(context: Context, text: String) {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        // AccessibilityManager throws when sending an event while accessibility is off, so the
        // event is not sent then.
        if (!manager.isEnabled) return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(text)
        manager.sendAccessibilityEvent(event)
    }
}
