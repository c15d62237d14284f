package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.prenatal.classes.PrenatalClassState

/**
 * Observer that handles navigation when exiting the Prenatal Class state.
 */
internal class ExitStateObserver(
    private val viewModel: PrenatalClassViewModel,
) : suspend (PrenatalClassState) -> Unit {
    override suspend operator fun invoke(state: PrenatalClassState) {
        // Every other state is ignored, so NavigateUp is saved only when the state equals Exit,
        // and again on each repeated Exit.
        if (state == PrenatalClassState.Exit) {
            viewModel.navigateToRoot()
        }
    }
}
