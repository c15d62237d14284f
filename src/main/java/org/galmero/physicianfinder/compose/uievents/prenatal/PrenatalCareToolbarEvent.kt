/*
 * Defines the events PrenatalCareToolbar sends through state.onEvent. Every member overrides
 * toString, so logs show an On-prefixed label that often differs from the type name.
 */
package org.galmero.physicianfinder.compose.uievents.prenatal

import java.time.LocalDate

sealed interface PrenatalCareToolbarEvent {
    /*
    General UI events
     */
    data object DefaultUiEvent: PrenatalCareToolbarEvent {
        /**
         * The toolbar's exit item sends this event, and it is logged as OnExitModuleEvent.
         */
        override fun toString(): String {
            return "OnExitModuleEvent"
        }
    }

    /**
     * This event is logged as OnRemoveDueDateEvent.
     */
    data object DismissUiEvent: PrenatalCareToolbarEvent {
        override fun toString(): String {
            return "OnRemoveDueDateEvent"
        }
    }

    /**
     * The toolbar sends only true here, from its add/edit due date item.
     */
    data class BooleanToggleEvent(val promptCalendar: Boolean): PrenatalCareToolbarEvent {
        override fun toString(): String {
            return "OnEditDueDateEvent(promptCalendar=$promptCalendar)"
        }
    }

    /**
     * As the toolbar sends it, the value is null when the picker is dismissed and the chosen date
     * when it is confirmed.
     */
    data class DateSelectedEvent(val dateSelected: LocalDate?): PrenatalCareToolbarEvent {
        override fun toString(): String {
            return "OnDueDateSelected(dateSelected=$dateSelected)"
        }
    }

    /**
     * The index is not range-checked here, so the receiver must handle values outside its list.
     */
    data class ToolbarLanguageSelectedEvent(val languageIndex: Int): PrenatalCareToolbarEvent {
        override fun toString(): String {
            return "OnToolbarLanguageSelectedEvent(languageIndex=$languageIndex)"
        }
    }

    /**
     * Both the menu button and the menu's dismiss request send this event, so the receiver cannot
     * tell which one closed the menu.
     */
    data object ToolbarMenuToggleEvent: PrenatalCareToolbarEvent {
        override fun toString(): String {
            return "OnToolbarMenuToggleEvent"
        }
    }
}
