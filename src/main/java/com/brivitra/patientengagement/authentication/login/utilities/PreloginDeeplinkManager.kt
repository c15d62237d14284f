package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
import android.net.Uri
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IDeepLinkComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.component.util.getRefApi
import com.brivitra.patientengagement.core.utilities.WebUtil

/**
 * The deep links that pre-login pages open: organization selection, and the portal's features, which
 * need a sign-in first.
 */
object PreloginDeeplinkManager {
    /**
     * An organization-selection link: the sign-in of the organization it names (orgid=…), else of
     * [orgId]; organization selection when neither names one. Before the pre-login onboarding has
     * been seen, that onboarding comes first.
     */
    @JvmStatic
    fun handleDeeplink(context: Context?, orgId: String?, url: String) {
        context ?: return
        val authentication = ComponentAPIProvider.get<IAuthenticationComponentAPI>(ComponentAPIKey.Authentication) ?: return
        val linkOrgId = WebUtil.queryParametersAsDictionary(url).entries.firstOrNull { it.key.equals("orgid", true) }?.value ?: orgId
        val onboarding = ComponentAPIProvider.get<IOnboardingComponentAPI>(ComponentAPIKey.Onboarding)
        if (onboarding != null && getRefApi()?.hasUserViewedPreLoginOnboarding(context) == false) {
            // The pre-login onboarding first: it ends in the organization's sign-in, or in organization selection.
            context.startActivity(onboarding.getPreLoginActivityIntent(context).putExtra("PendingOrgSelectDeeplink", !linkOrgId.isNullOrEmpty())
                .putExtra("IAuthenticationComponentAPI#EXTRA_ORG_SELECT_ORG_ID", linkOrgId))
        } else if (linkOrgId.isNullOrEmpty()) {
            OrganizationLoginHelper.launchOrgSelection(context)
        } else {
            authentication.executeOrgSelectDeeplink(context, linkOrgId)
        }
    }

    /** A feature of the page's organization: kept for after the sign-in, which it starts for that organization. */
    @JvmStatic
    fun handlePreloginMyChartDeepLink(context: Context?, orgId: String, uri: Uri) {
        context ?: return
        ComponentAPIProvider.get<IDeepLinkComponentAPI>(ComponentAPIKey.DeepLinkManager)?.pendDeepLinkForLogin(uri.toString())
        ComponentAPIProvider.get<IAuthenticationComponentAPI>(ComponentAPIKey.Authentication)?.executeOrgSelectDeeplink(context, orgId)
    }
}
