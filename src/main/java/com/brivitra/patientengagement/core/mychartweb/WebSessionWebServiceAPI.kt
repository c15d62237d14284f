/*
 * Builds the web service calls that get a login token or a MyChart URL for a connected user. The
 * request is chosen by whether the args carry an encounter, a patient or neither. Each builder
 * copies the caller's parameters, appends version and language values and hands them to the
 * generated API. The Async variants run a builder on the IO dispatcher and suspend until its
 * completion or error callback fires, returning null for a missing user or any error.
 */
package com.brivitra.patientengagement.core.mychartweb

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.webservice.IWebService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object WebSessionWebServiceAPI {
    /**
     * Generated API instance fetched once, when the object is first used, and shared by every
     * call.
     */
    private val api = GeneratedWebSessionWebServiceAPI.getApi()
    /**
     * The raw value is sent as the access type string; getLoginToken picks one from its flags,
     * while requestMyChartUrl always sends MobileJump.
     */
    private enum class LoginTokenAccessType(val rawValue: String) {
        Standard("7"),
        FullSite("4"),
        MobileJump("2")
    }

    private const val GENERIC_MO_VIEW_VERSION = "GenericMOViewVersion"
    private const val SAML_SESSION_TOKEN = "samltoken"
    private const val LANG_KEY = "lang"

    @JvmStatic
    @JvmOverloads
    fun getLoginToken(
        args: MyChartWebArgs,
        peOrganization:PEOrganizationInfo? = null,
        useH2GMYChartFullSiteAccessToken: Boolean = false,
        usePinchToZoomTokenType: Boolean = false
    ): IWebService<GetLoginTokenResponse>? {
        args.userContext.user ?: return null // We need a connected user to perform this API
        // Copied into a new mutable list so the additions below never change the caller's list;
        // null parameters start an empty list.
        val parameters = args.parameters?.toMutableList() ?: mutableListOf()
        parameters.add(Parameter(GENERIC_MO_VIEW_VERSION, "11.3.3"))
        // The SAML token parameter is added only when the authentication component is registered
        // and has a non-null token.
        ComponentAPIProvider.get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)
            ?.samlToken?.let {
                parameters.add(Parameter(SAML_SESSION_TOKEN, it))
            }
        parameters.add(Parameter(LANG_KEY, args.userContext.user?.commandLocaleString ?: ""))
        // The full-site flag wins over the pinch-to-zoom flag: with both true the type is
        // FullSite, with only pinch-to-zoom it is Standard, and with neither it is MobileJump.
        val accessType = if (useH2GMYChartFullSiteAccessToken)
            LoginTokenAccessType.FullSite
        else if (usePinchToZoomTokenType)
            LoginTokenAccessType.Standard
        else
            LoginTokenAccessType.MobileJump

        // Missing organization data falls back to an empty website name, false flags and an empty
        // GUID rather than failing.
        val webServiceName = args.userContext.organization?.websiteName?:""
        val isInXwalkContext = peOrganization?.isExternal ?: false
        val organizationGuid = peOrganization?.organizationID ?: ""
        val isPayviderPayer = peOrganization?.isPayviderPayer ?: false
        // Encounter context takes precedence over patient context; only when both are null is the
        // request made for the user context.
        return when {
            args.encounterContext != null ->
                api.getLoginTokenForEncounter(
                    args.encounterContext,
                    args.mode,
                    parameters,
                    accessType.rawValue,
                    webServiceName,
                    isInXwalkContext,
                    organizationGuid,
                    isPayviderPayer
                )
            args.patientContext != null ->
                api.getLoginTokenForPatient(
                    args.patientContext,
                    args.mode,
                    parameters,
                    accessType.rawValue,
                    webServiceName,
                    isInXwalkContext,
                    organizationGuid,
                    isPayviderPayer
                )
            else ->
                api.getLoginTokenForNPP(
                    args.userContext,
                    args.mode,
                    parameters,
                    accessType.rawValue,
                    webServiceName,
                    isInXwalkContext,
                    organizationGuid,
                    isPayviderPayer
                )
        }.apply {
            setIsThreaded(true)
        }
    }

    @JvmStatic
    suspend fun getLoginTokenAsync(
        args: MyChartWebArgs,
        peOrganization:PEOrganizationInfo? = null,
        useH2GMYChartFullSiteAccessToken: Boolean = false,
        usePinchToZoomTokenType: Boolean = false
    ): GetLoginTokenResponse? =
        withContext(Dispatchers.IO) {
            // Returns null without any network call when getLoginToken finds no connected user.
            val webService = getLoginToken(args, peOrganization, useH2GMYChartFullSiteAccessToken, usePinchToZoomTokenType) ?: return@withContext null
            webService.setTimeout(3000)
            // Bridges the callback API to the coroutine: a completed response resumes with that
            // response, and any error resumes with null, dropping the throwable.
            suspendCoroutine<GetLoginTokenResponse?> { continuation ->
                webService.setCompleteListener { peWebResponse ->
                    continuation.resume(peWebResponse)
                }.setErrorListener { t ->
                    continuation.resume(null)
                }
                    .run()
            }
        }

    @JvmStatic
    fun requestMyChartUrl(
        args: MyChartWebArgs
    ): IWebService<GetMyChartUrlResponse>? {
        args.userContext.user ?: return null // We need a connected user to perform this API
        // Unlike getLoginToken, no SAML token or organization values are sent, and the service is
        // not marked threaded.
        val parameters = args.parameters?.toMutableList() ?: mutableListOf()
        parameters.add(Parameter(GENERIC_MO_VIEW_VERSION, "11.3.3"))
        parameters.add(Parameter(LANG_KEY, args.userContext.user?.commandLocaleString ?: ""))
        val accessType = LoginTokenAccessType.MobileJump
        val webServiceName = args.userContext.organization?.websiteName?:""
        // Same precedence as getLoginToken: encounter, then patient, then the user context.
        return when {
            args.encounterContext != null ->
                api.requestMyChartUrlForEncounter(args.encounterContext, args.mode, webServiceName, accessType.rawValue, parameters)
            args.patientContext != null ->
                api.requestMyChartUrlForPatient(args.patientContext, args.mode, webServiceName, accessType.rawValue, parameters)
            else ->
                api.requestMyChartUrlForUser(args.userContext, args.mode, webServiceName, accessType.rawValue, parameters)
        }
    }

    @JvmStatic
    suspend fun requestMyChartUrlAsync(args: MyChartWebArgs): GetMyChartUrlResponse? =
        withContext(Dispatchers.IO) {
            val webService = requestMyChartUrl(args) ?: return@withContext null
            webService.setTimeout(3000)
            // Errors resume with null, so callers cannot tell a failure from a missing user.
            suspendCoroutine<GetMyChartUrlResponse?> { continuation ->
                webService.setCompleteListener { peWebResponse ->
                    continuation.resume(peWebResponse)
                }.setErrorListener { t ->
                    continuation.resume(null)
                }
                    .run()
            }
        }
}
