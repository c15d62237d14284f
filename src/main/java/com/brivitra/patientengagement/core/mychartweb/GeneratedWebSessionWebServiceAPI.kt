/*
 * Builds the portal requests that either sign a web view into a page or fetch a page's direct URL.
 * The six public methods differ only in the context type they accept, and each forwards to one of
 * two private builders, loginToken or myChartUrl. Each builder joins serviceUrl's address with a
 * form from contextForm plus its own fields, then hands both to WebService with the response class
 * and the context. The context's runtime type decides which server is called and whether patient
 * and encounter identifiers are sent.
 */
package com.brivitra.patientengagement.core.mychartweb

import com.brivitra.patientengagement.core.session.EncounterContext
import com.brivitra.patientengagement.core.session.PatientContext
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.webservice.IWebService
import com.brivitra.patientengagement.core.webservice.WebService
import com.brivitra.patientengagement.core.webservice.annotation.UrlType

/**
 * The web session's web services on the portal server: a login token for a page (the web view's
 * sign-in) and the direct URL of a page, each for the user, a patient or an encounter.
 */
class GeneratedWebSessionWebServiceAPI private constructor() {

    /**
     * Passing an EncounterContext lets contextForm add the encounter's identifier to the form.
     */
    fun getLoginTokenForEncounter(
        encounterContext: EncounterContext, mode: String, parameters: List<Parameter>, accessType: String,
        webServiceName: String, isInXwalkContext: Boolean, organizationGuid: String, isPayviderPayer: Boolean
    ): IWebService<GetLoginTokenResponse> =
        loginToken(encounterContext, mode, parameters, accessType, webServiceName, isInXwalkContext, organizationGuid, isPayviderPayer)

    /**
     * A PatientContext makes serviceUrl target the patient's server and adds the patient
     * identifier to the form.
     */
    fun getLoginTokenForPatient(
        patientContext: PatientContext, mode: String, parameters: List<Parameter>, accessType: String,
        webServiceName: String, isInXwalkContext: Boolean, organizationGuid: String, isPayviderPayer: Boolean
    ): IWebService<GetLoginTokenResponse> =
        loginToken(patientContext, mode, parameters, accessType, webServiceName, isInXwalkContext, organizationGuid, isPayviderPayer)

    /**
     * A plain UserContext sends no patient or encounter and targets the user's own server.
     */
    fun getLoginTokenForNPP(
        userContext: UserContext, mode: String, parameters: List<Parameter>, accessType: String,
        webServiceName: String, isInXwalkContext: Boolean, organizationGuid: String, isPayviderPayer: Boolean
    ): IWebService<GetLoginTokenResponse> =
        loginToken(userContext, mode, parameters, accessType, webServiceName, isInXwalkContext, organizationGuid, isPayviderPayer)

    /**
     * Returns a service typed to GetMyChartUrlResponse. The form carries no login fields such as
     * organizationGuid.
     */
    fun requestMyChartUrlForEncounter(encounterContext: EncounterContext, mode: String, webServiceName: String, accessType: String, parameters: List<Parameter>) =
        myChartUrl(encounterContext, mode, webServiceName, accessType, parameters)

    fun requestMyChartUrlForPatient(patientContext: PatientContext, mode: String, webServiceName: String, accessType: String, parameters: List<Parameter>) =
        myChartUrl(patientContext, mode, webServiceName, accessType, parameters)

    fun requestMyChartUrlForUser(userContext: UserContext, mode: String, webServiceName: String, accessType: String, parameters: List<Parameter>) =
        myChartUrl(userContext, mode, webServiceName, accessType, parameters)

    /**
     * The form is contextForm's entries followed by these five. Map plus keeps the left map's
     * order, and on a duplicate key the right value wins. Page parameters cannot clash with these
     * keys because theirs start with "param.". Booleans are sent as "true" or "false".
     */
    private fun loginToken(
        context: UserContext, mode: String, parameters: List<Parameter>, accessType: String,
        webServiceName: String, isInXwalkContext: Boolean, organizationGuid: String, isPayviderPayer: Boolean
    ): IWebService<GetLoginTokenResponse> =
        WebService(
            serviceUrl(context, "api/getLoginToken"),
            contextForm(context, mode, parameters) + mapOf(
                "accessType" to accessType,
                "webServiceName" to webServiceName,
                "isInXwalkContext" to isInXwalkContext.toString(),
                "organizationGuid" to organizationGuid,
                "isPayviderPayer" to isPayviderPayer.toString()
            ),
            GetLoginTokenResponse::class.java,
            context
        )

    /**
     * Uses the same context form as loginToken but adds only accessType and webServiceName.
     */
    private fun myChartUrl(context: UserContext, mode: String, webServiceName: String, accessType: String, parameters: List<Parameter>): IWebService<GetMyChartUrlResponse> =
        WebService(
            serviceUrl(context, "api/requestMyChartUrl"),
            contextForm(context, mode, parameters) + mapOf("accessType" to accessType, "webServiceName" to webServiceName),
            GetMyChartUrlResponse::class.java,
            context
        )

    /** The web service under the server of the context's person (the patient's, else the user's). */
    private fun serviceUrl(context: UserContext, path: String): String {
        // A PatientContext with a non-null patient picks the patient. A failed cast or a null
        // patient falls back to the context's user.
        val person = (context as? PatientContext)?.patient ?: context.user
        // The path is concatenated directly with no separator added, so the result depends on how
        // the Interconnect URL ends.
        return person.getWebServiceUrl(UrlType.Interconnect) + path
    }

    /** The mode, the page's parameters (prefixed "param."), and the patient and encounter asked for. */
    private fun contextForm(context: UserContext, mode: String, parameters: List<Parameter>): Map<String, String?> {
        // LinkedHashMap keeps insertion order: mode first, then the parameters in list order, then
        // patient and encounter.
        val form = LinkedHashMap<String, String?>()
        form["mode"] = mode
        // A Parameter named "id" with value "7" becomes the entry "param.id" = "7". A repeated
        // name keeps the last value.
        parameters.forEach { form["param." + it.name] = it.value }
        (context as? PatientContext)?.patient?.let { form["patient"] = it.identifier }
        (context as? EncounterContext)?.encounter?.let { form["encounter"] = it.identifier }
        return form
    }

    companion object {
        /**
         * The private constructor leaves this instance, returned by getApi, as the only one.
         */
        private val API = GeneratedWebSessionWebServiceAPI()

        @JvmStatic
        fun getApi(): GeneratedWebSessionWebServiceAPI = API
    }
}
