package epic.mychart.android.library.general

import android.content.Context
import android.graphics.Bitmap

import com.brivitra.patientengagement.authentication.login.models.IFeatureBit
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson
import com.brivitra.patientengagement.authentication.login.models.MyChartUser
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.FeatureLoadStatus
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI
import com.brivitra.patientengagement.core.images.IImageLoaderListener
import com.brivitra.patientengagement.core.images.ImageLoader
import com.brivitra.patientengagement.core.images.PersonPhotoDataSource
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.session.IPEPerson
import com.brivitra.patientengagement.core.session.PatientContext
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.utilities.AuditUtil
import com.brivitra.patientengagement.core.utilities.StringUtils
import com.brivitra.patientengagement.core.webservice.annotation.TokenType

import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.interfaces.IWPPatient
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.api.interfaces.IWPPersonPhotoListener
import epic.mychart.android.library.api.interfaces.IWPUser
import epic.mychart.android.library.healthlinks.ExternalAccountInfo
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.timer.SessionTimeout
import epic.mychart.android.library.timer.SessionTimer
import epic.mychart.android.library.utilities.NavigationUtils
import epic.mychart.android.library.webapp.WebAppAccess
import epic.mychart.android.library.webapp.WebAppNavigator

/**
 * WPUser exposes authenticated user's identifying information and related operations.
 *
 */
class WPUser : MyChartUser(), IWPUser {
    private var restricted = false
    private var fullyAuthenticated = false
    /**
     * -1 means no context has been chosen yet. getPatientAt(-1) returns null, so activePatient is
     * null until switchPatientContext runs.
     */
    private var currentPatientIndex = -1
    override fun asPatient(): IWPPatient? = patient as IWPPatient?
    override fun asUser(): WPUser = this

    override fun getPhoto(context: Context?, forceReload: Boolean, callback: IWPPersonPhotoListener?): Bitmap? {
        return PersonAvatarHelper.loadPersonPhoto(context, this, forceReload, callback)
    }

    override fun getPhoto(context: Context?, useFallback: Boolean, callback: IImageLoaderListener?): Bitmap? {
        return PersonAvatarHelper.loadPersonPhoto(context, this, useFallback, callback)
    }

    override fun getAccountId(): String = accountId

    override fun getColor(context: Context): Int {
        // When the user has a patient record, colors come from it, so the user and that record
        // show the same color.
        val person: IPEPerson? = patient
        if (person != null) {
            return person.getColor(context)
        }
        return PersonAvatarHelper.getThemeColor(context, this)
    }

    override fun getFeatureLoadStatus(): FeatureLoadStatus {
            return getFeatureLoadStatusFor(accountId)
        }

    override fun getTextColor(context: Context): Int {
        val person: IPEPerson? = patient
        if (person != null) {
            return person.getTextColor(context)
        }
        return PersonAvatarHelper.getThemeTextColor(context, this)
    }

    fun isRestricted() = restricted

    fun setRestricted(restricted: Boolean) {
        this.restricted = restricted
    }

    override fun hasSecurityPoint(feature: String): Boolean {
        // Security points come from the patient record when there is one; otherwise they come from
        // the user's own feature information.
        val person: MyChartPerson? = patient as? MyChartPatient
        return (person ?: this).featureInformation.featureEnabled(feature)
    }

    override val isProxySubject: Boolean
        /**
         * Returns always `false` since the user is never a proxy subject
         */
        get() = false
    override fun isTimeout(): Boolean
        = SessionTimeout.hasTimedOut()
    /**
     * The element type is not checked by this cast. Callers assume every entry of patientData is a
     * WPPatient.
     */
    internal val patientList: MutableList<WPPatient>
        get() = patientData as MutableList<WPPatient>
    var isFullyAuthenticated: Boolean
        get() = fullyAuthenticated
        set(value) {
            fullyAuthenticated = value
        }
    val isInProxyContext: Boolean
        get() = !isPatient || currentPatientIndex > 0

    /**
     * The patient at the current context index, or `null` if there is none.
     */
    val activePatient: WPPatient?
        get() = getPatientAt(currentPatientIndex)

    /**
     * Falls back to the user when no patient exists at the index.
     */
    fun getPersonAt(index: Int): MyChartPerson = getPatientAt(index) ?: this

    fun getPatientAt(index: Int): WPPatient? {
        var patient: WPPatient? = null
        // Returns null for -1, for an index at or past the end, and for entries that are not
        // WPPatient.
        if (index != -1 && !patientData.isEmpty() && patientData.size > index) {
            val proxy = patientData[index]
            if (proxy is WPPatient) {
                patient = proxy
            }
        }
        return patient
    }

    fun setPatientContext(context: Context?, index: Int) {
        switchPatientContext(context, index)
    }

