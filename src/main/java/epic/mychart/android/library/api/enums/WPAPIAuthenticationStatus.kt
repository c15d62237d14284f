/*
 * Levels of sign-in, as WPAPIUserManager.getAuthenticationStatus reports them.
 */
package epic.mychart.android.library.api.enums

enum class WPAPIAuthenticationStatus {
    NOT_AUTHENTICATED,
    LIMITED_AUTHENTICATION,
    FULLY_AUTHENTICATED
}
