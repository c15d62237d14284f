/*
 * Singleton states for saving, deleting, validation failure or a missing record on a detail view;
 * sealed, so when checks stay exhaustive.
 */
package org.galmero.physicianfinder.ui.states

sealed class DetailState {
    object ReadyState : DetailState()

    object SavingState : DetailState()

    object SavedState : DetailState()

    object DeletingState : DetailState()

    object DeletedState : DetailState()

    object ValidationErrorState : DetailState()

    object NotFoundState : DetailState()
}
