package epic.mychart.android.library.general

import android.content.Context
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import android.net.Uri
import android.content.Intent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.ComponentAccessResult
import com.brivitra.patientengagement.core.component.IChecklistComponentAPI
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
import epic.mychart.android.library.appointments.EcheckinPageLoadManager
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.evisit.EVisitWebViewManager
import epic.mychart.android.library.onmyway.OnMyWayFragmentManager
import epic.mychart.android.library.symptomchecker.SymptomCheckerWebViewManager
import epic.mychart.android.library.locales.LanguagePickerFragment
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.springboard.BaseFeatureType

/**
 * Routes deep links to the feature screens of the portal.
 */
object DeepLinkManager {
    /** The features shown by the SDK's own screens rather than portal pages. */
    private val OWN_SCREENS = setOf(BaseFeatureType.PROBLEM_LIST, BaseFeatureType.CHECKLIST, BaseFeatureType.LANGUAGE_PICKER)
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
        val feature = DeepLinkRouter.getFeatureType(deepLink)
        if (feature.webPath == null && feature !in OWN_SCREENS && feature != BaseFeatureType.GENERIC_MO_JUMP) {
            return WPAPIAccessResult.FEATURE_NOT_SUPPORTED
        }
        val user = WPUser.currentUser ?: return WPAPIAccessResult.NOT_AUTHENTICATED
        if (person?.getAccountId() != user.getAccountId()) {
            return WPAPIAccessResult.NO_PERSON_ACCESS
        }
        // A feature with no screen here opens as the portal page the link names, which the server's services allow;
        // a page of a named feature (implants) opens only when the server enables that feature too.
        val enabled = if (feature == BaseFeatureType.GENERIC_MO_JUMP) {
            val page = DeepLinkRouter.getActivityIdentifiers(deepLink)?.getFeatureString()
            page == null || WPUser.currentPerson?.featureInformation?.let { it.featureEnabled(page) && !it.featureDisabled(page) } == true
        } else {
            feature.isFeatureEnabled()
        }
        if (!enabled) {
            return WPAPIAccessResult.FEATURE_NOT_SUPPORTED
        }
        return WPAPIAccessResult.ACCESS_ALLOWED
    }

    /** The feature screen for the link, for the current person; null when access is not allowed. */
    @JvmStatic
    fun createIntent(context: Context, deepLink: DeepLink): Intent? = DeepLinkRouter.createIntent(deepLink, context)

    /** The web view of the feature's portal page, signed in to for the session's patient. */
    @JvmStatic
    fun getIntent(context: Context, featureType: BaseFeatureType, deepLink: DeepLink): Intent? {
        val user = WPUser.currentUser ?: return null
        if (featureType == BaseFeatureType.PROBLEM_LIST) {
            val encounterContext = ContextProvider.get().getContext(WebServer.currentServer, user, user.activePatient, WPAPIUserManager.session?.encounter)
            val title = context.getString(R.string.wp_problem_list_header_title_principal_problem)
            return ComponentActivity.makeIntent(context, ProblemListFragment.newInstance(encounterContext, title))
        }
        if (featureType == BaseFeatureType.CHECKLIST) {
            val encounterContext = ContextProvider.get().getContext(WebServer.currentServer, user, user.activePatient, WPAPIUserManager.session?.encounter)
            val checklist = ComponentAPIProvider.get<IChecklistComponentAPI>(ComponentAPIKey.Checklist)
                ?.takeIf { it.hasAccessForChecklist(encounterContext) == ComponentAccessResult.ACCESS_ALLOWED } ?: return null
            val fragment = checklist.getChecklistFragment(encounterContext, context.getString(R.string.wp_checklist_title),
                MyChartWebViewFragment.ButtonStyle.CLOSE) ?: return null
            return ComponentActivity.makeIntent(context, fragment)
        }
        if (featureType == BaseFeatureType.LANGUAGE_PICKER) {
            return ComponentActivity.makeIntent(context, LanguagePickerFragment.newInstance(WPUser.userContext ?: return null))
        }
        if (featureType == BaseFeatureType.ACCOUNT_SETTINGS) {
            return AccountSettingsView.getIntent(context)
        }
        if (featureType == BaseFeatureType.EVISIT) {
            return EVisitWebViewManager.createEVisitIntent(context)
        }
        val parameters = DeepLinkRouter.getParameters(deepLink).map { Parameter(it.name, it.value) }
        if (featureType == BaseFeatureType.ONMYWAY) {
            return OnMyWayFragmentManager.createIntent(context, parameters)
        }
        val path = if (featureType == BaseFeatureType.GENERIC_MO_JUMP) deepLink.getFeature() else featureType.webPath ?: return null
        val manager = when (featureType) {
            // The pages account settings open: account settings reload when one closes.
            in ACCOUNT_SETTINGS_PAGES -> AccountSettingsFragmentManager()
            // A symptom checker opened on one of its trees closes when the tree is done.
            BaseFeatureType.SYMPTOM_CHECKER -> SymptomCheckerWebViewManager(deepLink.getQueryParameters().containsKey("tree"))
            // The appointment pages lead to eCheck-In, which opens as its own feature.
            BaseFeatureType.VISITS, BaseFeatureType.FUTURE_APPOINTMENT -> EcheckinPageLoadManager()
            else -> DeepLinkWebFragmentManager(deepLink)
        }
        return makeWebIntent(context, path, parameters, manager)
    }

    @JvmStatic
    fun createDeepLink(scheme: String, feature: DeepLinkFeatureIdentifier, additionalParams: Map<String, String>?): DeepLink =
        buildDeepLinkUrl(scheme, feature, additionalParams)

    @JvmStatic
    fun handleDeepLink(context: Context, deepLink: DeepLink) = openDeepLink(context, deepLink)

    @JvmStatic
    fun execute(context: Context, deepLink: DeepLink) = openDeepLink(context, deepLink)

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
