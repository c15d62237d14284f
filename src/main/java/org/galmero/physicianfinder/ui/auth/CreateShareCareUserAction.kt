/*
 * Creates the pending user with the ShareCare repository, then writes the returned partner account
 * id into the user's persistentId through owner.updateIdpUser. Only after that save succeeds does
 * it update the cached session and reload the profile. A failed create call, a missing partner id
 * or a failed save each end in owner.showUpdateFailedDialog(), whose result is returned.
 */
package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.data.model.ApiCallRunner
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.sharecare.ShareCareCreateUserRequest
import org.galmero.physicianfinder.ui.util.log
import org.galmero.physicianfinder.ui.util.toGender

internal suspend fun CreateShareCareUserAction(owner: UserProfileViewModel, pendingUser: UserUI): Any? {
    // A missing address or zip code is sent as an empty postal code, and the username doubles as
    // partnerAccountId.
    val req = ShareCareCreateUserRequest(
        firstName = pendingUser.firstName,
        lastName = pendingUser.lastName,
        dateOfBirth = pendingUser.dateOfBirth,
        postalCode = pendingUser.address?.zipCode ?: "",
        gender = pendingUser.gender?.let { it.toGender() },
        partnerAccountId = pendingUser.username
    )
    val res = owner.shareCareRepository.createUser(req)
    when (res) {
        is ApiResult.Failure -> {
            log("[createShareCareUser] api call failed, error: ${ApiCallRunner.errorMessage(res)}")
            return owner.showUpdateFailedDialog()
        }
        is ApiResult.Success -> {
            // A successful response without a partner id is handled like a failure.
            val partnerAccountId = res.data.partnerAccountId
                ?: return owner.showUpdateFailedDialog()

            val pUser = pendingUser.copy(persistentId = partnerAccountId)

            // save change to backend
            val apiResult = owner.updateIdpUser(pUser)
            val result = when (apiResult) {
                is ApiResult.Failure -> owner.showUpdateFailedDialog()
                is ApiResult.Success -> {
                    // Save to cache & continue
                    owner.accountRepository.updateUserSession(pUser)
                    owner.loadUserProfile()
                    Unit
                }
            }
            // On success result is Unit, so the elvis fallback runs only when the failure branch
            // produced null.
            return result ?: owner.showUpdateFailedDialog()
        }
    }
}
