/*
 * Holds the wayfinding data URL and file names, plus the discovery endpoint, client key and
 * channel.
 */
package org.galmero.physicianfinder.data.model.config

data class WayfindingConfig(
    val gozioDataUrl: String,
    val gozioDataFileName: String,
    val gozioPlacesFileName: String,
    val gozioDiscoveryUrl: String,
    val gozioDiscoveryClientKey: String,
    val gozioDiscoveryChannel: String
)
