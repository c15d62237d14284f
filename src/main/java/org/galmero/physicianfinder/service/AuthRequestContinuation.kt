/*
 * Bridges AppAuth's token callback into a coroutine: the callback resumes the stored continuation
 * with the response and exception paired, and either may be null. A second call would throw,
 * because a continuation resumes only once.
 */
package org.galmero.physicianfinder.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

internal class AuthRequestContinuation(private val continuation: Continuation<Pair<TokenResponse?, AuthorizationException?>>) : AuthorizationService.TokenResponseCallback {

    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        continuation.resume(Pair(response, ex))
    }

}
