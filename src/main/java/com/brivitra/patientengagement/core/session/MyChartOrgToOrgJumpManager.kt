/*
 * Holds at most one pending deep-link URL for an org-to-org jump in companion-object state.
 * tryToJumpToRemoteOrg checks the login-token response and jump arguments, looks up the target org
 * in the phonebook, logs out, and stores a tokenlogin URL through setJumpUri. Launch code later
 * reads it once with hasLaunchUri and getAndClearLaunchUri.
 */
package com.brivitra.patientengagement.core.session

import android.content.Context
import android.net.Uri
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.mychartweb.GetLoginTokenResponse
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.utilities.guard
import com.brivitra.patientengagement.core.utilities.StringUtils
import com.fullstory.FS
import kotlin.jvm.JvmStatic

class MyChartOrgToOrgJumpManager {
    companion object {
        /**
         * Shared by every caller with no synchronization; the last setJumpUri call wins.
         */
        private var autoJumpDeepLinkUrl: String? = null

        @JvmStatic
        fun setJumpUri(deepLinkUrl: String) {
            // Only logs when the host is not tokenlogin (case-insensitive); the URL is still
            // stored on the next line.
            guard(
                Uri.parse(deepLinkUrl).host.equals(
                    "tokenlogin",
                    ignoreCase = true
                )
            )?.let { FS.log_e("MyChart", "setJumpToken: illegal jump uri format send to jump manager") }
            autoJumpDeepLinkUrl = deepLinkUrl
        }

        @JvmStatic
        fun getAndClearLaunchUri(): Uri? {
            var uri: Uri? = null
            // A null or whitespace-only value yields null and is left in place; any other value is
            // parsed and cleared, so a second call returns null.
            if (!StringUtils.isNullOrWhiteSpace(autoJumpDeepLinkUrl)) {
                uri = Uri.parse(autoJumpDeepLinkUrl)
                autoJumpDeepLinkUrl = null
            }
            return uri
        }

        @JvmStatic
        fun hasLaunchUri(): Boolean {
            return !StringUtils.isNullOrWhiteSpace(autoJumpDeepLinkUrl)
        }

        @JvmStatic
        fun tryToJumpToRemoteOrg(
            context: Context,
            data: GetLoginTokenResponse?,
            jumpArgs: MyChartWebArgs?,
            callback: IOrgToOrgCallback
        ) {
            // A null response reports false at once, before any component lookup.
            data ?: run {
                callback.orgToOrgResult(false)
                return
            }
            val ref: IMyChartRefComponentAPI? = ComponentAPIProvider.componentAPIProvider.get(
                ComponentAPIKey.MyChartRef,
                IMyChartRefComponentAPI::class.java
            )
            val application: IApplicationComponentAPI? = ComponentAPIProvider.componentAPIProvider.get(
                ComponentAPIKey.Application,
                IApplicationComponentAPI::class.java
            )
            val jumpUrl = data.redirectURL
            val jumpToken = getJumpToken(jumpUrl)
            val allowOrgJump = jumpArgs != null
            val hasRef = ref != null
            val hasApp = application != null
            // True when isBrandedApp is false or null; since hasApp is also required, the jump
            // goes ahead only if the app is not branded.
            val usingOrchard = application?.isBrandedApp != true
            val enterpriseJump = data.doesSupportMobileTokenJump()
            val isHandleEpicHttp = jumpArgs?.mode == "handleepichttp"
            var isHomePageJump = false
            jumpArgs?.parameters?.let { parameters ->
                for (parameter in parameters) {
                    if (parameter.name == "epichttp" && parameter.value.startsWith("epichttp://home")) {
                        isHomePageJump = true
                        break
                    }
                }
            }
            // If guard returns non-null for any of these eight conditions, the callback gets false
            // and nothing is loaded.
            guard(
                allowOrgJump, hasRef, hasApp, usingOrchard, enterpriseJump, isHandleEpicHttp, isHomePageJump,
                !StringUtils.isNullOrWhiteSpace(jumpToken)
            )?.let {
                callback.orgToOrgResult(false)
                return
            }
            // The rest runs in the phonebook callback, so the result is reported only after the
            // entries load.
            ref?.loadAllPhonebookEntries(context) { pbData: List<IPEPhonebookEntry?>? ->
                val appCompAPI: IApplicationComponentAPI? = ComponentAPIProvider.componentAPIProvider.get(
                    ComponentAPIKey.Application,
                    IApplicationComponentAPI::class.java
                )

                // The target org is the first non-null entry whose dxoId equals the response's
                // cELocationId.
                val jumpPb: IPEPhonebookEntry? = pbData?.firstOrNull {
                    it != null && it.dxoId == data.cELocationId
                }

                guard(jumpPb != null, appCompAPI != null)?.let {
                    callback.orgToOrgResult(false)
                    return@loadAllPhonebookEntries
                }

                // Logs out while keeping Orchard and MyChartRef data, before the jump URI is
                // stored.
                appCompAPI?.logout(context, null, clearOrch = false, clearMychartRef = false)
                setJumpUri("epichttp://tokenlogin?oauthtoken=${Uri.encode(jumpToken)}&orgid=${jumpPb?.orgId}")
                callback.orgToOrgResult(true)
            }
        }

        /**
         * Returns the token query parameter, or null when it is absent.
         */
        private fun getJumpToken(urlString: String) = Uri.parse(urlString).getQueryParameter("token")
    }
}
