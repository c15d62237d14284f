/*
 * Defines a closed set of eight singleton UI events, each compared by identity.
 */
package org.galmero.physicianfinder.ui

sealed class UiEvent {
    /**
     * EqualityFlow emits true only for this event and false for the other seven.
     */
    object First : UiEvent()
    object Second : UiEvent()
    object Third : UiEvent()
    object Fourth : UiEvent()
    object Fifth : UiEvent()
    object Sixth : UiEvent()
    object Seventh : UiEvent()
    object Eighth : UiEvent()
}
