package epic.mychart.android.library.general

import android.content.Context
import androidx.annotation.StringRes
import epic.mychart.android.library.R

/**
 * Texts that an organization may word its own way; these are the SDK's wordings of them.
 */
object CustomStrings {
    enum class StringType(@StringRes val defaultText: Int) {
        CHANGE_DEFAULT_PATIENT(R.string.wp_account_settings_default_patient),
        PASSWORD_RESET_TITLE(R.string.wp_account_settings_password_reset_title),
        EVISIT_TITLE(R.string.wp_evisit_title),
    }

    @JvmStatic
    fun getString(context: Context, type: StringType): String = context.getString(type.defaultText)
}
