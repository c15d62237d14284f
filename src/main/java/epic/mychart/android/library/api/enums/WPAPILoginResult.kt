package epic.mychart.android.library.api.enums

import android.content.Context
import com.brivitra.patientengagement.authentication.login.utilities.LoginStatus
import epic.mychart.android.library.R

/**
 * The outcome of a sign-in, handed back to the host in the result intent.
 */
enum class WPAPILoginResult(private val messageId: Int?) {
    LOGIN_SUCCESS(null),
    USERNAME_PASSWORD_FAILED(R.string.wp_login_error_username_password),
    PASSWORD_EXPIRED_FAILED(R.string.wp_login_error_password_expired),
    MAX_ATTEMPTS_EXCEEDED(R.string.wp_login_error_max_attempts),
    MAX_PASSWORD_EXCEEDED_CAN_RESET(R.string.wp_login_error_max_attempts),
    MAX_PASSWORD_EXCEEDED_CAN_NOT_RESET(R.string.wp_login_error_max_attempts),
    MAX_PASSWORD_RESET_TRIES_REACHED(R.string.wp_login_error_max_attempts),
    TERMS_AND_CONDITION_DECLINED(R.string.wp_login_error_terms),
    TERMS_AND_CONDITION_LOAD_FAILED(R.string.wp_login_error_terms),
    ACCOUNT_INACTIVE_FAILED(R.string.wp_login_error_inactive),
    COMMUNICATION_FAILED(R.string.wp_login_error_communication),
    USER_CANCELED(null);

    /** The text to show for a failed sign-in; null when there is nothing to tell the user. */
    fun getErrorMessage(context: Context): String? = messageId?.let { context.getString(it) }

    companion object {
        /** The result for the status a sign-in response carries. */
        internal fun fromLoginStatus(status: LoginStatus?): WPAPILoginResult = when (status) {
            LoginStatus.Success -> LOGIN_SUCCESS
            LoginStatus.Failed -> USERNAME_PASSWORD_FAILED
            LoginStatus.PasswordExpired -> PASSWORD_EXPIRED_FAILED
            LoginStatus.MaxAttemptsExceeded -> MAX_ATTEMPTS_EXCEEDED
            LoginStatus.LoginInactive, LoginStatus.LoginDeleted, LoginStatus.LoginExpired -> ACCOUNT_INACTIVE_FAILED
            else -> COMMUNICATION_FAILED
        }
    }
}
