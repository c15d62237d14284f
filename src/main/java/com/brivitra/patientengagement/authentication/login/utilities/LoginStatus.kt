package com.brivitra.patientengagement.authentication.login.utilities

import com.google.gson.annotations.SerializedName

/**
 * The response status codes for the login API web call.
 */
enum class LoginStatus(private val rawValue: Int) {
    /**
     * Each SerializedName string must equal the enum's rawValue, because Gson matches on the JSON
     * value while getEnum matches on rawValue. For example, "1" and 1 both give Success.
     */
    @SerializedName("1")
    Success(1),

    @SerializedName("2")
    Failed(2),

    @SerializedName("3")
    PasswordExpired(3),

    @SerializedName("4")
    LoginInactive(4),

    @SerializedName("5")
    LoginDeleted(5),

    @SerializedName("6")
    LoginExpired(6),

    @SerializedName("7")
    UnauthorizedWebsite(7),

    @SerializedName("8")
    NonHomeAccess(8),

    @SerializedName("9")
    ReHomeOrMergeInProgress(9),

    /**
     * Status code for remote authorization success.
     */
    @SerializedName("10")
    RemotelyAuthorized(10),

    @SerializedName("11")
    RemoteAuthorizationFailed(11),

    @SerializedName("12")
    RemoteProxyLogin(12),

    @SerializedName("13")
    RemoteProxySelfLogin(13),

    @SerializedName("14")
    PointerMisMatch(14),

    @SerializedName("15")
    ProxyOnly(15),

    @SerializedName("16")
    MaxAttemptsExceeded(16),

    /**
     * There is no entry for 17, so getEnum(17) falls through to LoginServerError.
     */
    @SerializedName("18")
    RequestForEncryptedPassword(18),

    /**
     * If you log in with no contact and no open encounter(s) then there are no selections that you can make, we will exit you to the home page and relay this to MyChart
     */
    @SerializedName("40")
    RedirectToHome(40),

    /**
     * Generalized legacy "OOPS, DIAG LOGIN" message.
     */
    @SerializedName("50")
    LoginServerError(50),

    /**
     * APP VERSION IS TOO LOW
     */
    @SerializedName("60")
    AppVersionTooLow(60),

    /**
     * Custom login status codes that will never be passed back from the server.
     */
    @SerializedName("4001")
    SecondaryLoginUnknownError(4001),

    @SerializedName("4002")
    SecondaryLoginInvalidAuthToken(4002),

    @SerializedName("4003")
    SecondaryLoginPasswordChanged(4003),

    @SerializedName("4004")
    SecondaryLoginDeviceInActive(4004),

    @SerializedName("4005")
    SecondaryLoginDeviceNotFound(4005),

    @SerializedName("4006")
    SecondaryLoginDisabledByOrganization(4006);

    companion object {
        /**
         * Does a linear scan of the entries and never throws. Any unlisted code, such as 0, 17 or
         * 999, becomes LoginServerError.
         */
        fun getEnum(value: Int): LoginStatus {
            for (loginStatus in entries) {
                if (loginStatus.rawValue == value) {
                    return loginStatus
                }
            }
            return LoginServerError
        }
    }
}
