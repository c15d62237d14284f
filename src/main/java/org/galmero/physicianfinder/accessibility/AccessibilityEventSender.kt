/*
 * Lets callers send accessibility events without depending on AccessibilityManager.
 */
package org.galmero.physicianfinder.accessibility

import android.view.accessibility.AccessibilityEvent

interface AccessibilityEventSender {
    fun sendEvent(event: AccessibilityEvent)
}