    fun switchPatientContext(
        context: Context?,
        index: Int,
        restartToHome: Boolean = true,
        initialLogin: Boolean = false
    ) {
        // Selecting the current index again does nothing: no audit entries, no listener calls and
        // no navigation.
        if (currentPatientIndex != index) {
            // Exiting proxy context audit messaging
            if (currentPatientIndex >= 0 && isInProxyContext) {
                val meta = AuditLogEntry(
                    AuditUtil.LogType.ProxyExit, AuditUtil.CommandActionType.Get,
                    "Leaving proxy context"
                )
                NavigationUtils.logAudit(meta, true)
            }

            // Switching context audit logging
            val patient = getPatientAt(index)
            if (patient != null) {
                // The switch-context audit is skipped for the first selection at login. The
                // proxy-enter entry below is still written.
                if (!initialLogin) {
                    // The audit label follows the patient's ID type, so the logged value can be
                    // read as the right kind of identifier.
                    val relIdAuditString =
                        if (patient.accountIdType === IAuthenticationComponentAPI.IDType.REL_ID) {
                            "Relationship_ID="
                        } else {
                            "WPR_ID="
                        }
                    val info = "$relIdAuditString${patient.accountId}"
                    val meta = AuditLogEntry(
                        AuditUtil.LogType.SwitchContext, AuditUtil.CommandActionType.Get,
                        info, true
                    )
                    NavigationUtils.logAudit(meta, true)
                }

                // Entering proxy context audit messaging
                if (patient.isProxySubject) {
                    val meta = AuditLogEntry(
                        AuditUtil.LogType.ProxyEnter, AuditUtil.CommandActionType.Get,
                        "Entering proxy context"
                    )
                    NavigationUtils.logAudit(meta, true)
                }
            }
            // Preparation runs while the old index is still set. The listeners below run after the
            // index update, so they observe the new context.
            NavigationUtils.prepareForContextSwitch()
            currentPatientIndex = index

            val component =
                ComponentAPIProvider.getComponentAPIProvider().get(
                    ComponentAPIKey.MyChartNow,
                    IMyChartNowComponentAPI::class.java
                )
            component?.onPatientContextChanged()
            ExternalAccountInfo.onPatientContextChanged()
            // Navigation needs a Context. A null context or restartToHome = false changes the
            // index without restarting the UI.
            if (restartToHome && context != null) {
                // This reads the companion's currentUser, not this instance.
                if (currentUser?.isRestrictedToProxySubjectAccess == true) {
                    WebAppNavigator.restartToRestrictedHome(context, currentPatientIndex)
                } else {
                    WebAppNavigator.restartToHome(context, currentPatientIndex)
                }
            }
        }
    }

    override fun setToken(token: String, tokenType: TokenType) {
        super.setToken(token, tokenType)
        // Every token update reaches the session timer, including tokens of any type.
        SessionTimer.onTokenUpdated()
    }

    override fun updatePhoto(photo: Bitmap?) {
        super.updatePhoto(photo)
        val dataSource = PersonPhotoDataSource(this, null, null)
        ImageLoader.invalidateCache(dataSource)
    }

