/*
 * Shows either the bundled EULA or the privacy policy page on a Compose screen and reports the
 * user's choice back to the launching activity. The USE_PRIVACY_URL extra picks which document to
 * show and switches ShowLegalContents to acknowledge-only mode. Each button callback sets a result
 * code and finishes the activity. Only EULA acceptance is also recorded, through the MyChartRef
 * component API.
 */
package com.brivitra.patientengagement.onboarding.views

import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils.addEdgeToEdgePadding

import androidx.activity.compose.setContent

internal class OnboardingEulaContentsView : CoreActivity() {
    private var usePrivacyUrl = false

    /**
     * This lookup can yield null, and privacyUrl is then null as well.
     */
    private val applicationComponentApi = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarsUtils.applyThemeToSystemBars(this)
        // Defaults to false, so a launch without the extra shows the EULA.
        usePrivacyUrl = intent.extras?.getBoolean("USE_PRIVACY_URL") ?: false
        val privacyUrl = applicationComponentApi?.privacyPolicyURL
        val eulaUrl = "file:///android_asset/" + getEulaFileName(this) + ".html"

        setContent {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .addEdgeToEdgePadding(), color = MaterialTheme.colors.background
            ) {
                val url = if (usePrivacyUrl) privacyUrl else eulaUrl
                ShowLegalContents(
                    isAcknowledgeOnly = usePrivacyUrl,
                    url = url,
                    onAcceptClick = ::acceptEULAFromContentView,
                    onAcknowledgeClick = ::acceptPrivacyPolicyFromContentView,
                    onReturnClick = ::returnFromEULAOrPrivacyPolicy
                )
            }
        }
    }

    /** Records the EULA as accepted with the portal app and goes back to the caller. */
    private fun acceptEULAFromContentView(context: Context) {
        ComponentAPIProvider.get<IMyChartRefComponentAPI>(ComponentAPIKey.MyChartRef)?.setEulaAccepted()
        // Sent even when the MyChartRef component is missing and nothing was recorded.
        setResult(RESULT_OK)
        finish()
    }

    /** The privacy policy is only acknowledged: nothing is recorded. */
    private fun acceptPrivacyPolicyFromContentView(context: Context) {
        setResult(RESULT_OK)
        finish()
    }

    private fun returnFromEULAOrPrivacyPolicy(context: Context) {
        // RESULT_CANCELED lets the caller tell a plain return apart from accept or acknowledge.
        setResult(RESULT_CANCELED)
        finish()
    }
}
