/*
 * Turns login results into app state. applyAuthResponse copies the response's user and patients
 * into WPUser and WPPatient objects through a JSON round trip and installs that user. It then
 * pushes the server settings into the WebServer, the timers, the managers and prelogin storage,
 * and schedules jobs last. refreshPatientAccesses and storePatients convert patient lists the same
 * way and pass them to savePatientData. refreshPatientAccesses also compares the old and new
 * lists, sends local broadcasts when they differ, and then starts a coroutine that rebuilds the
 * web session if it isn't ready.
 */
package epic.mychart.android.library.utilities

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2019
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2024
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient
import com.brivitra.patientengagement.authentication.login.utilities.myChartRefApi
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.utilities.StringUtils
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.core.utilities.file.FileUtil
import com.brivitra.patientengagement.core.utilities.guard
import epic.mychart.android.library.alerts.AlertsManager
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.general.CustomStrings
import epic.mychart.android.library.general.WPPatient
import epic.mychart.android.library.general.WPUser
import epic.mychart.android.library.healthlinks.JobScheduler
import epic.mychart.android.library.prelogin.PreloginDataSource
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.springboard.SpringboardManager
import epic.mychart.android.library.timer.DeviceTimer
import epic.mychart.android.library.timer.TicketTimer
import kotlinx.coroutines.launch

object LoginHelper {

    /**
     * Processes an AuthenticateResponse and applies any data from it to the app.
     */
    @JvmStatic
    fun applyAuthResponse(context: Context, newAuthResponse: AuthenticateResponse, webServer: WebServer, authType: IAuthenticationComponentAPI.LoginRequest.AuthType) {
        val serverData = newAuthResponse.getServerData()

        // turning MyChartUser into WPUser
        val userData = newAuthResponse.getUserData()
        // Serializes with a Gson built for the runtime class of the user data, then reads the JSON
        // back as WPUser, so only fields that match by JSON name carry over; each patient gets the
        // same treatment below.
        val component = GsonUtil.getGson(userData::class.java)
        val newUser = component.fromJson(component.toJson(userData), WPUser::class.java)
        newUser.setPatientData(
            newUser.getPatientData()
            .map { originalPatient ->
                val patientComponent = GsonUtil.getGson(originalPatient::class.java)
                patientComponent.fromJson(patientComponent.toJson(originalPatient), WPPatient::class.java)
            }.toMutableList())
        // The response keeps the converted user, so later readers of newAuthResponse see WPUser
        // and WPPatient objects.
        newAuthResponse.setUserData(newUser)
        WPUser.setInstance(newUser)

        MyChartManager.setServerUrl(webServer.getUrl())

        // setting available contexts in the InlineEducationContextProvider
        InlineEducationContextProvider.getInlineEducationContextProviderInstance()
            .setAvailableContexts(serverData.getEducationContentSourceFlags())

        MyChartManager.setOrganization(webServer)

        // set restricted mode
        val isRestricted = authType == IAuthenticationComponentAPI.LoginRequest.AuthType.TOKEN
        newUser.setRestricted(isRestricted)

        CustomStrings.setOrgId(webServer.getOrgId())

        // update the server's primary locale
        if (!StringUtils.isNullOrWhiteSpace(serverData.getServerPrimaryLocale()) &&
            newUser.hasSecurityPoint("MOBILESERVERLOCALESETTINGS")) {
            // The !! cannot fail here because the condition above already rejected a null or
            // whitespace locale.
            webServer.setPrimaryLocale(PELocale.fromString(serverData.getServerPrimaryLocale()!!))
        }

        // update stored locale settings
        val locale1 = serverData.getDefaultLocale()
        val locale2List = serverData.getAllowedLocales()
        // Both a non-blank default and a non-empty allowed list are required, plus the security
        // point. For example, a default of "en-US" with an empty allowed list takes the else
        // branch, which passes nulls.
        if (!StringUtils.isNullOrWhiteSpace(locale1) && locale2List != null && !locale2List.isEmpty() &&
            newUser.hasSecurityPoint("MOBILESERVERLOCALESETTINGS")) {
            webServer.setupLocaleSettingsSource(context,
                PELocale.fromString(locale1!!),
                PELocale.fromStringArray(locale2List))
        } else {
            webServer.setupLocaleSettingsSource(context, null, null)
        }

        // updating Bluetooth beacons setting
        webServer.setUsesBluetoothBeacons(serverData.isUsingBluetoothBeacons())

        webServer.setFinlandEnv(serverData.isFinlandEnv())

        // updating non-production warning
        webServer.setShowNonProductionWarning(serverData.getShowNonProductionWarning())

        // updating requires copyright link
        webServer.setRequiresCopyrightLink(serverData.getRequiresCopyrightLink())

        MyChartManager.setRedirectToHomeUrl(newUser.getHomeUrl())

        // update the device timeout
        DeviceTimer.setTimeout(serverData.getDeviceTimeout())

        // update the ticket timeout
        TicketTimer.setTimeout(serverData.getTicketTimeout())

        SpringboardManager.reset()

        AlertsManager.getInstance().reset()

        // clear temporary files
        FileUtil.clearTempDirectories(context)
        FileUtil.clearOrphanedTempFiles(context)

        // Update allowed hosts
        val allowedHosts = ArrayList(serverData.getAllowedHosts())
        webServer.setAllowedHosts(allowedHosts)

        // The web server is saved before the user, which is stored under that web server, and the
        // logged-in notification comes after both.
        PreloginDataSource.updateWebServer(context, webServer)
        PreloginDataSource.updateUser(webServer, newUser)
        PreloginDataSource.onUserLoggedIn()

        if (WPUser.isFeatureAvailable(EpicServicesAvailable2019.H2GAffiliateBranding)) {
            PreloginDataSource.onH2GAffiliateBranding()
        }
        // Uses the org id that CustomStrings received from the web server earlier in this method.
        JobScheduler.schedule(context, CustomStrings.getOrgId(), MyChartManager.getUrlForWebServices())
    }

