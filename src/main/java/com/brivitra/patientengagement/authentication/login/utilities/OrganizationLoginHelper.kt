/*
 * Provides small pre-login helpers: opening organization selection once onboarding has been seen,
 * fading a color, and keeping a caret-delimited list of preferred organization IDs in the "_sys"
 * preferences. addWebServerToPreferred appends to that list and getFavoriteOrder reads it back. An
 * organization's order is therefore its position in the list, with special cases for custom and
 * branded servers.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.component.util.getRefApi
import com.brivitra.patientengagement.core.utilities.StringUtils

/**
 * A helper class for the OrganizationLogin class and pre-login customizations.
 */
class OrganizationLoginHelper {
    internal companion object {
        private const val PREF_WEBSERVERS = "Preference_Webservers"

        fun launchOrgSelection(context: Context) {
            val hostingApp = IAuthenticationComponentHostingApplication.getInstance() ?: return
            getRefApi()?.let {
                // Nothing launches if the hosting application or the ref API is missing, or if the
                // user has not seen pre-login onboarding. The context must be an Activity, because
                // it is cast before the intent is started.
                if (it.hasUserViewedPreLoginOnboarding(context)) {
                    val intent = hostingApp.getOrgSelectionIntent(context)
                    (context as Activity).startActivity(intent)
                }
                return
            }
        }

        @ColorInt
        fun getFadedColor(@ColorInt original: Int, alpha: Int): Int {
            // Keeps the red, green and blue of the color and swaps in the given alpha (0 to 255),
            // so 0xFF336699 with alpha 128 becomes 0x80336699.
            return Color.argb(
                    alpha,
                    Color.red(original),
                    Color.green(original),
                    Color.blue(original)
            )
        }

        fun addWebServerToPreferred(context: Context, orgID: String?) {
            if (orgID.isNullOrEmpty()) return
            val sharedPreferences = context.getSharedPreferences("_sys", Context.MODE_PRIVATE)
            var preferredOrgs = sharedPreferences.getString(PREF_WEBSERVERS, "")
                    ?: ""
            // Each ID is stored followed by a caret, so adding "A" then "B" gives "A^B^". An ID
            // already in the list is not added again.
            if (!StringUtils.contains(preferredOrgs, "\\^", orgID, true)) {
                preferredOrgs += "$orgID^"
            }
            val editor = sharedPreferences.edit()
            // The list is written back, and the ref API is told, even when no ID was added.
            editor.putString(PREF_WEBSERVERS, preferredOrgs)
            editor.commit()
            getRefApi()?.handlePreferredOrganizationsChanged()
        }

        fun getFavoriteOrder(context: Context, org: OrganizationLogin): Int {
            getApplicationApi()?.let { appComponentAPI ->
                if (org.orgId.contains("CUSTOMSERVERORGID", true)) {
                    return if (appComponentAPI.isCustomServerEnabled()) {
                        0
                    } else {
                        -1
                    }
                }
                // The branded app's own organization also ranks 0, so it can tie with the first
                // listed organization.
                if (appComponentAPI.isBrandedApp() && org.orgId == appComponentAPI.getBrandedAppOrgId(context)) {
                    return 0
                }
                val sharedPreferences = context.getSharedPreferences("_sys", Context.MODE_PRIVATE)
                val preferredOrgs = sharedPreferences.getString(PREF_WEBSERVERS, "")
                val preferredOrgsList = StringUtils.parseDelimited(preferredOrgs, '^')
                // pos counts list entries, so with "A^B^" stored, organization "B" returns 1 and
                // an unlisted one returns -1.
                var pos = 0
                for (preferredOrg in preferredOrgsList) {
                    // The match is case-insensitive and must cover the whole entry.
                    if (preferredOrg.equals(org.orgId, true)) {
                        return pos
                    }
                    ++pos
                }
                return -1
            }
            // Without the application API, no organization is ranked.
            return -1
        }
    }
}
