package org.galmero.physicianfinder.service

/**
 * Defines an enumeration for the Current visual state of the application
 * Specifies whether the App is:
 * - NONE
 * - FOREGROUND
 * - BACKGROUND
 */
enum class VisualScreenState {
    /**
     * NONE is the first constant, neither FOREGROUND nor BACKGROUND.
     */
    NONE,
    FOREGROUND, // On screen
    BACKGROUND, // Home icon
}
