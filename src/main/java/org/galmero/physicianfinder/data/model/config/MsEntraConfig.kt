/*
 * Holds sign-in and graph endpoints and IDs; getBaseUrl returns authUrl as is.
 */
package org.galmero.physicianfinder.data.model.config

data class MsEntraConfig(
    val authUrl: String,
    val graphUrl: String,
    val authClientId: String,
    val extFieldId: String
) {
    fun getBaseUrl() = authUrl
}
