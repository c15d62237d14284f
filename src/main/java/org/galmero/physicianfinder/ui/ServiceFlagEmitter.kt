/*
 * Only a true flag acts: it first marks the session prompt consumed, then emits true on the
 * bottom-nav events.
 */
package org.galmero.physicianfinder.ui

internal class ServiceFlagEmitter(
    private val viewModel: MainActivityViewModel,
) {
    suspend operator fun invoke(showTopScreenIdentifier: Boolean?) {
        if (showTopScreenIdentifier == null) return
        if (!showTopScreenIdentifier) return
        viewModel.sessionService.setPromptConsumed(consumed = true)
        viewModel.showBottomNavEvents.emit(true)
    }
}
