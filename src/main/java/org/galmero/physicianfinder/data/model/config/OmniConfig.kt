package org.galmero.physicianfinder.data.model.config

/** The Omni queue that RealAge test users are enqueued on. */
data class OmniConfig(
    val baseUrl: String,
    val subscriptionKey: String
)
