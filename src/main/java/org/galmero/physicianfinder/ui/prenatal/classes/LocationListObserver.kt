/*
 * Forwards each emitted list of prenatal locations unchanged to the view model's dropdown update,
 * keeping no state of its own.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

/**
 * Observer that applies the location dropdown list.
 */
internal class LocationListObserver(
    private val viewModel: PrenatalClassViewModel,
) : suspend (List<PrenatalLocationUI>) -> Unit {
    override suspend operator fun invoke(locations: List<PrenatalLocationUI>) {
        viewModel.updateLocationDropdown(locations)
    }
}
