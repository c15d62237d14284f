/*
 * Loads the user with the given id from providerRepository and branches on the ApiResult. On
 * success, the response is turned into a UI model that refreshes the account session and becomes
 * the new patientInfo value.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.ui.domainmodels.toPatientInfoUI
import org.galmero.physicianfinder.ui.domainmodels.toUpdateUserRequest
import org.galmero.physicianfinder.ui.domainmodels.toUserUI
import org.galmero.physicianfinder.ui.util.log

internal suspend fun SelectTimeViewModel.fetchLatestUser(userId: String) {
    when (val response = providerRepository.getUser(userId)) {
        is ApiResult.Success -> {
            log("[Success] fetched latest user info")
            val userUI = response.data.toUserUI()
            val request = userUI.toUpdateUserRequest()
            accountRepository.updateUserSession(userUI)
            patientInfo.value = userUI.toPatientInfoUI()
        }

        is ApiResult.Failure -> {
            log("[Failure] unable to latest fetch user info")
            // On failure patientInfo and the session stay untouched, and the booking event is
            // refreshed instead.
            refreshBookingEvent()
        }
    }
}
