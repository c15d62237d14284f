/*
 * Gathers the prenatal classes screen's data into one holder: locations, dropdown options,
 * classes, the selected class and category, language and virtual-class flags. A single onEvent
 * callback carries ClassesUiEvent back from the screen.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.State
import java.time.LocalDate
import kotlin.Pair
import org.galmero.physicianfinder.compose.prenatal.classes.PrenatalClassState
import org.galmero.physicianfinder.compose.uievents.prenatal.ClassesUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.ClassCategory
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalFilterSortOptionUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationDropdownUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI

/**
 * Each field is a Compose State, so code reading its value recomposes when that value changes.
 * availableClassDates pairs each class with a date that may be null.
 */
data class PrenatalClassesScreenState(
    val locationsListState: State<PrenatalLocationClassState>,
    val composableState: State<PrenatalClassState>,
    val isUsersLanguagePreferenceSpanish: State<Boolean>,
    val hasVirtualClassesAvailable: State<Boolean>,
    val selectedClassCategory: State<ClassCategory?>,
    val locationsList:  State<List<PrenatalLocationUI>>,
    val locationsDropdownList:  State<List<PrenatalLocationDropdownUI>>,
    val filterSortDropdownList:  State<List<PrenatalFilterSortOptionUI>>,
    val classesList: State<List<PrenatalClassUI>>,
    val selectedClass: State<PrenatalClassUI?>,
    val availableClassDates: State<List<Pair<LocalDate?, PrenatalClassUI>>>,
    val onEvent: (ClassesUiEvent) -> Unit)
