package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.uimodels.auth.UserUI

/**
 * Wraps loadUserProfile as a suspend call that takes a user.
 */
class ResetUserLambda(val viewModel: UserProfileViewModel){
    suspend fun reset(user: UserUI){
        viewModel.loadUserProfile()
    }

}
