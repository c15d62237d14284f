/*
 * Refreshes the token when forced or when the ID token has expired, but only if a non-empty access
 * token is stored; otherwise nothing happens.
 */
package org.galmero.physicianfinder.service

internal class LatestUpdatesLambda(
    private val forceRefresh: Boolean,
    private val manager: AuthManager,
) {
    suspend operator fun invoke() {
        if (forceRefresh || manager.isIdTokenExpired()) {
            val accessToken = manager.authState.accessToken?.takeIf { it.isNotEmpty() }
            if (accessToken != null) {
                manager.tryToRefreshToken(accessToken, true)
            }
        }
    }
}
