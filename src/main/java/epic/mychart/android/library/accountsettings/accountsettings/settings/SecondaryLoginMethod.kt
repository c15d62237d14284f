package epic.mychart.android.library.accountsettings.accountsettings.settings

/**
 * Defines the types of alternative security measures for account access.
 */
enum class SecondaryLoginMethod {
    /**
     * Passcode-based secondary login option.
     */
    PASSCODE,

    /**
     * Biometric-based secondary login option.
     */
    BIOMETRIC
}
