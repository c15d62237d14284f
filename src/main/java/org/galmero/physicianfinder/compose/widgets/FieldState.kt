package org.galmero.physicianfinder.compose.widgets

/**
 * Visual state of an input field; the error states separate a filled field from an empty one.
 */
enum class FieldState {
    Default, Focused, FilledError, EmptyError
}
