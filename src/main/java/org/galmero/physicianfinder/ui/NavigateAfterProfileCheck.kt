/*
 * Chooses a destination from auth state and stored profile data and posts it as a navigation
 * action.
 */
package org.galmero.physicianfinder.ui

import org.galmero.authlibrary.data.AuthState
import org.galmero.physicianfinder.R

class NavigateAfterProfileCheck(private val viewModel: BaseViewModel) {
    suspend operator fun invoke() {
        val isFailureState = viewModel.authLibrary.authStateFlow.value == AuthState.Failure
        val preferenceRepository = viewModel.preferenceManager
        val userProfile = preferenceRepository.getUserProfile()
        // Short-circuits: with no stored profile, fetchDueDate is not called and the due date
        // counts as missing.
        val dueDateFetched = if (userProfile != null) preferenceRepository.fetchDueDate() != null else false
        
        // E.g. failure state with no stored profile still yields the location details screen.
        val destinationId = when {
            isFailureState && dueDateFetched -> R.id.orderListFragment
            else -> R.id.orderListLocationDetailsFragment
        }
        
        with(viewModel) { getNavigationDirections().postLiveValue(org.galmero.physicianfinder.navigation.NavigationCommand.Action(destinationId)) }
    }
}
