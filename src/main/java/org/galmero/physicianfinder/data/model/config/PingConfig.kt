/*
 * Holds one environment's authentication endpoint, policy, environment and population IDs, plus
 * client credentials.
 */
package org.galmero.physicianfinder.data.model.config

data class PingConfig(
    val authUrl: String,
    val passwordPolicyID: String,
    val environmentID: String,
    val populationID: String,
    val authClientID: String,
    val authClientSecret: String
)
