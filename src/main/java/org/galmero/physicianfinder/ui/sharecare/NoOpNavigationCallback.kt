/*
 * A shared callback object whose invocation does nothing.
 */
package org.galmero.physicianfinder.ui.sharecare

internal object NoOpNavigationCallback : () -> Unit {
    override fun invoke() {
        // No-op Function
    }
}
