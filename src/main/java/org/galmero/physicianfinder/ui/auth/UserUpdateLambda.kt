package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.uimodels.auth.UserUI

/**
 * Thin wrapper so a user update can be passed as a suspend call holding its view model.
 */
class UserUpdateLambda(val viewModel: UserProfileViewModel){
    suspend fun update(user: UserUI) {

        viewModel.userState.value = user
        // The value is stored before the fields are reloaded from it.
        viewModel.loadUserProfile()
    }

}
