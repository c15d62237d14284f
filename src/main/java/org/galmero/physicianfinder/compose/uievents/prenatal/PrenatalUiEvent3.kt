package org.galmero.physicianfinder.compose.uievents.prenatal

import java.time.LocalDate

sealed interface PrenatalUiEvent3 {
    /*
    General UI events
     */
    data object DefaultUiEvent: PrenatalUiEvent3 {
        override fun toString(): String {
            return "OnExitModuleEvent"
        }
    }

    /**
     * This event is logged as OnRemoveDueDateEvent.
     */
    data object DismissUiEvent: PrenatalUiEvent3 {
        override fun toString(): String {
            return "OnRemoveDueDateEvent"
        }
    }

    data class BooleanToggleEvent(val promptCalendar: Boolean): PrenatalUiEvent3 {
        override fun toString(): String {
            return "OnEditDueDateEvent(promptCalendar=$promptCalendar)"
        }
    }

    data class DateSelectedEvent(val dateSelected: LocalDate?): PrenatalUiEvent3 {
        override fun toString(): String {
            return "OnDueDateSelected(dateSelected=$dateSelected)"
        }
    }

    /**
     * The index is not range-checked here, so the receiver must handle values outside its list.
     */
    data class ToolbarLanguageSelectedEvent(val languageIndex: Int): PrenatalUiEvent3 {
        override fun toString(): String {
            return "OnToolbarLanguageSelectedEvent(languageIndex=$languageIndex)"
        }
    }

    data object ToolbarMenuToggleEvent: PrenatalUiEvent3 {
        override fun toString(): String {
            return "OnToolbarMenuToggleEvent"
        }
    }
}
