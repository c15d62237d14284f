/*
 * Sends accessibility events through the system AccessibilityManager, dropping them unless
 * accessibility or touch exploration is enabled. The Application comes from Koin, and the manager
 * is fetched once at construction.
 */
package org.galmero.physicianfinder.accessibility

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Wraps AccessibilityManager and only sends events while accessibility is active.
 * */
class AccessibilityEventDispatcher: AccessibilityEventSender, KoinComponent {

    private var accessibilityManager: AccessibilityManager

    private val application: Application by inject()

    private fun isAccessibilityActive(): Boolean {
        return accessibilityManager.isEnabled || accessibilityManager.isTouchExplorationEnabled
    }

    /**
     * Reading application here resolves the Koin injection, so Koin must be started before an
     * instance is built.
     */
    init {
        accessibilityManager = application.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    override fun sendEvent(event: AccessibilityEvent) {
        // The check runs on every call, so enabling or disabling accessibility later takes effect.
        if (isAccessibilityActive()) {
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }
}
