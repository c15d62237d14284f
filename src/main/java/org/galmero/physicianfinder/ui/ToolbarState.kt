package org.galmero.physicianfinder.ui

/**
 * Which toolbar layout the current destination shows.
 */
sealed class ToolbarState {
    data object Initial : ToolbarState()
    data object Root : ToolbarState()
    data object Detail : ToolbarState()
    data object Toolbar : ToolbarState()
    data object Back : ToolbarState()
    data object Search : ToolbarState()
    data object Web : ToolbarState()
    data object Other : ToolbarState()
}

/**
 * What the toolbar shows as its title: nothing, the logo, an empty title or a text.
 */
sealed class ToolbarTitle {
    data object Hidden : ToolbarTitle()
    data object Logo : ToolbarTitle()
    data object Empty : ToolbarTitle()
    data class Text(val text: String) : ToolbarTitle()
}
