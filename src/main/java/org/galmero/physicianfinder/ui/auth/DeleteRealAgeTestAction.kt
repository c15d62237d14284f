package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus
import org.galmero.physicianfinder.ui.util.log

/**
 * If the delete call fails, nothing local changes. The partner (persistent) id is cleared only after the
 * backend save succeeds.
 */
internal suspend fun DeleteRealAgeTestAction(owner: UserProfileViewModel, user: UserUI): Any? {
    // API Call
    val res = owner.shareCareRepository.deleteUser(user.username ?: "")
    when (res) {
        is ApiResult.Failure -> {
            log("[deleteShareCareRealAgeTest] api call failed")
            return owner.showUpdateFailedDialog()
        }
        is ApiResult.Success -> {
            // Clear the user's partner account id
            val pUser = user.copy(
                persistentId = null
            )

            // save change to backend
            val apiResult = owner.updateIdpUser(pUser)
            when (apiResult) {
                is ApiResult.Failure -> return owner.showUpdateFailedDialog()
                is ApiResult.Success -> {
                    // Save to cache & continue
                    owner.accountRepository.updateUserSession(pUser)
                    // The status is reset only after both saves, so the screen never shows
                    // NOT_COMPLETE while the id is still stored.
                    owner.realAgeStatus.value = RealAgeResultStatus.NOT_COMPLETE
                    owner.loadUserProfile()
                }
            }
        }
    }
    // The success path returns Unit. Both failure paths return finishFlow's result instead.
    return Unit
}
