/*
 * Extension helpers that read string claims from a JWT and check one for a valid email.
 */
package org.galmero.physicianfinder.service

import com.auth0.android.jwt.JWT
import org.galmero.physicianfinder.ui.util.isValidEmail

/**
 * A utility class used to parse JWT's
 */

fun JWT.getClaimString(name: String): String? = this.getClaim(name).asString()

/**
 * Returns false when the token is null or the claim has no string value.
 */
fun JWT?.hasValidEmailClaim(claim: String): Boolean {
    return this?.getClaimString(claim)?.let {
        it.isValidEmail()
    } ?: false
}
