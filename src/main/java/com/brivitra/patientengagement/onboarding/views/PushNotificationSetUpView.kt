/*
 * Shows the mid-login push notification setup step as a Compose screen whose continue button leads
 * to nextStep. On API 33 and up it first asks for the notification permission. On older versions
 * it goes straight on. The permission callback toggles the loading indicator shown before the
 * request and then also calls nextStep, so the step completes whether or not the user grants the
 * permission. nextStep marks the step as viewed, sends a local broadcast, returns result code
 * 10000 and closes the activity.
 */
package com.brivitra.patientengagement.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.platform.LocalContext
import com.brivitra.patientengagement.core.compat.getSerializableExtraCompat
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.permissions.PermissionGroup
import com.brivitra.patientengagement.core.permissions.PermissionUtil
import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.session.IPEOrganization
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.onboarding.R
import com.brivitra.patientengagement.onboarding.util.LoadingIndicatorBroadcasts

class PushNotificationSetUpView : CoreActivity() {
    private val myChartRefApi = ComponentAPIProvider.get(
        ComponentAPIKey.MyChartRef,
        IMyChartRefComponentAPI::class.java
    )
    private val organization: IPEOrganization? = ContextProvider.get().context?.organization
    private var progressDots: List<Int>? = null
    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, which registerForActivityResult requires. The callback receives a map from each
     * requested permission to whether it was granted.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is unchecked, and the value stays null when the extra is absent.
        progressDots =
            intent.getSerializableExtraCompat("IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS", java.io.Serializable::class.java) as List<Int>?
        setContent {
            Surface(modifier = Modifier.fillMaxSize()) {
                setUpComposeView()
            }
        }
    }

    @Composable
    private fun setUpComposeView() {
        val context = LocalContext.current

        // The step ID is the ordinal of SELF_SUBMITTED_PUSH_NOTIFICATIONS_SETUP, so reordering
        // that enum changes the ID this screen reports.
        OnboardingWorkflowStepView(
            details = IOnboardingComponentAPI.OnboardingDetails(
                onboardingStepID = IOnboardingComponentAPI.MidLoginOnboardingStep.SELF_SUBMITTED_PUSH_NOTIFICATIONS_SETUP.ordinal,
                headerTitle = context.getString(R.string.wp_onboarding_notifications),
                headerImage = R.drawable.phone_with_bell,
                bodyCaption = context.getString(R.string.wp_onboarding_notifications_title),
                bodyContent = context.getString(R.string.wp_onboarding_notifications_content),
                positiveButtonText = context.getString(R.string.wp_core_generic_continue),
                positiveButtonAction = { requestPermissionIfNeeded(context) },
                showProgressIndicator = true,
                onboardingType = IOnboardingComponentAPI.OnboardingType.MIDLOGIN_ONBOARDING,
                onboardingSteps = arrayListOf(0,1,2),
            )
        )
    }

    private fun requestPermissionIfNeeded(context: Context) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions this
        // action requests nothing and goes straight to nextStep.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Show loading indicator and request permission
            requestNotificationPermission(context)
        } else {
            nextStep()
        }
    }

    private fun requestNotificationPermission(context: Context) {
        // The indicator is shown before the system dialog appears. onPermissionResult toggles it
        // once the launcher returns.
        LoadingIndicatorBroadcasts.showLoadingIndicator(context)
        // The outcome arrives asynchronously through permissionLauncher in onPermissionResult, not
        // as a return value here.
        PermissionUtil.requestPermission(this,PermissionGroup.NOTIFICATION,permissionLauncher)
    }

    private fun nextStep() {
        // Let MyChartRef know the user has gone through this process
        myChartRefApi?.setNotificationsOnboardingViewed()

        // Let other components know push notification setup is complete
        val pushNotificationSetupCompleteIntent =
            Intent("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_PUSH_NOTIFICATION_SETUP_COMPLETE")
        BroadcastManager.sendLocalBroadcast(this, pushNotificationSetupCompleteIntent)
        // Sends result code 10000 and the activity's own launch intent back to the caller before
        // the activity closes.
        setResult(10000,intent)
        finish()
    }

    /**
     * The grant map is not inspected, so a denial and a grant take the same path into nextStep.
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        LoadingIndicatorBroadcasts.toggleLoadingIndicator(this)
        nextStep()
    }
}
