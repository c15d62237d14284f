/*
 * Builds the prenatal care toolbar's state from PrenatalCareViewModel and must be called from
 * composition. Each view-model flow is collected as lifecycle-aware Compose State and handed over
 * as is, so the toolbar reads current values itself. Toolbar callbacks arrive as shared
 * PrenatalUiEvent types and are translated into PrenatalCareToolbarEvent before reaching the view
 * model's onEvent.
 */
package org.galmero.physicianfinder.ui.prenatal

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.toolbar.PrenatalCareToolbarState
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalCareToolbarEvent

@Composable
internal fun PrenatalCareViewModel.toolbarState(): PrenatalCareToolbarState{
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and keeps
    // the last value.
    val loading = loadingState.collectAsStateWithLifecycle()
    val textState = textState.collectAsStateWithLifecycle()
    // Whether language options show depends on the spanishEnabled flag, not on the language list.
    val showLanguageOptions = spanishEnabled.collectAsStateWithLifecycle()
    // canSubmit is what feeds isMenuExpanded below.
    val canSubmit = canSubmit.collectAsStateWithLifecycle()
    val languages = languages.collectAsStateWithLifecycle()
    val selectedLanguage = selectedLanguage.collectAsStateWithLifecycle()
    val selectedDate = selectedDate.collectAsStateWithLifecycle()
    // dialogVisible decides whether the calendar picker is shown.
    val dialogVisible = dialogVisible.collectAsStateWithLifecycle()
    // Only the four mapped event kinds reach the view model, and any other PrenatalUiEvent is
    // dropped.
    return PrenatalCareToolbarState(
        isLoading = loading,
        showLanguageOptions = showLanguageOptions,
        isMenuExpanded = canSubmit,
        title = textState,
        languageOptions = languages,
        selectedLanguage = selectedLanguage,
        dueDate = selectedDate,
        showCalendarPicker = dialogVisible,
        onEvent = { event ->
            // The toolbar sends the shared prenatal events; this view model takes the toolbar's own.
            when (event) {
                is PrenatalUiEvent.BooleanToggleEvent -> onEvent(PrenatalCareToolbarEvent.BooleanToggleEvent(event.promptCalendar))
                is PrenatalUiEvent.DateSelectedEvent -> onEvent(PrenatalCareToolbarEvent.DateSelectedEvent(event.dateSelected))
                is PrenatalUiEvent.DismissUiEvent -> onEvent(PrenatalCareToolbarEvent.DismissUiEvent)
                is PrenatalUiEvent.DefaultOrErrorDataEvent -> onEvent(PrenatalCareToolbarEvent.DefaultUiEvent)
                else -> Unit
            }
        },
    )
}
