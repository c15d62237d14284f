package org.galmero.physicianfinder.ui.sharecare

internal object NoOpCallbackB : () -> Unit {
    override fun invoke() {
        // No-op Function
    }
}
