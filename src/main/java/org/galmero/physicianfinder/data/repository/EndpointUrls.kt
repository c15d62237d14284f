/*
 * Builds endpoint URLs by putting ApiConfig's configured apiUrl after the given string, read again
 * on each call.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.networking.ApiConfig

internal fun buildEndpointUrl(endpoint: String): String = appendBaseUrl(endpoint)

private fun appendBaseUrl(baseUrl: String): String {
    val configuredApiUrl =
        ApiConfig.instance().adoKeyValueConfig.apiUrl
    return baseUrl + configuredApiUrl
}
