/*
 * Holds the state for a prenatal care screen: the language list and current language, a menu
 * expanded flag, a date dialog flag, the due date and event streams that the UI collects. UI
 * actions come in through onEvent, which changes those flows directly or starts coroutines that
 * check a date with prenatalManager and then emit on refreshEvents, submitEvents or
 * dialogRequests. The expanded flag is shared by several paths: the menu toggles it, most events
 * reset it, a valid picked date sets it, and each change reloads the due date and feeds canSubmit.
 */
package org.galmero.physicianfinder.ui.prenatal

import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.LanguageUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.data.repository.PrenatalDataSource
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import timber.log.Timber

open class PrenatalCareViewModel : BaseViewModel() {

    private val languageRepository: PrenatalDataSource by inject()

    private val prenatalManager: UserAccomplishmentRepository by inject()

    val languages = MutableStateFlow(listOf<LanguageUI>())
    val expanded = MutableStateFlow(value = false)
    /**
     * Runs during construction and takes the first repository language marked as selected; first()
     * throws if the repository returns an empty list.
     */
    val selectedLanguage = MutableStateFlow(defaultLanguage())

    val locations = MutableStateFlow(listOf<PrenatalLocationUI>())

    val dialogVisible = MutableStateFlow(value = false)
    val selectedDate = MutableStateFlow<LocalDate?>(null)

    val spanishEnabled = MutableStateFlow(isSpanishContentEnabled())

    /**
     * True only while nothing is loading and the menu is expanded.
     */
    val canSubmit = combine(loadingState, expanded) { loading, isExpanded ->
        !loading && isExpanded
    }.stateInScopeOrDefault(false)

    val refreshEvents = MutableSharedFlow<Unit>()
    val dismissEvents = MutableSharedFlow<Unit>()
    val submitEvents = MutableSharedFlow<Unit>()


    init {
        viewModelScope.launch {
            updateLanguageState()
        }
        viewModelScope.launch {
            // Runs for the initial false and again whenever expanded changes, so opening or
            // closing the menu reloads selectedDate from prenatalManager.
            expanded.collectLatest {
                selectedDate.value = prenatalManager.fetchDueDate()
            }
        }
    }

    private fun isSpanishContentEnabled(): Boolean {
        return FeatureFlags.PrenatalCareSpanishContent.isActive
    }

    private fun updateLanguageState() {
        val repositoryLanguages = languageRepository.getLanguages()
        languages.value = repositoryLanguages
        // If no repository language is marked selected, selectedLanguage keeps its default from
        // defaultLanguage().
        repositoryLanguages.find { it.selected }?.let { selectedLang ->
            selectedLanguage.value = selectedLang
        }
    }

    private fun defaultLanguage(): LanguageUI {
        return languageRepository.getLanguages().first().copy(selected = true)
    }

    private fun selectLanguage(index: Int) = viewModelScope.launch {
        updateLanguageSelection(index)
        emitDismissEvent()
    }

    /**
     * Despite its name, this emits on refreshEvents, not dismissEvents, and does so from its own
     * coroutine.
     */
    private fun emitDismissEvent() = viewModelScope.launch {
        refreshEvents.emit(Unit)
    }

    private fun emitSubmitEvent(): Job {
        return viewModelScope.launch {
            // The refresh emission runs in a separate coroutine, so submitEvents.emit does not
            // wait for it.
            emitDismissEvent()
            submitEvents.emit(Unit)
        }
    }

    private fun launchLocationLoad(): Job {
        return viewModelScope.launch {
            loadingState.wrap {
                // Passes a null date, so isDueOn decides with no picked date; on success it emits
                // a submit event.
                validateDate(null) {
                    emitSubmitEvent()
                }
            }
        }
    }

    private suspend fun updateLanguageSelection(newIndex: Int) {
        // Marks only the item at newIndex as selected; for languages [en, es] and newIndex 1 this
        // gives en unselected and es selected. An index outside the list leaves every item
        // unselected.
        languages.emit(
            languages.value.mapIndexed { index, language ->
                if (index == newIndex) {
                    language.copy(selected = true)
                } else {
                    language.copy(selected = false)
                }
            }
        )
        expanded.value = false
        // With nothing selected, for example after an out-of-range index, selectedLanguage keeps
        // its previous value.
        languages.value.find { it.selected }?.let { newSelection ->
            selectedLanguage.value = newSelection
        }
    }

    fun refreshSpanishContent() {
        spanishEnabled.value = isSpanishContentEnabled()
    }

    fun onEvent(event: PrenatalCareToolbarEvent) {
        when (event) {
            is PrenatalCareToolbarEvent.ToolbarMenuToggleEvent -> expanded.value = !expanded.value
            is PrenatalCareToolbarEvent.BooleanToggleEvent -> {
                dialogVisible.value = event.promptCalendar
                expanded.value = false
            }
            is PrenatalCareToolbarEvent.DefaultUiEvent -> {
                expanded.value = false
                launchDefault { dismissEvents.emit(Unit) }
            }
            is PrenatalCareToolbarEvent.DismissUiEvent -> {
                expanded.value = false
                launchLocationLoad()
            }
            is PrenatalCareToolbarEvent.ToolbarLanguageSelectedEvent -> {
                // The language selection runs in a coroutine, while this reset takes effect at
                // once.
                selectLanguage(event.languageIndex)
                expanded.value = false
            }
            is PrenatalCareToolbarEvent.DateSelectedEvent -> {
                dialogVisible.value = false
                // A null date, for example when the picker is cancelled, only hides the dialog.
                event.dateSelected?.let {
                    loadLocationsForDate(it)
                }
            }
        }
    }

    fun refreshLanguageList() {
        // Rebuilds the list and marks items by matching their code to the current selection, so
        // the selection survives a reload of the list.
        val updatedItems = languageRepository.getLanguages()
            .map { language ->
                language.copy(selected = language.code == selectedLanguage.value.code)
            }
            .toMutableList()

        if (updatedItems.isNotEmpty()) {
            if (updatedItems.any { it.selected }) {
                languages.value = updatedItems
                return
            }

            // No language matches the current selection, so fall back to the first one.
            try {
                // For example, if the current code is not found in [en, es], en becomes selected
                // and selectedLanguage is set to it.
                updatedItems[0] = updatedItems.first().copy(selected = true)
                updatedItems.find { it.selected }?.let {
                    selectedLanguage.value = it
                }
            } catch (e: Exception) {
                Timber.e("Unable to set a default selection, error: ${e.message}")
            }
        }

        // An empty repository list also ends here, which publishes an empty list and leaves
        // selectedLanguage unchanged.
        languages.value = updatedItems
    }

    private fun loadLocationsForDate(date: LocalDate): Job {
        return viewModelScope.launch {

            loadingState.wrap {
                validateDate(date) {
                    emitDismissEvent()
                    // Setting expanded to true also makes the init collector reload the due date
                    // and lets canSubmit turn true once loading ends.
                    expanded.value = true
                }
            }
        }
    }

    fun validateDate(date: LocalDate?, callback: () -> Unit) = launchDefault {
        if (prenatalManager.isDueOn(date)) {
            callback()
        } else {
            // When prenatalManager rejects the date, the callback is skipped and a dialog request
            // with a link is emitted instead.
            dialogRequests.emit(
                DialogEvent().withLink()
            )
        }
    }
}
