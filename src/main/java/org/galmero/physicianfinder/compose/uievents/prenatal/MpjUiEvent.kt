/*
 * Defines the closed set of UI events for this screen, grouped as navigation, dialog and
 * data/action events, so a handler can switch on them with an exhaustive when. Each member
 * overrides toString with a fixed label; most labels prefix the type name with On, and data
 * classes append their fields.
 */
package org.galmero.physicianfinder.compose.uievents.prenatal

import org.galmero.physicianfinder.compose.uimodels.firestore.ActionType

sealed interface MpjUiEvent {

    /*
    Navigation events
     */
    data object HeaderPreviousClickEvent: MpjUiEvent {
        override fun toString(): String {
            return "OnHeaderPreviousClickEvent"
        }
    }

    data object HeaderNextClickEvent: MpjUiEvent {
        override fun toString(): String {
            return "OnHeaderNextClickEvent"
        }
    }

    /**
     * navigationRoute is nullable, and a null value prints as navigationRoute=null in the label.
     */
    data class NavigationRouteClickEvent(val navigationRoute: String?): MpjUiEvent {
        override fun toString(): String {
            return "OnNavigationRouteClickEvent(navigationRoute=$navigationRoute)"
        }
    }

    data object BackClickEvent: MpjUiEvent {
        override fun toString(): String {
            return "OnBackClickEvent"
        }
    }

    /*
    Dialog interaction events
     */
    data object BadgeDialogDismissedEvent: MpjUiEvent {
        override fun toString(): String {
            return "OnBadgeDialogDismissed"
        }
    }

    data object DismissSheetClickEvent: MpjUiEvent {
        override fun toString(): String {
            return "OnDismissSheetClickEvent"
        }
    }

    /*
    Data updating and action triggering events
     */
    data class SheetDetailsEvent(val sheetDetailsReference: String?): MpjUiEvent {
        /**
         * The label reads OnSheetDetailsClickEvent even though the type name has no Click in it.
         */
        override fun toString(): String {
            return "OnSheetDetailsClickEvent(sheetDetailsReference=$sheetDetailsReference)"
        }
    }

    data class LinkEvent(val link: String): MpjUiEvent {
        override fun toString(): String {
            return "OnLinkEvent(link=$link)"
        }
    }

    data class ItemActionEvent(val itemId: String, val action: ActionType): MpjUiEvent {
        override fun toString(): String {
            // The label is OnLogInteractionEvent, not OnItemActionEvent, so searching output by
            // the type name finds nothing; action prints through ActionType's own toString.
            return "OnLogInteractionEvent(itemId=$itemId, action=$action)"
        }
    }
}
