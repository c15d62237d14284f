/*
 * Holds one environment's URLs, credentials and key suffix for key-value settings.
 */
package org.galmero.physicianfinder.data.model.config

data class AdoKeyValueEnvironmentConfig(
    val apiUrl: String,
    val interimUrl: String,
    val secret: String,
    val cred: String,
    val keySuffix: String
)
