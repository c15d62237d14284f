package org.galmero.physicianfinder.compose.util

/** What a view model asks its hosting screen to show: a message, or a change to the bottom sheet. */
sealed interface ContentModel {
    data class TextContent(val text: String) : ContentModel

    data class SheetExpanded(val expanded: Boolean) : ContentModel

    data class SheetVisible(val visible: Boolean) : ContentModel

    data object DismissSheet : ContentModel
}
