/*
 * Maps the user profile between its request and response forms and the UI model. In the UI,
 * dueDate is a date value; in the request, it is text built from that date.
 */
package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.userdata.LanguageItemUI
import org.galmero.physicianfinder.compose.uimodels.userdata.UserProfileUI
import org.galmero.physicianfinder.data.model.userdata.LanguageItem
import org.galmero.physicianfinder.data.model.userdata.UserProfileRequest
import org.galmero.physicianfinder.data.model.userdata.UserProfileResponse
import org.galmero.physicianfinder.ui.util.parseIsoDate

/**
 * dueDate is sent as midnight of that day in LocalDateTime text, in the form yyyy-MM-ddT00:00 with
 * no seconds or zone, and a null dueDate stays null.
 */
internal fun UserProfileUI.toUserProfileRequest(): UserProfileRequest {
    return UserProfileRequest(
        dueDate = dueDate?.atStartOfDay()?.toString(),
        language = language?.let {
            // The UI language is copied field by field into a new LanguageItem.
            LanguageItem(
                code = it.code,
                id = it.id,
                name = it.name
            )
        },
        languageId = languageId,
        level = level,
        optedIn = optedIn
    )
}

/**
 * Passes code, id and name by position, so they must match the order of LanguageItemUI's
 * parameters.
 */
fun LanguageItem.toLanguageItemUI(): LanguageItemUI {
    return LanguageItemUI(
        code,
        id,
        name
    )
}

/**
 * A null dueDate or language stays null, and a present dueDate is parsed by parseIsoDate.
 */
internal fun UserProfileResponse.toUserProfileUI(): UserProfileUI {
    return UserProfileUI(
        dueDate = dueDate?.let { it.parseIsoDate() },
        language = language?.toLanguageItemUI(),
        languageId = languageId,
        level = level,
        optedIn = optedIn
    )
}