    /**
     * Refreshes the list of patients when dynamic patient access lists are in use.
     */
    @JvmStatic
    fun refreshPatientAccesses(patients: List<MyChartPatient>, context: Context) {
        // Both must hold: the feature is available and myChartRefApi reports a dynamic patient
        // access list. A null myChartRefApi counts as false.
        val hasDPALBeenCalled = WPUser.isFeatureAvailable(EpicServicesAvailable2024.PATIENT_ACCESS_UPDATES) &&
                (myChartRefApi?.hasDynamicPatientAccessList(context) == true)
        if (guard(hasDPALBeenCalled) != null) {
            return
        }
        // Nothing is refreshed without a current user.
        val currentUser = WPUser.getCurrentUser() ?: return

        // The current patient stays at the front of the list
        val allPatients = ArrayList<WPPatient>()
        (currentUser.getPatient() as? WPPatient)
            ?.let { allPatients.add(it) }

        // The incoming patients are appended after the current patient. If the current patient
        // isn't a WPPatient, the list holds only these.
        val newPatients = patients.map { originalPatient ->
            val component = GsonUtil.getGson(originalPatient::class.java)
            component.fromJson(component.toJson(originalPatient), WPPatient::class.java)
        }
        allPatients.addAll(newPatients)

        // Read before savePatientData replaces the user's patient data, so the comparison sees the
        // previous list.
        val oldPatients = currentUser.getPatientList()
        savePatientData(allPatients)
        val patientsChanged = notifyIfPatientsChanged(context, oldPatients, allPatients)
        if (patientsChanged) {
            // Runs on the process-wide lifecycle scope because ensureWebSession suspends and this
            // method does not.
            ProcessLifecycleOwner.get().lifecycleScope
                .launch {
                    ensureWebSession(context)
            }
        }
    }

