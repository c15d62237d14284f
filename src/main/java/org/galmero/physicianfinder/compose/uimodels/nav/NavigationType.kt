package org.galmero.physicianfinder.compose.uimodels.nav

/**
 * Carried inside the parcelable GalmeroDeeplink as its navigationType.
 */
enum class NavigationType {
    ViewAllClasses,
    Unknown
}
