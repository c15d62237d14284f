/*
 * Registers the current user with the ShareCare partner service and links the returned partner
 * account id to that user. The request goes through the view model's realAgeRepository, and the id
 * is then written back with updateIdpUser. The session, persistentId and testState change only
 * after both calls succeed. Each failure path just calls clearDialog and returns, so that state is
 * left untouched.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.data.model.ApiCallRunner
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.sharecare.ShareCareCreateUserRequest
import org.galmero.physicianfinder.ui.util.log
import org.galmero.physicianfinder.ui.util.toGender

internal class CreateShareCareUserLambda(private val user: UserUI,
                                         private val viewModel: RealAgeTestViewModel,
                                         private val state: RealAgeTestState):
    suspend () -> Unit {
    override suspend operator fun invoke() {

        // A missing zip code is sent as an empty string, and a missing gender stays null.
        val request = ShareCareCreateUserRequest(user.firstName,
            user.lastName, user.dateOfBirth, user.address?.zipCode?:"", user.gender?.let {
                it.toGender()
            }, user.username)
        val response = viewModel.realAgeRepository.createUser(request)
        if (response is ApiResult.Failure) {
            log("[createShareCareUser] api call failed, error: ${
                ApiCallRunner.errorMessage(response)
            }")

            viewModel.clearDialog()
            return
        }
        // A success without a partnerAccountId is handled the same way as a failed call.
        val partnerId = (response as ApiResult.Success).data.partnerAccountId?:run {
            viewModel.clearDialog()
            return
        }
        // The new ShareCare account id is stored on the user before it is saved
        val updatedUser = user.copy(username = partnerId)
        val updateResult = viewModel.updateIdpUser(updatedUser)
        if (updateResult is ApiResult.Failure) {

            viewModel.clearDialog()
            return
        }
        viewModel.apply {
            accountRepository.updateUserSession(updatedUser)
            persistentId.value = partnerId
            testState.value = state
        }
    }

}
