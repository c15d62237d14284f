package org.galmero.physicianfinder.data.model.config

/** Sharecare's API, the RealAge test page and the assessment used when the store names none. */
data class ShareCareConfig(
    val baseUrl: String,
    val ratUrl: String,
    val defaultAssessmentId: String
)
