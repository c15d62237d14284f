package epic.mychart.android.library.utilities

import android.content.Context
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2018
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2024
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer

/**
 * A class for handling the details around secondary MyChart login, specifically allowed states, and
 * transitions between them.
 */
object SecondaryLoginHelper {

    // Determine if secondary login without password is enabled
    @JvmStatic
    fun isSecondaryLoginWithoutPasswordEnabled(): Boolean {
        return WPUser.isFeatureAvailable(EpicServicesAvailable2018.ENABLE_SECONDARY_LOGIN_WITHOUT_PASSWORD)
    }

    // Check to see if Secondary authentication is enabled
    @JvmStatic
    fun isSecondaryLoginEnabled(): Boolean {
        // Same rule as isSecondaryLoginAllowed.
        return isSecondaryLoginAllowed()
    }

    /**
     * Whether passcode login is possible as a secondary authentication option.
     */
    @JvmStatic
    fun isPasscodeLoginEnabled(): Boolean {
        if (!isSecondaryLoginAllowed()) {
            return false
        }
        // With the off switch available, passcode login also needs its own security point;
        // otherwise being allowed is enough.
        return if (isSecondaryLoginOff()) {
            MyChartPerson.hasSecurityPoint("MyChartMobilePasscodeLogin", WPUser.currentPerson)
        } else {
            true
        }
    }

    // Clear secondary login data
    @JvmStatic
    fun clearSecondaryLoginData(context: Context) {
        BiometricPreferences.clearData(context)
    }

    // Clear secondary login flags
    @JvmStatic
    fun clearSecondaryLoginFlags(context: Context) {
        BiometricPreferences.clearFlags(context)
    }

    // Enable secondary login for this org
    @JvmStatic
    fun enableForOrg(context: Context, orgId: String) {
        BiometricPreferences.enableForOrg(context, orgId)
    }

    // Disable secondary login for this org
    @JvmStatic
    fun disableForOrg(context: Context, orgId: String) {
        BiometricPreferences.disableForOrg(context, orgId)
    }

    // Reset secondary login status
    @JvmStatic
    fun resetSecondaryLogin(context: Context) {
        // Flags are cleared first, then the stored data.
        clearSecondaryLoginFlags(context)
        clearSecondaryLoginData(context)
    }

    // Reset secondary login for this org by disabling and then enabling it
    @JvmStatic
    fun resetSecondaryLoginForOrg(context: Context, orgId: String) {
        // Disabling and then re-enabling restarts secondary login for the org.
        disableForOrg(context, orgId)
        enableForOrg(context, orgId)
    }

    // Check to see if Secondary authentication is allowed at all under any circumstance
    @JvmStatic
    fun isSecondaryLoginAllowed(): Boolean {
        // Restricted users only get secondary login when login without password is enabled
        val user = WPUser.currentUser
        // LoginHelper marks TOKEN logins as restricted.
        if (user != null && user.isRestricted() && !isSecondaryLoginWithoutPasswordEnabled()) {
            return false
        }
        // Self-submitted apps need the web server to allow secondary login
        if (MyChartManager.isSelfSubmittedApp()) {
            val secondariesAllowedByServer = WebServer.currentServer
            // A missing web server doesn't block here.
            if (secondariesAllowedByServer != null && !secondariesAllowedByServer.allowsSecondaryLogin()) {
                return false
            }
        }
        // With the off switch available the security point decides, else the web server setting does
        val currentWebServer = WebServer.currentServer
        return if (isSecondaryLoginOff()) {
            MyChartPerson.hasSecurityPoint("MyChartMobileSecondaryLogin", WPUser.currentPerson)
        } else {
            // With no current web server, secondary login is allowed.
            currentWebServer?.allowsSecondaryLogin() ?: true
        }
    }

    /**
     * True when the server offers the 2024 off switch, which makes security points decide instead
     * of the web server setting.
     */
    private fun isSecondaryLoginOff(): Boolean {
        return WPUser.isFeatureAvailable(EpicServicesAvailable2024.SECONDARY_LOGIN_OFF_SWITCH)
    }
}
