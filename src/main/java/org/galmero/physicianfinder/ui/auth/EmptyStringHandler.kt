package org.galmero.physicianfinder.ui.auth

// Ignores the entered text.
internal object EmptyStringHandler : (String) -> Unit {
    /**
     * Serves as onEmailChange, so email edits never reach the view model.
     */
    override fun invoke(it: String) {}
}
