/*
 * Lists what the prenatal class screens report as a sealed set. Most events carry the UI model the
 * user picked, while the phone and map events carry raw text.
 */
package org.galmero.physicianfinder.compose.uievents.prenatal

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalFilterSortOptionUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationDropdownUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

/** What the prenatal classes screens send to PrenatalClassViewModel.onUiEvent. */
sealed interface ClassesUiEvent {
    /**
     * Carries a location itself, while LocationDropdownSelected carries the dropdown entry; the
     * receiver handles them as separate cases.
     */
    data class LocationSelected(val location: PrenatalLocationUI) : ClassesUiEvent

    data object ClassCardClicked : ClassesUiEvent

    data object ResetToAllClasses : ClassesUiEvent

    data class SortOptionSelected(val sortOption: PrenatalFilterSortOptionUI) : ClassesUiEvent

    /**
     * Carries the tapped class, unlike ClassCardClicked, which carries nothing.
     */
    data class EventClicked(val classUi: PrenatalClassUI) : ClassesUiEvent

    data class LocationDropdownSelected(val dropdown: PrenatalLocationDropdownUI) : ClassesUiEvent

    data object BackPressed : ClassesUiEvent

    data class PhoneClicked(val phone: String) : ClassesUiEvent

    data class ViewOnMapClicked(val address: String) : ClassesUiEvent
}
