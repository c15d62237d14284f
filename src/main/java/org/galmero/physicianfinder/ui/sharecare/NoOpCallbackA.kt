package org.galmero.physicianfinder.ui.sharecare

internal object NoOpCallbackA : () -> Unit {
    override fun invoke() {
        // No-op Function
    }
}
