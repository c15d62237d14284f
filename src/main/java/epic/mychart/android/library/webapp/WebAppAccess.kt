package epic.mychart.android.library.webapp

import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.general.WPUser

/**
 * Whether the portal's web pages may be opened: pages before sign-in always, the others while
 * someone is signed in and the session has not run out.
 */
object WebAppAccess {
    @JvmStatic
    fun isEnabled(postLogin: Boolean): Boolean =
        !postLogin || WPUser.authenticationStatus != WPAPIAuthenticationStatus.NOT_AUTHENTICATED
}
