/*
 * Five singleton states of a list screen, from initial through refreshing to populated, empty or
 * failed.
 */
package org.galmero.physicianfinder.ui.states

sealed class ListState {
    object InitialListState : ListState()
    object RefreshingListState : ListState()
    object PopulatedListState : ListState()
    object EmptyListState : ListState()
    object FailedListState : ListState()
}
