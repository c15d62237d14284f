/*
 * Names the two legal documents a user can view in onboarding.
 */
package com.brivitra.patientengagement.onboarding.views

internal enum class DocumentType {
    EULA,
    PRIVACY_POLICY
}
