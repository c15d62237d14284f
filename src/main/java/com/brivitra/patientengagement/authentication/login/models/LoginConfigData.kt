/*
 * Holds login configuration decoded by Gson from capitalized JSON keys: trusted-device and
 * password-reset flags, masked contact details, a SAML token, terms, allowed two-factor
 * destinations and a two-factor status.
 */
package com.brivitra.patientengagement.authentication.login.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON keep these values.
 */
data class LoginConfigData(
    @SerializedName("AllowTrustedDevices") val allowTrustedDevices: Boolean = false,
    @SerializedName("CanRedirectToPasswordReset") val canRedirectToPasswordReset: Boolean = false,
    @SerializedName("MaskedEmail") val maskedEmail: String? = null,
    @SerializedName("MaskedPhone") val maskedPhone: String? = null,
    @SerializedName("MaxPasswordResetTriesReached") val maxPasswordResetTriesReached: Boolean = false,
    @SerializedName("SamlToken") val samlToken: String? = null,
    @SerializedName("TermsConditions") val termsConditions: String? = null,
    @SerializedName("TwoFactorAllowedDestinations") val twoFactorAllowedDestinations: String? = null,
    @SerializedName("RemoteProxyFollowUpRequired") var remoteProxyFollowUpRequired: Boolean = false,
    @SerializedName("TwoFactorStatus") val twoFactorStatus: TwoFactorAuthenticationStatus = TwoFactorAuthenticationStatus.Unknown
)
