/*
 * Passes each selected sort option straight to the view model's updateSortOptions, adding no
 * filtering, ordering or state of its own.
 */
package org.galmero.physicianfinder.ui.prenatal.classes

import org.galmero.physicianfinder.compose.uimodels.prenatal.ClassFilterSortOption

/**
 * Observer that applies the selected sort option.
 */
internal class SortOptionObserver(
    private val viewModel: PrenatalClassViewModel,
) : suspend (ClassFilterSortOption) -> Unit {
    override suspend operator fun invoke(option: ClassFilterSortOption) {
        viewModel.updateSortOptions(option)
    }
}
