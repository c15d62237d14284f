/*
 * Records a chosen location on the view model, then picks which class groups to publish from the
 * current category: Virtual and ViewAll ignore the location, and any other category filters by it.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.ClassCategory
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

/**
 * Observer that handles location selection logic and updates grouped classes state.
 */
internal class LocationSelectionObserver(
    private val viewModel: PrenatalClassViewModel,
) : suspend (PrenatalLocationUI) -> Unit {
    override suspend operator fun invoke(location: PrenatalLocationUI) {
        // Saved even for Virtual and ViewAll, although neither branch here reads it.
        viewModel.selectedLocation = location
        val classes: Map<PrenatalClassUI, List<PrenatalClassUI>> = when (viewModel.categoryState.value) {
            ClassCategory.Virtual -> viewModel.classesForAllLocations()
            ClassCategory.ViewAll -> viewModel.getAllClassGroups()
            else -> viewModel.classesForLocation(location)
        }
        viewModel.groupedClassesState.value = classes
    }
}
