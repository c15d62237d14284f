/*
 * Holds the restricted-access session in process-wide state. startSession fills the patient
 * context, user, patient and organization from one authenticate response and phonebook entry.
 * clear drops all of them along with the theme. Only theme can be set from outside; the other
 * fields change only through these two methods, so a session must be started before they are read.
 */
package com.brivitra.patientengagement.authentication.utilities

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse
import com.brivitra.patientengagement.authentication.models.RestrictedAccessOrganization
import com.brivitra.patientengagement.authentication.models.RestrictedAccessPatient
import com.brivitra.patientengagement.authentication.models.RestrictedAccessPatientContext
import com.brivitra.patientengagement.authentication.models.RestrictedAccessUser
import com.brivitra.patientengagement.core.session.IPEPhonebookEntry
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.utilities.StringUtils

object AuthSessionManager {
    var theme: IPETheme? = null
    var patientContext: RestrictedAccessPatientContext? = null
        private set
    var user: RestrictedAccessUser? = null
        private set
    var patient: RestrictedAccessPatient? = null
        private set

    var organization: RestrictedAccessOrganization? = null
        private set

    /**
     * Returns the object itself, giving Java callers a static accessor.
     */
    @JvmStatic
    fun getInstance(): AuthSessionManager {
        return AuthSessionManager
    }

    fun startSession(authenticateResponse: AuthenticateResponse, orgPhonebookEntry: IPEPhonebookEntry) : RestrictedAccessPatientContext? {
        val patientContext = RestrictedAccessPatientContext(orgPhonebookEntry.orgId, authenticateResponse.userData.accountId, authenticateResponse.userData.accountId)
        this.patientContext = patientContext
        // Copy the user data into the restricted-access models through a JSON round trip
        val userData = authenticateResponse.userData
        val userGson = GsonUtil.getGson(userData.javaClass)
        user = userGson.fromJson(userGson.toJson(userData), RestrictedAccessUser::class.java)
        // The ticket timeout comes from the server data rather than from the copied user data.
        user?.ticketTimeout = authenticateResponse.serverData.ticketTimeout
        // The patient is copied from the same user data as the user, so both models draw on one
        // source.
        val patientData = authenticateResponse.userData
        val patientGson = GsonUtil.getGson(patientData.javaClass)
        patient = patientGson.fromJson(patientGson.toJson(patientData), RestrictedAccessPatient::class.java)
        // When unwrap yields null, the home URL falls back to the phonebook entry's URL.
        patient?.homeUrl = StringUtils.unwrap(patient?.homeUrl)  ?: orgPhonebookEntry.url
        organization = RestrictedAccessOrganization(authenticateResponse.userData, orgPhonebookEntry)
        return patientContext
    }

    /**
     * Also drops the theme, which startSession never sets.
     */
    fun clear() {
        patientContext = null
        patient = null
        user = null
        organization = null
        theme = null
    }
}
