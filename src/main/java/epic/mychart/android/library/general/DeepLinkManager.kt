package epic.mychart.android.library.general

import android.content.Context
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import android.net.Uri
import android.content.Intent
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.mychartweb.Parameter
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.problemlist.fragments.ProblemListFragment
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.AccountSettingsFragmentManager
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAccessResult
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.locales.LanguagePickerFragment
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.springboard.BaseFeatureType

/**
 * Routes deep links to the feature screens of the portal.
 */
object DeepLinkManager {
    private val ACCOUNT_SETTINGS_PAGES = setOf(
        BaseFeatureType.PERSONAL_INFORMATION, BaseFeatureType.COMMUNICATION_PREFERENCES,
        BaseFeatureType.CHANGE_PASSWORD, BaseFeatureType.ACCOUNT_DEACTIVATION,
    )


    /**
     * Whether the person may open the feature of the link: it must be a feature this SDK shows
     * and the server enables for the signed-in account, and the person must be that account.
     */
    @JvmStatic
    fun checkAccess(deepLink: DeepLink, person: IWPPerson?): WPAPIAccessResult {
        val feature = if (deepLink.isValid()) BaseFeatureType.fromFeatureString(deepLink.getFeature()) else BaseFeatureType.UNSUPPORTED
        if (feature.webPath == null && feature != BaseFeatureType.PROBLEM_LIST && feature != BaseFeatureType.LANGUAGE_PICKER) {
            return WPAPIAccessResult.FEATURE_NOT_SUPPORTED
        }
        val user = WPUser.currentUser ?: return WPAPIAccessResult.NOT_AUTHENTICATED
        if (person?.getAccountId() != user.getAccountId()) {
            return WPAPIAccessResult.NO_PERSON_ACCESS
        }
        if (!feature.isFeatureEnabled()) {
            return WPAPIAccessResult.FEATURE_NOT_SUPPORTED
        }
        return WPAPIAccessResult.ACCESS_ALLOWED
    }

    /** The feature screen for the link, for the current person; null when access is not allowed. */
    @JvmStatic
    fun createIntent(context: Context, deepLink: DeepLink): Intent? {
        val user = WPUser.currentUser ?: return null
        if (checkAccess(deepLink, user) != WPAPIAccessResult.ACCESS_ALLOWED) {
            return null
        }
        return getIntent(context, BaseFeatureType.fromFeatureString(deepLink.getFeature()), deepLink)
    }

    /** The web view of the feature's portal page, signed in to for the session's patient. */
    @JvmStatic
    fun getIntent(context: Context, featureType: BaseFeatureType, deepLink: DeepLink): Intent? {
        val user = WPUser.currentUser ?: return null
        if (featureType == BaseFeatureType.PROBLEM_LIST) {
            val encounterContext = ContextProvider.get().getContext(WebServer.currentServer, user, user.activePatient, WPAPIUserManager.session?.encounter)
            val title = context.getString(R.string.wp_problem_list_header_title_principal_problem)
            return ComponentActivity.makeIntent(context, ProblemListFragment.newInstance(encounterContext, title))
        }
        if (featureType == BaseFeatureType.LANGUAGE_PICKER) {
            return ComponentActivity.makeIntent(context, LanguagePickerFragment.newInstance(WPUser.userContext ?: return null))
        }
        if (featureType == BaseFeatureType.ACCOUNT_SETTINGS) {
            return AccountSettingsView.getIntent(context)
        }
        val path = featureType.webPath ?: return null
        val parameters = deepLink.getQueryParameters().map { Parameter(it.key, it.value) }
        // The pages account settings open: account settings reload when one closes.
        val manager = if (featureType in ACCOUNT_SETTINGS_PAGES) AccountSettingsFragmentManager() else DeepLinkWebFragmentManager(deepLink)
        return makeWebIntent(context, path, parameters, manager)
    }

    /** The deep link to a feature: epichttp://<feature>?<additionalParams>. */
    @JvmStatic
    fun buildDeepLinkUrl(scheme: String, feature: DeepLinkFeatureIdentifier, additionalParams: Map<String, String>?): DeepLink {
        val query = additionalParams.orEmpty().entries.joinToString("&") { "${Uri.encode(it.key)}=${Uri.encode(it.value)}" }
        return DeepLink(scheme + feature.getFeatureString() + if (query.isEmpty()) "" else "?$query")
    }

    /**
     * Opens the feature of the link, switching first to the person of [DeepLinkParam.WprId] when
     * [options] say so; nothing opens when the current person has no access to it.
     */
    @JvmStatic
    @JvmOverloads
    fun openDeepLink(context: Context, uri: DeepLink, params: Map<DeepLinkParam, String> = emptyMap(), options: Set<DeepLinkOption> = emptySet()) {
        val user = WPUser.currentUser ?: return
        val personId = params[DeepLinkParam.WprId]
        if (DeepLinkOption.SwitchPersonContext in options && !personId.isNullOrEmpty()) {
            val index = user.patientList.indexOfFirst { it.getIdentifier() == personId }
            if (index >= 0) user.setPatientContext(context, index)
        }
        createIntent(context, uri)?.let { context.startActivity(it) }
    }

    /** The web view of a portal page (its mode) of the session's user and patient. */
    @JvmStatic
    fun makeWebIntent(context: Context, mode: String, parameters: List<Parameter>?, manager: MyChartWebViewFragmentManager): Intent? {
        val session = ContextProvider.get().context ?: return null
        val user = session.users[0]
        val patient = user.patient ?: return null
        val args = MyChartWebArgs(
            ContextProvider.get().getContext(session.organization, user),
            ContextProvider.get().getContext(session.organization, user, patient),
            mode,
            parameters,
            null
        )
        return ComponentActivity.makeIntent(context, MyChartWebViewFragment.newInstance(args, manager, null, MyChartWebViewFragment.ButtonStyle.CLOSE))
    }
}
