package com.brivitra.patientengagement.authentication.models

/**
 * Names the organization, user and patient of a restricted-access session by their ids.
 */
data class RestrictedAccessPatientContext(val organizationId: String, val userId: String, val patientId: String)
