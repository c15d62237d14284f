/*
 * Lists the prenatal home, badge and MPJ widget events as a sealed set that keeps Kotlin's
 * generated toString. DismissUiEvent, BooleanToggleEvent and DateSelectedEvent share names with
 * PrenatalCareToolbarEvent members but are separate types, so a handler of one interface never
 * receives the other's.
 */
package org.galmero.physicianfinder.compose.uievents.prenatal

import java.time.LocalDate
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalModel

/**
 * Events the prenatal home, badge and MPJ widgets send to their view model.
 */
sealed interface PrenatalUiEvent {
    /**
     * Compared by value, so any ClickEvents("click") equals the shared click instance below.
     */
    data class ClickEvents(val clickEvent: String) : PrenatalUiEvent {
        companion object {
            val click = ClickEvents("click")
        }
    }

    data class TabSelected(val index: Int) : PrenatalUiEvent

    data object SearchClicked : PrenatalUiEvent

    data object OverviewClicked : PrenatalUiEvent

    data object ViewBadgesClicked : PrenatalUiEvent

    data class BadgeClicked(val badge: BadgeItem) : PrenatalUiEvent

    data object BadgeDialogDismissed : PrenatalUiEvent

    data object DismissDialog : PrenatalUiEvent

    data class LocationSelected(val item: PrenatalModel) : PrenatalUiEvent

    data class VideoSelected(val item: PrenatalModel) : PrenatalUiEvent

    data class FaqLink(val link: String) : PrenatalUiEvent

    data object DefaultOrErrorDataEvent : PrenatalUiEvent

    data object DismissUiEvent : PrenatalUiEvent

    data class BooleanToggleEvent(val promptCalendar: Boolean) : PrenatalUiEvent

    /**
     * Nullable like the toolbar's DateSelectedEvent, so handlers must accept a null date.
     */
    data class DateSelectedEvent(val dateSelected: LocalDate?) : PrenatalUiEvent
}
