/*
 * Holds the observable values that the prenatal care toolbar reads, plus the single callback
 * through which its actions report events.
 */
package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.runtime.State
import java.time.LocalDate
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI

/**
 * dueDate may hold null, and the actions in this package send their events through onEvent.
 */
data class PrenatalCareToolbarState(
    val isLoading: State<Boolean>,
    val showLanguageOptions: State<Boolean>,
    val isMenuExpanded: State<Boolean>,
    val title: State<String>,
    val languageOptions: State<List<LanguageUI>>,
    val selectedLanguage: State<LanguageUI>,
    val dueDate: State<LocalDate?>,
    val showCalendarPicker: State<Boolean>,
    val onEvent: (PrenatalCareToolbarEvent) -> Unit,
) : GalmeroToolbarState
