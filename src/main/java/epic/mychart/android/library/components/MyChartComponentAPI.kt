/*
 * Answers the application, sign-in, deep-link and portal-service questions of the SDK's components
 * from one object, which register places under five component keys. Its answers come from several
 * sources: the session held by ContextProvider, the signed-in user of WPAPIUserManager and WPUser,
 * a private SharedPreferences file, and web-service posts. Those posts run on a worker thread, and
 * their results come back on the main thread. State shared between calls is that preferences file,
 * the deep link pended for sign-in, and a lazily built branded theme. That theme is the default
 * theme and also the colour fallback of getMyChartTheme. register must run before any component
 * looks these APIs up; a later call adds nothing.
 */
package epic.mychart.android.library.components

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.webkit.CookieManager
import androidx.biometric.BiometricManager
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.general.theme.BrandedTheme
import com.brivitra.patientengagement.core.component.ApplicationType
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IDeepLinkComponentAPI
import com.brivitra.patientengagement.checklist.ChecklistComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.google.gson.JsonObject
import epic.mychart.android.library.R
import epic.mychart.android.library.prelogin.BookingConfirmationScreenState
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity
import epic.mychart.android.library.prelogin.phonebook.PhonebookManager
import java.io.IOException
import kotlin.concurrent.thread
import com.brivitra.patientengagement.core.session.IPEEncounter
import epic.mychart.android.library.api.classes.PortalEncounter
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PatientContext
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType
import com.brivitra.patientengagement.core.webservice.WebServiceFailedException
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson
import androidx.fragment.app.Fragment
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIIdleTimer
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.preferences.MyChartPreference
import epic.mychart.android.library.preferences.SwitchPreference
import com.brivitra.patientengagement.core.webservice.annotation.TokenType
import com.brivitra.patientengagement.core.images.ImageLoader
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication
import com.brivitra.patientengagement.authentication.login.models.LoginTheme
import com.brivitra.patientengagement.core.session.IPEPhonebookEntry
import com.google.gson.Gson
import com.brivitra.patientengagement.onboarding.OnboardingComponentAPI
import com.brivitra.patientengagement.core.session.theme.IBrandedAssetsProvider
import com.brivitra.patientengagement.core.session.theme.IBrandedColorProvider
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.session.theme.styles.ICardStyle
import com.brivitra.patientengagement.core.session.theme.styles.ITextStyle
import epic.mychart.android.library.accountsettings.BiometricLoginHelper
import epic.mychart.android.library.accountsettings.accountsettings.passcode.PasscodeCapturedWorkflowView

/**
 * The portal app's side of the SDK's components: the application, sign-in and portal services
 * that the components look up in ComponentAPIProvider. Registered when the host initializes the SDK.
 */