    /**
     * Helper method to notify apps if patients change.
     */
    private fun notifyIfPatientsChanged(context: Context, oldPatients: List<WPPatient>, newPatients: List<WPPatient>): Boolean {
        // If both lists are empty then we didn't change anything
        if (oldPatients.isEmpty() && newPatients.isEmpty()) {
            // If only one list is empty, the sizes differ and the change branch below reports
            // true.
            return false
        }

        // Nickname or full name changes
        var patientDataElementsChanged = false
        // Patient list or load status changes
        var patientWebElementsChanged = false
        // A size change sets both flags. For example, 2 old and 3 new patients send both
        // broadcasts and return true.
        if (oldPatients.size != newPatients.size) {
            patientDataElementsChanged = true
            patientWebElementsChanged = true
        } else {
            // Lists of equal size are compared position by position, so the same patients in a new
            // order count as an identifier change.
            oldPatients.forEachIndexed { index, oldPatient ->
                val newPatient = newPatients[index]
                if (oldPatient.getIdentifier() != newPatient.getIdentifier()) {
                    patientDataElementsChanged = true
                    patientWebElementsChanged = true
                } else {
                    // The load status only marks a web change, while nickname or full name only
                    // mark a data change.
                    if (oldPatient.getLoadStatus(true) != newPatient.getLoadStatus(true)) {
                        patientWebElementsChanged = true
                    }
                    if (oldPatient.getNickname() != newPatient.getNickname()) {
                        patientDataElementsChanged = true
                    }
                    if (oldPatient.getFullname() != newPatient.getFullname()) {
                        patientDataElementsChanged = true
                    }
                }
            }
        }
        if (patientWebElementsChanged || patientDataElementsChanged) {
            // If we've updated the patients, notify apps
            val patientAccessesUpdatedIntent = Intent("patientAccessesUpdated")
            // patientAccessesUpdated goes out for any change; the personal preferences broadcast
            // below goes out only for nickname, full name, identifier or size changes.
            BroadcastManager.sendLocalBroadcast(context, patientAccessesUpdatedIntent)
            if (patientDataElementsChanged) {
                BroadcastManager.sendLocalBroadcast(context,
                    Intent("com.brivitra.patientengagement.personalization.broadcast.IPersonalizationComponentAPI#ACTION_PERSONAL_PREFERENCES_UPDATED"))
            }
        }
        return patientWebElementsChanged || patientDataElementsChanged
    }

    /**
     * Helper method to set up the web session again if it isn't ready.
     */
    private suspend fun ensureWebSession(context: Context) {
        // Nothing to do while the patient's features are loading or after they failed to load
        val currentPatientContext = WPUser.getCurrentPatientContext()
        // With no patient context or patient the status is null, which doesn't match either case,
        // so the session check still runs.
        val featureLoadStatus = currentPatientContext?.getPatient()?.getFeatureLoadStatus()
        if (featureLoadStatus == IAuthenticationComponentAPI.FeatureLoadStatus.LOADING ||
            featureLoadStatus == IAuthenticationComponentAPI.FeatureLoadStatus.FAILED) {
            return
        }

        // Reload the web session if it isn't ready
        val webSessionReady = WebSessionManager.webSessionIsReady()
        if (!webSessionReady) {
            // Without a user context the session cannot be set up, so the method stops here.
            val userContext = WPUser.getCurrentUserContext() ?: return
            WebSessionManager.setUpSession(context, userContext, WPUser.getCurrentPatientContext())
        }
    }

    /**
     * Stores or updates a list of patients.
     */
    @JvmStatic
    fun storePatients(patients : List<MyChartPatient>) {
        // Updating stored patients
        val newPatients = patients.map { originalPatient ->
            val component = GsonUtil.getGson(originalPatient::class.java)
            // Uses the same JSON round trip as the other conversions, but no current patient is
            // put first and no change broadcast is sent.
            component.fromJson(component.toJson(originalPatient), WPPatient::class.java)
        }
        savePatientData(newPatients)
    }

    /**
     * Replaces the current user's patient list and passes the same list to ContextProvider. Both
     * writes are skipped when no user is logged in.
     */
    private fun savePatientData(patients: List<WPPatient>) {
        // Nothing to update without a current user
        val user = WPUser.getCurrentUser()
        if (user != null) {
            user.setPatientData(patients.toMutableList())
            // Reads WPUser.getCurrentUser() again instead of passing the local user, together with
            // WebServer.currentWebServer.
            ContextProvider.get().updatePatients(WebServer.currentWebServer, WPUser.getCurrentUser(), patients)
        }
    }
}
