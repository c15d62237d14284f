/*
 * Defines the closed set of badge screen events for an exhaustive when, each overriding toString
 * with a fixed On-prefixed label.
 */
package org.galmero.physicianfinder.compose.uievents.prenatal

import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem

sealed interface PrenatalBadgeEvent {

    /*
    Navigation events
     */
    data object BackClickEvent: PrenatalBadgeEvent {
        override fun toString(): String {
            // This label matches MpjUiEvent's, as does the badge-dismiss label, so the label alone
            // doesn't show which interface produced it.
            return "OnBackClickEvent"
        }
    }

    /*
    Dialog interaction events
     */
    data object BadgeDialogDismissedEvent: PrenatalBadgeEvent {
        override fun toString(): String {
            return "OnBadgeDialogDismissed"
        }
    }

    /*
    Data updating and action triggering events
     */
    data class BadgeItemClickEvent(val item: BadgeItem): PrenatalBadgeEvent {
        override fun toString(): String {
            // item prints through BadgeItem's own toString.
            return "OnBadgeItemClickEvent(item=$item)"
        }
    }
}
