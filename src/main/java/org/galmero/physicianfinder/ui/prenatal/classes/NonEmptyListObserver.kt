/*
 * Sets the view model's virtual-availability flag to whether the emitted class list has entries,
 * so an empty list sets it false.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI

/**
 * Observer that updates virtual class availability state.
 */
internal class NonEmptyListObserver(
    private val viewModel: PrenatalClassViewModel,
) : suspend (List<PrenatalClassUI>) -> Unit {
    override suspend operator fun invoke(classes: List<PrenatalClassUI>) {
        viewModel.virtualAvailableState.value = classes.isNotEmpty()
    }
}
