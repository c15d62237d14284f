/*
 * Speaks a message to accessibility services: announce wraps the text in a TYPE_ANNOUNCEMENT event
 * and hands it to an AccessibilityEventSender that Koin injects lazily on first use.
 */
package org.galmero.physicianfinder.accessibility

import android.view.accessibility.AccessibilityEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AccessibilityAnnouncer : KoinComponent {
    private val handler: AccessibilityEventSender by inject()

    private fun dispatch(event: AccessibilityEvent) {
        handler.sendEvent(event)
    }

    fun announce(message: String) {
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            contentDescription = message
        }
        dispatch(event)
    }
}
