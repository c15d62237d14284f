/*
 * Names the toolbar actions that can be sent as UI events.
 */
package org.galmero.physicianfinder.ui

enum class ToolbarActionEvent {
    Cancel,
    Close,
    Edit,
    Save,
}