class MyChartComponentAPI private constructor(private val application: Application) :
    IApplicationComponentAPI, IAuthenticationComponentAPI, IMyChartRefComponentAPI, IMyChartNowComponentAPI,
    IDeepLinkComponentAPI, IAuthenticationComponentHostingApplication {

    /**
     * Opened on first use, so building the object reads no disk. Every flag, theme override,
     * default person and device-stored string below lives in this one private file. All writes use
     * apply(), which returns before the disk write ends.
     */
    private val preferences by lazy { application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }

    override fun getAppContext(): Context = application

    override fun getApplicationType(): ApplicationType = ApplicationType.MyChart

    /**
     * The current user is the first user of the session; with no session there is no context.
     */
    override fun getCurrentUserContext(): UserContext? {
        val session = ContextProvider.get().context ?: return null
        return ContextProvider.get().getContext(session.organization, session.users[0])
    }

    /**
     * Null when there is no session or when the first user has no patient; otherwise the context
     * of that organization, user and patient.
     */
    override fun getCurrentPatientContext(): PatientContext? {
        val session = ContextProvider.get().context ?: return null
        val user = session.users[0]
        val patient = user.patient ?: return null
        return ContextProvider.get().getContext(session.organization, user, patient)
    }

    /**
     * Counts as fully signed in only while the user manager holds a user.
     */
    override fun isFullyAuthenticated(): Boolean = WPAPIUserManager.getUser() != null

    /**
     * Signs out first, then starts nextIntent if one is given; with null, no new screen is started
     * here.
     */
    override fun logout(context: Context, nextIntent: Intent?, clearOrch: Boolean, clearMychartRef: Boolean) {
        WPAPIAuthentication.logout(null)
        nextIntent?.let { context.startActivity(it) }
    }

    /**
     * Signs out, then opens the same organization selection screen that getOrgSelectionIntent
     * builds.
     */
    override fun switchOrg(context: Context) {
        WPAPIAuthentication.logout(null)
        context.startActivity(getOrgSelectionIntent(context))
    }

    override fun resetIdleTimer() = WPAPIIdleTimer.resetTimer()

    override fun getDefaultTheme(): IPETheme = brandedTheme

    override fun isInternalBuild(): Boolean = false

    override fun isEpicSubmittedApp(): Boolean = false

    override fun isBrandedApp(): Boolean = true

    /** The host app hands in no privacy policy page. */
    override fun getPrivacyPolicyURL(): String? = null

    override fun isCustomServerEnabled(): Boolean = MyChartManager.isCustomServerEnabled

    override fun getBrandedAppOrgId(context: Context): String? = null

    /**
     * The label as the launcher shows it, read from the application, so the context argument is
     * not read.
     */
    override fun getAppDisplayName(context: Context?): String =
        application.applicationInfo.loadLabel(application.packageManager).toString()

    override fun getAppLaunchScheme(context: Context?): String = application.packageName

    override fun shouldSuppressPrintingOnboarding(context: Context): Boolean = false

    override fun shouldEnableLogoutButton(): Boolean = true

    override fun getCurrentLocaleAwareContext(context: Context): Context = context

    /**
     * Empty, not null, when the build gives no model name.
     */
    override fun getDeviceName(): String = android.os.Build.MODEL ?: ""

    /**
     * The system's ANDROID_ID for this app and device; an empty string is returned when the system
     * gives none.
     */
    override fun getDeviceUId(): String =
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override fun getApplicationId(): String = application.packageName

    override fun isDemoModeEnabled(): Boolean = false

    /**
     * Null until setSiteWideThemeOverrides has stored a value.
     */
    override fun getSiteWideThemeOverrides(): String? = preferences.getString(KEY_THEME_OVERRIDES, null)

    override fun setSiteWideThemeOverrides(overrides: String?) {
        // Storing null removes the key, so a later read gives null again.
        preferences.edit().putString(KEY_THEME_OVERRIDES, overrides).apply()
    }

    /** The app preferences' switch for the theme editor's overrides. */
    override fun isSiteWideThemeOverridesEnabled(): Boolean = SwitchPreference.isEnabled(MyChartPreference.EnableSiteWideThemeOverrides)

    // Sign-in component

    override fun getCurrentPreLoginTheme(): IPETheme? = null

    /** Signs in to the organization chosen in organization selection: its server, then the host app's sign-in. */
    override fun executeOrgSelectDeeplink(context: Context, orgId: String) {
        // Without a cached phonebook or an entry with a matching orgId, the selected server stays
        // as it was and sign-in still opens.
        PhonebookManager.getCachedPhonebook()?.objectList?.firstOrNull { it.orgId == orgId }?.let { WebServer.setSelectedServer(it) }
        context.startActivity(getLoginIntent(context))
    }

    /**
     * Only strong-class biometrics count; every other result, such as none enrolled or no
     * hardware, gives false.
     */
    override fun isBiometricAvailable(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS

    override fun getSamlToken(): String? = null

    /** The features came with the sign-in answer, so they are known already. */
    override fun getFullFeatureAccessInformation(context: Context, onLoaded: Runnable?) {
        // The callback runs at once on the caller's thread, before this method returns; a null
        // callback makes the call do nothing.
        onLoaded?.run()
    }

    /** Two-factor opt-in is offered to accounts that have its security point. */
    override fun supportsTwoFactorOptIn(userContext: UserContext?): Boolean =
        MyChartPerson.hasSecurityPoint("TWOFACTOROPTIN", WPUser.currentUser)

    /** The portal's server here keeps no two-factor settings, so loading them fails. */
    override fun loadTwoFactorInformation(
        userContext: UserContext,
        onLoaded: (IAuthenticationComponentAPI.ITwoFactorInformation) -> Unit,
        onFailed: (WebServiceFailedException) -> Unit,
    ) {
        // The failure is reported synchronously on the caller's thread, and onLoaded is never
        // called.
        onFailed(WebServiceFailedException(WebServiceExceptionType.WebUnknownError, "No two-factor settings on this server"))
    }

    override fun getFragmentForTwoFactorOptIn(userContext: UserContext, information: IAuthenticationComponentAPI.ITwoFactorInformation?): Fragment? = null

    override fun getFragmentForTwoFactorOnboarding(userContext: UserContext, information: IAuthenticationComponentAPI.ITwoFactorInformation?): Fragment? = null

    /** No restricted pre-login feature is part of this app, so no such token is ever kept. */
    override fun hasRestrictedAccessToken(type: IAuthenticationComponentAPI.RestrictedAccessTokenType, orgId: String): Boolean = false

    override fun getRestrictedAccessToken(type: IAuthenticationComponentAPI.RestrictedAccessTokenType): IAuthenticationComponentAPI.IRestrictedAccessToken? = null

    override fun removeRestrictedAccessTokenFromDevice(type: IAuthenticationComponentAPI.RestrictedAccessTokenType) = Unit

    // Deep links

    /** The organization of the one portal server the phonebook gave, if it gave just that. */
    override fun getOrgIdCachePreLogin(): String? = BookingConfirmationScreenState.getOrgId()

    /**
     * Held in memory only, so a pended link does not outlive the process; it holds one link at a
     * time, and a new one replaces the old.
     */
    private var deepLinkPendedForLogin: DeepLink? = null

    override fun getDeepLinkPendedForLogin(): DeepLink? = deepLinkPendedForLogin

    override fun pendDeepLinkForLogin(url: String?) {
        // A null url clears the pended link instead of storing one.
        deepLinkPendedForLogin = url?.let { DeepLink(it) }
    }

    // Portal services

    override fun clearCookiesInDomain(domain: String, includeSubdomains: Boolean) {
        val cookieManager = CookieManager.getInstance()
        val url = "https://$domain"
        // Cookie names are read from the header string the manager returns for the domain's https
        // root. For example, "a=1; b=2" splits to "a=1" and " b=2", which give the names a and b.
        // Empty names are dropped, and when there are no cookies nothing is cleared.
        cookieManager.getCookie(url)?.split(";")?.map { it.substringBefore('=').trim() }?.filter { it.isNotEmpty() }?.forEach { name ->
            val domainAttribute = if (includeSubdomains) "; Domain=$domain" else ""
            // Each cookie is overwritten with an empty value and Max-Age=0, which expires it at
            // once. With includeSubdomains, the Domain attribute makes the expiry cover subdomains
            // too, as in "b=; Max-Age=0; Path=/; Domain=example.org".
            cookieManager.setCookie(url, "$name=; Max-Age=0; Path=/$domainAttribute")
        }
        // Writes the changes to persistent storage now rather than at the manager's own later
        // flush.
        cookieManager.flush()
    }

    /**
     * The CSS key is the colour's constant name in lower case, with underscores turned into
     * hyphens: a constant named SOME_COLOR would give some-color.
     */
    override fun getWebCSSColorKeys(color: IPETheme.BrandedColor): List<String> =
        listOf(color.name.lowercase().replace('_', '-'))

    /**
     * False until setEulaAccepted runs; nothing in this class sets it back.
     */
    override fun getEulaAccepted(context: Context): Boolean = preferences.getBoolean(KEY_EULA, false)

    /** Kept on this device, per user. */
    override fun getDefaultPersonWprId(userWprId: String, fromServer: Boolean): String? =
        preferences.getString("DefaultPerson#$userWprId", null)

    /**
     * Uses the same key as the getter, for example DefaultPerson#123 for user 123; a null
     * personWprId removes the entry.
     */
    override fun setDefaultPersonWprId(userWprId: String, personWprId: String?) =
        preferences.edit().putString("DefaultPerson#$userWprId", personWprId).apply()

    override fun setEulaAccepted() = setFlag(KEY_EULA)

    override fun hasUserViewedNotificationsOnboarding(): Boolean = preferences.getBoolean(KEY_NOTIFICATIONS, false)

    override fun setNotificationsOnboardingViewed() = setFlag(KEY_NOTIFICATIONS)

    override fun hasUserViewedLocationOnboarding(): Boolean = preferences.getBoolean(KEY_LOCATION, false)

    override fun setLocationOnboardingViewed() = setFlag(KEY_LOCATION)

    /**
     * True only after both the notifications and the location onboarding have been marked viewed.
     */
    override fun hasUserViewedPreLoginOnboarding(context: Context): Boolean =
        hasUserViewedNotificationsOnboarding() && hasUserViewedLocationOnboarding()

    /**
     * The key is built by deviceStoredKey: key Theme with userSpecific true and user id 42 gives
     * "DeviceStored.Theme#42". With no user context, the suffix reads #null.
     */
    override fun getDeviceStoredString(key: String, userSpecific: Boolean): String? =
        preferences.getString(deviceStoredKey(key, userSpecific), null)

    override fun setDeviceStoredString(value: String?, key: String, userSpecific: Boolean) {
        // A null value removes the key.
        preferences.edit().putString(deviceStoredKey(key, userSpecific), value).apply()
    }

    /** A user-specific value is kept under the signed-in user's id, as the default person is. */
    private fun deviceStoredKey(key: String, userSpecific: Boolean): String =
        DEVICE_STORED + key + if (userSpecific) "#${getCurrentUserContext()?.user?.identifier}" else ""

    /**
     * The stored flag is inverted here: the warning shows until disableShareWarning stores true.
     */
    override fun shouldShowShareWarning(): Boolean = !preferences.getBoolean(KEY_SHARE_WARNING_OFF, false)

    override fun disableShareWarning() = setFlag(KEY_SHARE_WARNING_OFF)

    override fun shouldHideToolBar(): Boolean = false

    /**
     * The preferences screen is named by a class-name string, so the compiler does not check it.
     * If that class is renamed or moved, the failure only appears when the intent is started, as
     * ActivityNotFoundException.
     */
    override fun getAppPreferencesIntent(context: Context): Intent =
        Intent().setClassName(context, "epic.mychart.android.library.preferences.MyChartPreferencesActivity")

    /**
     * Also used by switchOrg and scanOrgSelectQRCode.
     */
    override fun getOrgSelectionIntent(context: Context): Intent = Intent(context, OrgSelectionActivity::class.java)

    /** The host app's start, which holds its sign-in. */
    private fun getLoginIntent(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(Intent.ACTION_MAIN)

    override fun scanOrgSelectQRCode(context: Context) {
        // No camera scanning here: the organization is chosen from the list instead.
        context.startActivity(getOrgSelectionIntent(context))
    }

    override fun getOrgTermsConditions(forceReload: Boolean, listener: IOnboardingComponentAPI.IOnGetOrgTermsConditionsListener) {
        // On success the listener gets the answer's Terms string. Without a token, or on an
        // IOException, it gets onFailed.
        postForSession("api/getOrgTermsConditions", { listener.onSucceeded(it.get("Terms").asString) }, { listener.onFailed() })
    }

    override fun setUserAcceptedOrgTermsConditions(listener: IOnboardingComponentAPI.IOnAcceptOrgTermsConditionsListener) {
        postForSession("api/acceptOrgTermsConditions", {
            // The session's pending-terms flag is cleared before the listener runs, so the
            // listener already sees the cleared flag. With no session, only the listener is told.
            WPAPIUserManager.session?.termsPending = false
            listener.onSucceeded()
        }, { listener.onFailed() })
    }

    /**
     * Declining signs out; there is no listener to tell.
     */
    override fun setUserDeclinedOrgTermsConditions() = WPAPIAuthentication.logout(null)

    override fun getBrandingLoginLogo(): Int = R.drawable.mychart_logo

    /** Posts to a web service of the portal for the signed-in session; the answer comes on the main thread. */
    private fun postForSession(path: String, onAnswer: (JsonObject) -> Unit, onFailed: () -> Unit) {
        // With no signed-in user or no token, onFailed runs at once on the caller's thread and no
        // thread is started.
        val token = WPUser.currentUser?.getToken(TokenType.MyChart) ?: return onFailed()
        // Each call starts a new thread for the network post.
        thread {
            val answer = try {
                // Sends the session token as the only parameter to the path on the currently
                // selected server.
                WebServer.currentServer.post(path, mapOf("token" to token))
            } catch (e: IOException) {
                // A network failure becomes a null answer, which is reported as onFailed below.
                null
            }
            // Both callbacks are posted to the main looper, so listeners may touch views.
            Handler(Looper.getMainLooper()).post { if (answer != null) onAnswer(answer) else onFailed() }
        }
    }

    /**
     * Draws a round portrait in three layers on a transparent width × height bitmap. The order
     * matters, because each circle paints over the one before.
     */
    override fun convertToPortraitBitMap(context: Context, photo: Bitmap, backgroundColor: Int, borderColor: Int, width: Int, height: Int): Bitmap {
        val portrait = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(portrait)
        // The radius is half the shorter side: for 200 × 100 it is 50, so the circle fits the box.
        val radius = minOf(width, height) / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = borderColor }
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        paint.color = backgroundColor
        // The background circle has 94% of the radius, leaving the border as a ring: a radius of
        // 50 gives 47, so a 3-pixel ring.
        canvas.drawCircle(width / 2f, height / 2f, radius * 0.94f, paint)
        // The photo is scaled to the whole box without keeping its aspect ratio, so a photo of
        // another shape is stretched.
        val scaled = Bitmap.createScaledBitmap(photo, width, height, true)
        // As a shader, the photo fills only the circle drawn next. The scaled photo covers the
        // whole box, so the CLAMP edge repeat never shows.
        paint.shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Drawn over the background circle, which shows through any transparent pixels of the
        // photo.
        canvas.drawCircle(width / 2f, height / 2f, radius * 0.94f, paint)
        return portrait
    }

    // Encounter (in-hospital) services

    /** The problems the stay treats, as the portal sent them at sign-in. */
    override fun getListOfProblems(encounter: IPEEncounter?): ArrayList<Any>? =
        (encounter as? PortalEncounter)?.problems?.let { ArrayList<Any>(it) }

    /** An organization's legacy theme is the one its phonebook entry holds. */
    override fun loadLegacyThemeForServer(
        phonebookEntry: IPEPhonebookEntry, useCache: Boolean, language: String,
        listener: IAuthenticationComponentHostingApplication.IThemeListener,
    ) {
        // A phonebook entry without a theme reports onThemeFailed. Either way, the listener is
        // called once, on the caller's thread.
        phonebookEntry.theme?.let { listener.onThemeLoaded(it) } ?: listener.onThemeFailed()
    }

    /** A theme is cached as its login colours. */
    override fun getLegacyCacheStringForTheme(theme: IPETheme): String? = Gson().toJson(LoginTheme(application, theme))

    /**
     * Reads the JSON written by getLegacyCacheStringForTheme back as a LoginTheme. Null in gives
     * null out, and text that is not such JSON makes Gson throw.
     */
    override fun convertLegacyCacheStringToTheme(cacheString: String?): IPETheme? =
        cacheString?.let { Gson().fromJson(it, LoginTheme::class.java) }

    /** Organization selection reads the preferred organizations each time it opens: nothing to refresh. */
    override fun handlePreferredOrganizationsChanged() = Unit

    /** The organization's theme from its login information, over the portal's own for the colours it leaves out. */
    override fun getMyChartTheme(
        language: String, colorProvider: IBrandedColorProvider, assetProvider: IBrandedAssetsProvider,
        cardStyle: ICardStyle, interactiveCardStyle: ICardStyle, textStyles: List<ITextStyle>,
    ): IPETheme = object : IPETheme, java.io.Serializable {
        // The theme object is Serializable, so it can travel in a Bundle or Intent. That only
        // succeeds if the providers and styles it captures are serializable too.
        override fun shouldTurnOffToDoTheme(context: Context?): Boolean = false
        // Colours from the organization's provider come first; where the provider gives null, the
        // default branded theme supplies the colour.
        override fun getBrandedColor(context: Context?, color: IPETheme.BrandedColor): Int =
            colorProvider.getBrandedColor(color) ?: brandedTheme.getBrandedColor(context, color)
        override val cardStyle: ICardStyle get() = cardStyle
        override val interactiveCardStyle: ICardStyle get() = interactiveCardStyle
        // Returns the first text style whose font ramp matches; with none, the interface's own
        // default.
        override fun getTextStyle(fontRamp: FontRamp): ITextStyle = textStyles.firstOrNull { it.fontRamp() == fontRamp } ?: super.getTextStyle(fontRamp)
        // The two parts are joined by plain concatenation, so the website URL and the relative
        // path must meet with exactly one slash.
        override val backgroundImageUrl: String get() = assetProvider.getWebsiteUrl() + assetProvider.getRelativeHeaderBackgroundImageUrl()
        override fun getImageForKeyFromLocal(key: String?): Bitmap? = assetProvider.getImageForKeyFromLocal(key)
        override fun getImageForKey(key: String?, listener: ImageLoader.ILoadingListener) = assetProvider.getImageForKey(key, listener)
    }

    /** Registers this device for biometric sign-in with the signed-in user. */
    override fun setBiometrics(listener: IOnboardingComponentAPI.IOnEnableBiometricsListener) {
        // The helper's outcome is routed to the listener: the first two callbacks both report
        // failure, and the last reports success.
        BiometricLoginHelper.enableBiometricLogin(application, { listener.onFailed() }, { listener.onFailed() }, { listener.onSucceeded() })
    }

    /**
     * Opens the passcode workflow in the mode for setting a new passcode.
     */
    override fun getSetPasscodeIntent(context: Context): Intent =
        PasscodeCapturedWorkflowView.createIntent(context, PasscodeCapturedWorkflowView.PasscodeSettingType.New)

    private fun setFlag(key: String) {
        // Flags are only ever set to true in this class; none is cleared here.
        preferences.edit().putBoolean(key, true).apply()
    }

    /**
     * Built on first use and shared by getDefaultTheme and by getMyChartTheme's colour fallback.
     */
    private val brandedTheme: IPETheme by lazy { BrandedTheme() }

    companion object {
        /**
         * Name of the private preferences file. Changing it, or any key below, loses the values
         * stored under the old name.
         */
        private const val PREFERENCES = "epic.mychart.android.library.components"
        private const val KEY_THEME_OVERRIDES = "SiteWideThemeOverrides"
        private const val KEY_EULA = "EulaAccepted"
        private const val KEY_NOTIFICATIONS = "NotificationsOnboardingViewed"
        private const val KEY_LOCATION = "LocationOnboardingViewed"
        private const val KEY_SHARE_WARNING_OFF = "ShareWarningDisabled"
        /**
         * A prefix that keeps device-stored strings apart from the other keys in the same file.
         */
        private const val DEVICE_STORED = "DeviceStored."

        /** Registers the component APIs for the application once. */
        @JvmStatic
        fun register(application: Application) {
            val provider = ComponentAPIProvider.getComponentAPIProvider()
            // Registration is keyed on the Application API. If any object is already registered
            // under it, nothing is registered again, including the checklist and onboarding APIs.
            if (provider.get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java) != null) {
                return
            }
            // One instance answers for the five interfaces, so they share its preferences, pended
            // deep link and theme.
            val api = MyChartComponentAPI(application)
            provider.register(ComponentAPIKey.Application, api)
            provider.register(ComponentAPIKey.Authentication, api)
            provider.register(ComponentAPIKey.MyChartRef, api)
            provider.register(ComponentAPIKey.MyChartNow, api)
            provider.register(ComponentAPIKey.DeepLinkManager, api)
            // The checklist and onboarding APIs are separate objects, made fresh here.
            provider.register(ComponentAPIKey.Checklist, ChecklistComponentAPI())
            provider.register(ComponentAPIKey.Onboarding, OnboardingComponentAPI())
        }
    }
}
