/*
 * Supplies a Koin definition that answers each request for an AccessibilityEventSender with a new
 * AccessibilityEventDispatcher.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.accessibility.AccessibilityEventDispatcher
import org.galmero.physicianfinder.accessibility.AccessibilityEventSender

internal object AccessibilityDefinition: Function2<Scope, ParametersHolder, AccessibilityEventSender> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AccessibilityEventSender {
        // The scope and parameters go unused, so callers cannot pass arguments into the
        // dispatcher.
        return AccessibilityEventDispatcher()
    }
}
