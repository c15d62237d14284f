/*
 * Turns the token callback into a coroutine resume, passing the response and exception as one
 * Pair. The caller decides success by which one is non-null, and a repeated callback would throw.
 */
package org.galmero.physicianfinder.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

internal class AuthTokenContinuation(private val continuation: Continuation<Pair<TokenResponse?, AuthorizationException?>>) : AuthorizationService.TokenResponseCallback {

    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        continuation.resume(Pair(response, ex))
    }

}
