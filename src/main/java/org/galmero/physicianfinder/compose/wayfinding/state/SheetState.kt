package org.galmero.physicianfinder.compose.wayfinding.state

/**
 * Current state of the bottom sheet in the wayfinding module
 */
sealed class SheetState {
    /**
     * Each case is a singleton with no data, so states compare by identity.
     */
    data object Hidden: SheetState() { override fun toString() = "Hidden" }

    data object SelectionFromDefault: SheetState() { override fun toString() = "SelectionFromDefault" }

    data object SelectionFromEdit: SheetState() { override fun toString() = "SelectionFromEdit" }

    data object Saved: SheetState() { override fun toString() = "Saved" }
}
