package org.galmero.physicianfinder.util.lifecycle

/**
 * Whether the app's process has a started activity (foreground) or none (background).
 */
enum class ApplicationState {
    FOREGROUND,
    BACKGROUND
}
