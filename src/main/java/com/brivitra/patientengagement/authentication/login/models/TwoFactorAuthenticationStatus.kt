package com.brivitra.patientengagement.authentication.login.models

/**
 * Whether the account uses two-factor authentication, as the login configuration tells.
 */
enum class TwoFactorAuthenticationStatus {
    Unknown,
    Disabled,
    Enabled
}
