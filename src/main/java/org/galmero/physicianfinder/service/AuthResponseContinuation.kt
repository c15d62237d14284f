/*
 * Hands AppAuth's token result back to a suspended caller as a Pair of response and exception,
 * either of which may be null. The callback must run once, since a second resume throws.
 */
package org.galmero.physicianfinder.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

internal class AuthResponseContinuation(private val continuation: Continuation<Pair<TokenResponse?, AuthorizationException?>>) : AuthorizationService.TokenResponseCallback {

    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        continuation.resume(Pair(response, ex))
    }

}
