/*
 * Singleton states of a search: idle, loading, then success, empty results or error.
 */
package org.galmero.physicianfinder.ui.states

sealed class SearchState {
    object IdleState : SearchState()

    object LoadingState : SearchState()

    object EmptyResultsState : SearchState()

    object ErrorState : SearchState()

    object SuccessState : SearchState()
}
