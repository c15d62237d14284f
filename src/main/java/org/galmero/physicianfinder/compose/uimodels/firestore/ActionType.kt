/*
 * Lists kinds of user interaction, each carrying a camelCase string in action that differs from
 * its constant name.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

enum class ActionType(val action: String) {
    NONE("none"),
    TAP("tap"),
    VIEW("view"),
    SCROLL("scroll"),
    SCROLL_UNAVAILABLE("scrollUnavailable"),
    SCROLL_TO_START("scrollToStart"),
    SCROLL_TO_HALF("scrollToHalf"),
    SCROLL_TO_END("scrollToEnd")
}
