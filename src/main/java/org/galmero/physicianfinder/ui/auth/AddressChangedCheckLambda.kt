/*
 * Returns true when the form's zip code, gender or birth date differs from the stored user; a
 * missing user or field compares as empty.
 */
package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.ui.util.formatEpochSlash
import org.galmero.physicianfinder.ui.util.toMillis

class AddressChangedCheckLambda{
    suspend fun createInputs(input: InputWrapper, date: String,gender:String,user: UserUI?): Boolean {
        if(input.value != (user?.address?.zipCode ?: "")) return true
        if(gender != (user?.gender ?: "")) return true
        val millis  = (user?.dateOfBirth ?: "").toMillis()
        // A null millis value counts as changed.
        if(date != millis?.formatEpochSlash()) return true
        return false
    }
}
