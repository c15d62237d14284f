package com.brivitra.patientengagement.authentication.login.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivitra.patientengagement.authentication.login.utilities.LoginStatus
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginHelper
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginLoader
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.component.util.getRefApi
import com.brivitra.patientengagement.core.session.IPETheme
import epic.mychart.android.library.prelogin.phonebook.PhonebookManager
import com.brivitra.patientengagement.core.mychartweb.HttpHeaderFieldsManager
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager
import com.brivitra.patientengagement.onboarding.views.OrgTermsConditionsView
import com.google.gson.Gson
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.webservice.annotation.TokenType
import epic.mychart.android.library.alerts.AlertsManager
import epic.mychart.android.library.api.classes.PortalSession
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPILoginResult
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.general.WPPatient
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.timer.SessionTimeout
import epic.mychart.android.library.utilities.BiometricPreferences
import epic.mychart.android.library.utilities.SecondaryLoginHelper
import java.io.IOException
import kotlin.concurrent.thread

/**
 * The SDK's login screen: signs the user in to the portal with the credentials the host passed
 * (a password or a token), shows progress meanwhile, and closes with the result.
 */
class LoginFragment : Fragment() {

    /** The organizations this screen knows. */
    internal val _loginModel = LoginModel()

    /** The organization signed in to, as its login screen shows it; its theme tints the screen once loaded. */
    var organizationLogin: OrganizationLogin? = null
        private set

    /** The screen's header, tinted with the organization's status bar colour. */
    var headerView: View? = null
        private set

    val defaultTheme: IPETheme
        get() = requireNotNull(getApplicationApi()) { "The SDK is not initialized" }.defaultTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            headerView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(organizationLogin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sign-in's result goes to the screen that shows when it ends: after a recreation, the new one.
        val model = ViewModelProvider(this)[LoginScreenModel::class.java].also { it.screen = this }
        if (savedInstanceState != null) {
            return
        }
        val args = requireArguments()
        val username = args.getString(ARG_USERNAME)
        val password = args.getString(ARG_PASSWORD)
        val token = args.getString(ARG_TOKEN)
        WebSessionManager.onLoginStart()
        val appContext = requireContext().applicationContext
        val server = WebServer.currentServer
        organizationLogin = OrganizationLoginLoader.getOrganizationLoginInstance(appContext, server, server.currentLocale.toString()) { org ->
            if (view != null) setStatusBarColor(org)
        }
        thread {
            val result = signIn(appContext, username, password, token)
            Handler(Looper.getMainLooper()).post {
                with(model.screen) {
                    if (result == WPAPILoginResult.LOGIN_SUCCESS && WPAPIUserManager.session?.termsPending == true) {
                        termsLauncher.launch(Intent(appContext, OrgTermsConditionsView::class.java))
                    } else if (result == WPAPILoginResult.LOGIN_SUCCESS) {
                        setUpPushNotifications(appContext)
                    } else {
                        finishLogin(appContext, result)
                    }
                }
            }
        }
    }

    /** The organization's terms and conditions: signed in once accepted, else signed out again. */
    private val termsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { terms ->
        if (terms.resultCode == TERMS_ACCEPTED) {
            setUpPushNotifications(requireContext().applicationContext)
        } else {
            WPAPIAuthentication.logout(null)
            finishLogin(requireContext().applicationContext, WPAPILoginResult.TERMS_AND_CONDITION_DECLINED)
        }
    }

    /** Signed in: a self-submitted app recommends push notifications next, unless this device has offered them already. */
    private fun setUpPushNotifications(appContext: Context) {
        val onboarding = ComponentAPIProvider.get<IOnboardingComponentAPI>(ComponentAPIKey.Onboarding)
        if (onboarding == null || !MyChartManager.isSelfSubmittedApp() || getRefApi()?.hasUserViewedNotificationsOnboarding() != false) {
            setUpSecondaryLogin(appContext)
        } else {
            pushLauncher.launch(onboarding.getPushNotificationSetupActivityIntent(appContext))
        }
    }

