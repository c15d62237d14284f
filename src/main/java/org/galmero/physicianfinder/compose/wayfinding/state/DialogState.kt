/*
 * Names the one dialog the wayfinding module is showing, with None meaning no dialog; each object
 * overrides toString so logs print only its plain name.
 */
package org.galmero.physicianfinder.compose.wayfinding.state

/**
 * Current state of the dialog in the wayfinding module
 */
sealed class DialogState {
    data object None: DialogState() { override fun toString() = "None" }
    data object SaveSuccess: DialogState() { override fun toString() = "SaveSuccess" }
    data object DeleteSuccess: DialogState() { override fun toString() = "DeleteSuccess" }
    data object ConfirmDelete: DialogState() { override fun toString() = "ConfirmDelete" }
    data object ConfirmClearParking: DialogState() { override fun toString() = "ConfirmClearParking" }
}
