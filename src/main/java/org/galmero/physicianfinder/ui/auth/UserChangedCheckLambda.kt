/*
 * Returns true when any of the first, last or middle name or phone inputs differs from the stored
 * user's value, and a missing user or field compares as empty.
 */
package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.compose.util.InputWrapper

class UserChangedCheckLambda {
    suspend fun isChanged(first: InputWrapper, last: InputWrapper, middle: InputWrapper, phone: InputWrapper,user: UserUI?): Boolean {

        return !(
            first.value == (user?.firstName ?: "") &&
            last.value == (user?.lastName ?: "")  &&
            middle.value == (user?.middleName ?: "") &&
            phone.value == (user?.primaryPhone ?: "")
        )
    }
}