    /** The push notification step ends once answered: the secondary login step is next. */
    private val pushLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setUpSecondaryLogin(requireContext().applicationContext)
    }

    /**
     * Signed in: sign-in by biometrics or a passcode instead of the password is recommended next, where it is
     * allowed and this device has none set up yet.
     */
    private fun setUpSecondaryLogin(appContext: Context) {
        val onboarding = ComponentAPIProvider.get<IOnboardingComponentAPI>(ComponentAPIKey.Onboarding)
        if (onboarding == null || !SecondaryLoginHelper.isSecondaryLoginEnabled() || BiometricPreferences.getSecondaryLoginUsername() != null) {
            finishLogin(appContext, WPAPILoginResult.LOGIN_SUCCESS)
        } else {
            secondaryLoginLauncher.launch(onboarding.getSecondaryLoginSetupActivityIntent(appContext))
        }
    }

    /** The secondary login step ends once set up or skipped: signed in either way. */
    private val secondaryLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finishLogin(requireContext().applicationContext, WPAPILoginResult.LOGIN_SUCCESS)
    }

    private fun finishLogin(appContext: Context, result: WPAPILoginResult) {
        if (result == WPAPILoginResult.LOGIN_SUCCESS) {
            val session = ContextProvider.get().context!!
            val user = session.users[0]
            WebSessionManager.onLoginComplete(appContext, ContextProvider.get().getContext(session.organization, user),
                ContextProvider.get().getContext(session.organization, user, user.patient))
            // The organization signed in to becomes one of the user's preferred organizations.
            OrganizationLoginHelper.addWebServerToPreferred(appContext, WebServer.currentServer.orgId)
        }
        activity?.finish()
        WPAPIAuthentication.onLoginFinished(result)
    }

    companion object {
        private const val ARG_USERNAME = "LoginFragment.username"
        private const val ARG_PASSWORD = "LoginFragment.password"
        private const val ARG_TOKEN = "LoginFragment.token"
        /** The result code of the terms and conditions screen when they were accepted. */
        private const val TERMS_ACCEPTED = 10000

        @JvmStatic
        fun newInstance(username: String, password: String?, token: String?): LoginFragment =
            LoginFragment().apply { arguments = bundleOf(ARG_USERNAME to username, ARG_PASSWORD to password, ARG_TOKEN to token) }

        /**
         * Signs in at the portal server; on success the account becomes the session's user, acting
         * for its first patient (its own record).
         */
        private fun signIn(context: Context, username: String?, password: String?, token: String?): WPAPILoginResult {
            val response = try {
                WebServer.currentServer.post("api/login", mapOf("username" to username, "password" to password, "token" to token))
            } catch (e: IOException) {
                return WPAPILoginResult.COMMUNICATION_FAILED
            }
            val gson = Gson()
            val result = WPAPILoginResult.fromLoginStatus(gson.fromJson(response.get("Status"), LoginStatus::class.java))
            if (result == WPAPILoginResult.LOGIN_SUCCESS) {
                val user = gson.fromJson(response, WPUser::class.java)
                user.setPatientData(user.patientData.map { gson.fromJson(gson.toJson(it), WPPatient::class.java) })
                user.isFullyAuthenticated = true
                val session = gson.fromJson(response, PortalSession::class.java)
                user.patient?.let { AlertsManager.getInstance().cacheAlertsForPatient(it, session.alerts.orEmpty()) }
                WPAPIUserManager.session = session
                SessionTimeout.timedOut = false
                WPUser.currentUser = user
                val token = response.get("Token").asString
                user.setToken(token, TokenType.MyChart)
                user.switchPatientContext(null, 0, restartToHome = false, initialLogin = true)
                HttpHeaderFieldsManager.getInstance().setHttpHeaderField(HttpHeaderFieldsManager.AUTHORIZATION, "Bearer $token")
                ContextProvider.get().setContext(WebServer.currentServer, user)
                // The organization's locales: the app's language is chosen among them.
                WebServer.currentServer.setupLocaleSettingsSource(context, response.get("DefaultLocale")?.let { PELocale.fromString(it.asString) },
                    response.getAsJsonArray("AllowedLocales")?.map { PELocale.fromString(it.asString) })
            }
            return result
        }
    }
}

/** The organizations the login screen knows: the phonebook's and the one signed in to. */
internal class LoginModel {
    /** The user's preferred organizations, in the order they were first signed in to. */
    fun getFavoritedOrgs(context: Context): List<OrganizationLogin> =
        (PhonebookManager.getCachedPhonebook()?.objectList.orEmpty() + WebServer.currentServer)
            .distinctBy { it.orgId }
            .map { OrganizationLogin(it, true) }
            .map { it to OrganizationLoginHelper.getFavoriteOrder(context, it) }
            .filter { (_, order) -> order >= 0 }
            .sortedBy { (_, order) -> order }
            .map { (org, _) -> org }
}

/** The login screen showing the sign-in, kept across the screen's recreation: each new screen puts itself here. */
internal class LoginScreenModel : ViewModel() {
    lateinit var screen: LoginFragment
}