    companion object {
        /**
         * @return The instance of the current user, or `null` if no user has been authenticated.
         */
        @JvmStatic
        internal var currentUser: WPUser? = null

        /**
         * @return Instance of current user or a new instance of WPUser if no user has been authenticated.
         */
        @JvmStatic
        internal val currentUserOrNew: WPUser
            get() {
                val currentUser = currentUser
                // The new WPUser is not stored in currentUser, so each call without a signed-in
                // user returns a different empty instance.
                return currentUser ?: WPUser()
            }

        /**
         * Creates and returns user context.
         * @return User Context
         */
        @JvmStatic
        internal val userContext: UserContext?
            get() = ContextProvider.get().getContext(WebServer.currentServer, currentUser)

        /**
         * @return The current patient, or the current user if there is no current patient.
         */
        @JvmStatic
        internal val currentPerson: MyChartPerson?
            get() {
                val currentUser = currentUser
                // Falls back to the user when no patient context is active, for example when the
                // index is still -1.
                return currentUser?.activePatient ?: currentUser
            }

        /**
         * Creates the patient context for the given patient and the current user.
         *
         * @return Patient Context
         */
        internal fun getPatientContext(patient: MyChartPatient): PatientContext? {
            return ContextProvider.get()
                .getContext(WebServer.currentServer, currentUser, patient)
        }

        /**
         * @return The current person. If no user is authenticated,
         * a new MyChartPerson is instantiated.
         */
        @JvmStatic
        internal val currentPersonOrEmpty: MyChartPerson
            get() {
                val tenant = currentPerson
                // Never null: with no signed-in user this is a fresh, unstored MyChartPerson.
                return tenant ?: MyChartPerson()
            }

        /**
         * @return The index of the current user's context. If no user is authenticated, zero is
         * returned.
         */
        @JvmStatic
        internal val currentPatientIndex: Int
            get() {
                val currentUser = currentUser
                // Without a user this gives 0, although a user whose context was never set reports
                // -1.
                return currentUser?.currentPatientIndex ?: 0
            }

        /**
         * @return The patient information given by the context relative to the index of the patient
         * list. This method returns null if there is no user currently authenticated.
         */
        @JvmStatic
        internal val currentPatient: WPPatient?
            get() {
                val currentUser = currentUser
                return currentUser?.activePatient
            }

        /**
         * @return Instance of current patient or a new instance of WPPatient if no user has been
         * authenticated.
         */
        @JvmStatic
        internal val currentPatientOrNew: WPPatient
            get() {
                val currentPatient = currentPatient
                // The fallback patient is created on each call and is not stored.
                return currentPatient ?: WPPatient()
            }

        /**
         * @return The patient context of the current patient. This method
         * returns null if there is no user currently authenticated or there is no current patient.
         */
        @JvmStatic
        internal val currentPatientContext: PatientContext?
            get() {
                val currentPatient = currentPatient
                // Null both when no user is signed in and when the user has no active patient.
                return currentPatient?.let { getPatientContext(it) }
            }

        /**
         * @return The patient context relative to the index of the patient list. This method
         * returns null if there is no user currently authenticated or the patient at the specified
         * index does not exist.
         */
        @JvmStatic
        internal fun getPatientContextAt(index: Int): PatientContext? {
            val currentUser = currentUser
            val patient = currentUser?.getPatientAt(index)
            return if (patient != null) {
                getPatientContext(patient)
            } else null
        }

        /**
         * Gets the load status for the patient with the given account ID.
         *
         * @return The load status of the patient with the given account ID
         */
        @JvmStatic
        internal fun getFeatureLoadStatusFor(accountId: String): FeatureLoadStatus {
            val status: FeatureLoadStatus
            val currentUser = currentUser
            val patients = currentUser?.patientList
            // Passing true reads the stored status. Passing false would route back into this
            // function. A missing user, missing patient or null stored status all give UNKNOWN.
            status = (patients?.find { pat -> pat.accountId == accountId }?.getLoadStatus(true)
                ?: FeatureLoadStatus.UNKNOWN)
            return status
        }

        /**
         * Checks if the given [IPEPerson] has a particular security point.
         *
         * @param securityPointString The security point to look for
         * @param person              The person to check
         * @return `true` if the person has the security point, `false` if they do not
         */
        @JvmStatic
        internal fun hasPersonSecurityPoint(
            securityPointString: String?,
            person: IWPPerson?
        ): Boolean {
            val casted = person as? IPEPerson
            // A null security point is checked as an empty string. A person that is not an
            // IPEPerson always gives false.
            return casted?.hasSecurityPoint(securityPointString ?: "") ?: false
        }

        /**
         * Checks if the given [WPPatient] has a particular security point.
         *
         * @param securityPointString The security point to look for
         * @param patient             The patient to check
         * @return `true` if the patient has the security point, `false` if they do not
         */
        @JvmStatic
        internal fun hasPatientSecurityPoint(
            securityPointString: String?,
            patient: WPPatient?
        ): Boolean {
            return patient?.hasSecurityPoint(securityPointString ?: "") ?: false
        }

        /**
         * Checks if the given user has a particular security point.
         *
         * @param securityPointString The security point to look for
         * @param user                The user to check
         * @return `true` if the user is not null and has the security point, `false` if they do not
         */
        @JvmStatic
        internal fun hasUserSecurityPoint(
            securityPointString: String?,
            user: WPUser?
        ): Boolean {
            return user?.hasSecurityPoint(securityPointString ?: "") ?: false
        }

        /**
         * Returns true if a webapp page may be accessed.
         *
         * @param postLogin true if a method that is allowed post-login is being called.
         * @return true if a webapp page may be accessed.
         */
        @JvmStatic
        internal fun isWebAppEnabled(postLogin: Boolean): Boolean {
            return WebAppAccess.isEnabled(postLogin)
        }

        /**
         * @return The authentication status of the current user.
         */
        @JvmStatic
        internal val authenticationStatus: WPAPIAuthenticationStatus
            get() = if (currentUser == null || SessionTimeout.hasTimedOut()) {
                // A timed-out session counts as not authenticated even while currentUser is still
                // set.
                WPAPIAuthenticationStatus.NOT_AUTHENTICATED
            } else if (currentUser?.isFullyAuthenticated == true) {
                WPAPIAuthenticationStatus.FULLY_AUTHENTICATED
            } else {
                WPAPIAuthenticationStatus.LIMITED_AUTHENTICATION
            }

        @JvmStatic
        internal fun isFeatureAvailable(featureBit: IFeatureBit): Boolean {
            return MyChartPerson.featureAvailable(
                featureBit,
                currentUser
            )
        }

        @JvmStatic
        internal fun findPerson(encryptedIdentifier: String?): IPEPerson? {
            // Null, empty or whitespace-only identifiers return null before any lookup.
            if (StringUtils.isNullOrWhiteSpace(encryptedIdentifier)) {
                return null
            }
            val context = userContext
            val people = context?.personList
            // A person matches on either its plain or its encrypted identifier, so callers may
            // pass either form.
            return people?.find { p -> p.identifier == encryptedIdentifier || p.encryptedIdentifier == encryptedIdentifier }
        }
    }


}
