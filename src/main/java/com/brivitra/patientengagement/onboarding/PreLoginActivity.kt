/*
 * Runs the pre-login onboarding as a horizontal pager of steps: welcome/EULA, notifications,
 * location and organization selection. The step list is built once, according to which steps the
 * user has not yet completed and whether an org-select deep link is pending. Each page's button
 * leads to a permission request, EULA acceptance or org selection, and each of these ends in
 * goToNextPage. goToNextPage either scrolls the pager or calls finishOnboarding, which runs once
 * and closes the activity. The pager state, coroutine scope and context are captured during
 * composition, so every navigation call depends on preLoginPager having been composed first.
 */
package com.brivitra.patientengagement.onboarding

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IDeepLinkComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.permissions.PermissionGroup
import com.brivitra.patientengagement.core.permissions.PermissionUtil
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.onboarding.util.LoadingIndicatorBroadcasts
import com.brivitra.patientengagement.onboarding.views.WelcomeView
import com.brivitra.patientengagement.onboarding.views.OnboardingWorkflowStepView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An activity for launching the enabled steps in the prelogin onboarding workflow
 */
class PreLoginActivity : CoreActivity() {

    /**
     * Guards finishOnboarding so that its broadcast, finish and deep-link steps run at most once,
     * even if several navigation paths reach it.
     */
    private var finished = false
    /**
     * Read once in onCreate. When true, the org-selection page is left out, navigation finishes
     * one page early, and the deep link is executed when onboarding finishes.
     */
    private var pendingOrgSelectDeeplink = false
    /**
     * Set only when the deep-link flag is true, and passed unchanged to executeOrgSelectDeeplink.
     */
    private var orgSelectOrgId: String? = null
    /**
     * Resolved once when the activity is constructed. If it is null, every step that depends on it
     * is treated as not yet done.
     */
    private val myChartRefApi =
        ComponentAPIProvider.get<IMyChartRefComponentAPI>(ComponentAPIKey.MyChartRef)
    /**
     * Assigned inside setContent, so it must not be read before the first composition.
     */
    private lateinit var pages: ArrayList<IOnboardingComponentAPI.PreLoginOnboardingStep>
    private lateinit var preLoginProgressDots: List<IOnboardingComponentAPI.PreLoginOnboardingStep>
    /**
     * These three are assigned in preLoginPager during composition. goToNextPage and
     * finishOnboarding read them, and reading them before the pager has been composed throws.
     */
    private lateinit var pagerContext: Context
    private lateinit var pagerState: PagerState
    private lateinit var coroutineScope: CoroutineScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingOrgSelectDeeplink =
            intent.getBooleanExtra("PendingOrgSelectDeeplink", false)
        // The org id extra is read only when the deep-link flag is true; otherwise it stays null.
        if (pendingOrgSelectDeeplink) {
            orgSelectOrgId =
                intent.getStringExtra("IAuthenticationComponentAPI#EXTRA_ORG_SELECT_ORG_ID")
        }

        setContent {
            // rememberSaveable keeps the built list across recomposition and saved-state restore,
            // so the step set does not change mid-flow even after the user completes steps.
            pages = rememberSaveable { getPreLoginSteps() }
            // Progress dots cover every step except WELCOME. Each step's ordinal is passed as a
            // progress item.
            preLoginProgressDots = pages.filter { it != IOnboardingComponentAPI.PreLoginOnboardingStep.WELCOME }
            Surface(modifier = Modifier.fillMaxWidth()) {
                preLoginPager()
            }
        }
    }

    /**
     * @return The relevant steps for this workflow
     */
    private fun getPreLoginSteps(): ArrayList<IOnboardingComponentAPI.PreLoginOnboardingStep> {
        return buildPreLoginSteps()
    }

    /**
     * @return The number of steps included in the flow
     */
    private fun getPageCount(): Int {
        return pages.size
    }

    /**
     * Build a list for the steps enabled in this prelogin workflow execution
     *
     * @return An ArrayList of PreLoginOnboardingSteps
     */
    private fun buildPreLoginSteps(): ArrayList<IOnboardingComponentAPI.PreLoginOnboardingStep> {
        val applicationComponentApi = ComponentAPIProvider.get<IApplicationComponentAPI>(ComponentAPIKey.Application)
        val enabledSteps = ArrayList<IOnboardingComponentAPI.PreLoginOnboardingStep>()
        // A null API makes each of these comparisons true, so all three steps are added when the
        // API is unavailable.
        if (myChartRefApi?.getEulaAccepted(this) != true) {
            enabledSteps.add(IOnboardingComponentAPI.PreLoginOnboardingStep.WELCOME)
        }
        if (myChartRefApi?.hasUserViewedNotificationsOnboarding() != true) {
            enabledSteps.add(IOnboardingComponentAPI.PreLoginOnboardingStep.NOTIFICATIONS)
        }
        if (myChartRefApi?.hasUserViewedLocationOnboarding() != true) {
            enabledSteps.add(IOnboardingComponentAPI.PreLoginOnboardingStep.LOCATION)
        }
        // Org selection needs a non-null application API that reports false, and no pending deep
        // link. A null API leaves the step out.
        if (applicationComponentApi?.isEpicSubmittedApp() == false && !pendingOrgSelectDeeplink) {
            enabledSteps.add(IOnboardingComponentAPI.PreLoginOnboardingStep.ORG_SELECTION)
        }
        return enabledSteps
    }

    /**
     * Pager holding the pages for the steps of this workflow
     */
    @Composable
    fun preLoginPager() {
        // The page-count lambda reads pages, so the pager always has exactly one page per built
        // step.
        pagerState = rememberPagerState { getPageCount() }
        pagerContext = LocalContext.current
        coroutineScope = rememberCoroutineScope()

        // Page index maps directly to the step at the same index in pages.
        HorizontalPager(
            state = pagerState
        ) { pageNumber ->
            getPageForPager(pages[pageNumber])
        }
    }

    /**
     * Launchers are registered as field initializers, which run during construction. Registration
     * must happen before the activity is started.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionResult -> onNotificationPermissionResult(permissionResult) }

    private val locationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionResult -> onLocationPermissionResult(permissionResult) }

    /**
     * The action to perform from the permission result.
     *
     * @param permissionResult Location permission result
     */
    private fun onLocationPermissionResult(permissionResult: Map<String, Boolean?>?) {
        // The permission grant or denial result is not inspected. Either outcome marks the step
        // viewed and advances the pager.
        LoadingIndicatorBroadcasts.toggleLoadingIndicator(this)
        myChartRefApi?.setLocationOnboardingViewed()
        goToNextPage()
    }

    /**
     * The action to perform from the permission result.
     *
     * @param permissionResult Notification permission result
     */
    private fun onNotificationPermissionResult(permissionResult: Map<String, Boolean?>?) {
        LoadingIndicatorBroadcasts.toggleLoadingIndicator(this)
        myChartRefApi?.setNotificationsOnboardingViewed()
        goToNextPage()
    }

    /**
     * Advance to the next page in the pager or finish the workflow
     */
    private fun goToNextPage() {
        val deepLinkApi = ComponentAPIProvider.get<IDeepLinkComponentAPI>(ComponentAPIKey.DeepLinkManager)
        // Scrolls only if a next page exists; on the last page it finishes. Example: for four
        // pages while on index 2, 3 < 4 so the pager can advance. Because 2 + 2 >= 4, the next
        // page is the final one, and when it is org selection it is skipped if a deep link is
        // pending or a pre-login org id is cached.
        if (pagerState.currentPage + 1 < pagerState.pageCount) {
            if (pagerState.currentPage + 2 >= pagerState.pageCount &&
                pages.last() == IOnboardingComponentAPI.PreLoginOnboardingStep.ORG_SELECTION) {
                if (pendingOrgSelectDeeplink) {
                    finishOnboarding()
                    return
                }
                // A null deep-link API yields a null id, which counts as blank, so the final page
                // is not skipped on this account.
                if (!deepLinkApi?.getOrgIdCachePreLogin().isNullOrBlank()) {
                    finishOnboarding()
                    return
                }
            }
            // The scroll is animated in the composition's coroutine scope. The target index is
            // computed when the coroutine runs.
            coroutineScope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
            LoadingIndicatorBroadcasts.toggleLoadingIndicator(this)
        } else {
            finishOnboarding()
        }
    }

    /**
     * Get the onboarding content to display for each step in the pager
     *
     * @param step Prelogin step being viewing from within the onboarding pager
     */
    @Composable
    fun getPageForPager(step: IOnboardingComponentAPI.PreLoginOnboardingStep?) {
        // A null step, or any step not listed here, renders an empty full-width spacer.
        when (step) {
            IOnboardingComponentAPI.PreLoginOnboardingStep.WELCOME -> {
                WelcomeView(
                    null,
                    positiveButtonListener = {
                        acceptEulaAndContinue()
                    }
                )
            }
            IOnboardingComponentAPI.PreLoginOnboardingStep.NOTIFICATIONS -> {
                notificationsView()
            }
            IOnboardingComponentAPI.PreLoginOnboardingStep.LOCATION -> {
                locationView()
            }
            IOnboardingComponentAPI.PreLoginOnboardingStep.ORG_SELECTION -> {
                orgSelectionView()
            }
            else -> {
                Spacer(
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    /**
     * Builder for the notification content of the pager
     */
    @Composable
    fun notificationsView() {
        val context = LocalContext.current
        // The id and progress items both use enum ordinals, so the renderer can match this page
        // against the progress dots.
        val details: IOnboardingComponentAPI.OnboardingDetails = IOnboardingComponentAPI.OnboardingDetails(
            onboardingStepID = IOnboardingComponentAPI.PreLoginOnboardingStep.NOTIFICATIONS.ordinal,
            headerTitle = context.getString(R.string.wp_onboarding_notifications),
            headerImage = R.drawable.phone_with_bell,
            bodyCaption = context.getString(R.string.wp_onboarding_notifications_title),
            bodyContent = context.getString(R.string.wp_onboarding_notifications_content),
            positiveButtonText = context.getString(R.string.wp_core_generic_continue),
            positiveButtonAction = {
                requestNotificationPermissionBridge(context)
            },
            showProgressIndicator = true,
            onboardingType = IOnboardingComponentAPI.OnboardingType.PRELOGIN_ONBOARDING,
            onboardingSteps = preLoginProgressDots.map { it.ordinal }
        )
        OnboardingWorkflowStepView(details)
    }

    /**
     * Builder for the organization selection content of the pager
     */
    @Composable
    fun orgSelectionView() {
        val context = LocalContext.current
        // The positive button continues to org search and the negative button starts QR scanning.
        // Both use the composition's context.
        val details: IOnboardingComponentAPI.OnboardingDetails = IOnboardingComponentAPI.OnboardingDetails(
            onboardingStepID = IOnboardingComponentAPI.PreLoginOnboardingStep.ORG_SELECTION.ordinal,
            headerTitle = getString(R.string.wp_onboarding_org_select_title),
            headerImage = R.drawable.wp_globe_hospitalbuilding,
            bodyCaption = getString(R.string.wp_onboarding_org_select_body_caption),
            bodyContent = getString(R.string.wp_onboarding_org_select_body_line_1) +
                "\n\n" +
                getString(R.string.wp_onboarding_org_select_body_line_2),
            positiveButtonText = getString(R.string.wp_onboarding_org_select_positive_button_text),
            negativeButtonText = getString(R.string.wp_org_selection_scan_qr_code),
            positiveButtonAction = {
                openOrgSelection(context)
            },
            negativeButtonAction = {
                scanOrgSelectQRCode(context)
            },
            negativeButtonPriority = ButtonPriority.SECONDARY,
            showProgressIndicator = true,
            onboardingType = IOnboardingComponentAPI.OnboardingType.PRELOGIN_ONBOARDING,
            onboardingSteps = preLoginProgressDots.map { it.ordinal }
        )
        OnboardingWorkflowStepView(details)
    }

    /**
     * Builder for the location content of the pager
     */
    @Composable
    fun locationView() {
        val context = LocalContext.current
        val applicationComponentApi = ComponentAPIProvider.get<IApplicationComponentAPI>(ComponentAPIKey.Application)
        // The content string is formatted with the app display name fetched from the application
        // API.
        val details: IOnboardingComponentAPI.OnboardingDetails = IOnboardingComponentAPI.OnboardingDetails(
            onboardingStepID = IOnboardingComponentAPI.PreLoginOnboardingStep.LOCATION.ordinal,
            headerTitle = context.getString(R.string.wp_onboarding_location),
            headerImage = R.drawable.globe_with_pin,
            bodyCaption = context.getString(R.string.wp_onboarding_location_title),
            bodyContent = context.getString(R.string.wp_onboarding_location_content, applicationComponentApi?.getAppDisplayName(context)),
            positiveButtonText = context.getString(R.string.wp_core_generic_continue),
            positiveButtonAction = {
                requestLocationPermissionBridge(context)
            },
            showProgressIndicator = true,
            onboardingType = IOnboardingComponentAPI.OnboardingType.PRELOGIN_ONBOARDING,
            onboardingSteps = preLoginProgressDots.map { it.ordinal }
        )
        OnboardingWorkflowStepView(details)
    }

    /**
     * Accepts our EULA and sets this on MyChartRefComponentAPI
     */
    private fun acceptEula() {
        // Looks up the MyChartRef API again rather than using the field. A null API silently skips
        // recording acceptance.
        val myChartRefApi = ComponentAPIProvider.get<IMyChartRefComponentAPI>(ComponentAPIKey.MyChartRef)
        myChartRefApi?.setEulaAccepted()
    }

    /**
     * Accepts our EULA then advances to the next page
     */
    private fun acceptEulaAndContinue() {
        // Acceptance is recorded before advancing, so acceptance is already stored if finishing or
        // a later rebuild happens.
        acceptEula()
        goToNextPage()
    }

    /**
     * Finish the prelogin onboarding workflow
     */
    private fun finishOnboarding() {
        val applicationComponentApi = ComponentAPIProvider.get<IApplicationComponentAPI>(ComponentAPIKey.Application)
        // If the application API is null, nothing happens and finished stays false, so a later
        // call can still try.
        if (!finished && applicationComponentApi != null) {
            finished = true
            if (applicationComponentApi.isEpicSubmittedApp()) {
                // The completion broadcast is sent only when isEpicSubmittedApp() returns true.
                BroadcastManager.sendLocalBroadcast(this, "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_ONBOARDING_COMPLETE_LAUNCH_PRE_LOGIN_EXTENSIBILITY")
            }
            (pagerContext as? Activity)?.finish()
            // The deep link runs after finish() has been requested. The activity is still passed
            // as the context because finishing does not happen immediately.
            if (pendingOrgSelectDeeplink) {
                val authApi = ComponentAPIProvider.get<IAuthenticationComponentAPI>(ComponentAPIKey.Authentication)
                authApi?.executeOrgSelectDeeplink(this, orgSelectOrgId)
            }
        }
    }

    /**
     * Helper that wraps the call to request the notification permission since this is only requestable
     * for API >= 33
     */
    private fun requestNotificationPermissionBridge(context: Context) {
        // TIRAMISU is API 33. On older versions no permission request is made and the step is
        // completed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission(context)
        } else {
            LoadingIndicatorBroadcasts.showLoadingIndicator(context)
            onNotificationPermissionResult(null)
        }
    }

    /**
     * Helper that wraps the call to request the location permission
     */
    private fun requestLocationPermissionBridge(context: Context) {
        requestLocationPermission(context)
    }

    /**
     * Request location permission
     *
     * @param context The Context
     */
    private fun requestLocationPermission(context: Context) {
        // The indicator is shown here, and the result callback toggles it before goToNextPage
        // toggles it again after scrolling.
        LoadingIndicatorBroadcasts.showLoadingIndicator(context)
        PermissionUtil.requestPermission(this, PermissionGroup.LOCATION, locationPermissionLauncher)
    }

    /**
     * Request notification permission
     *
     * @param context The Context
     */
    private fun requestNotificationPermission(context: Context) {
        LoadingIndicatorBroadcasts.showLoadingIndicator(context)
        PermissionUtil.requestPermission(this, PermissionGroup.NOTIFICATION, notificationPermissionLauncher)
    }

    /**
     * Open org search , starting org selection flow
     *
     * @param context The Context
     */
    private fun openOrgSelection(context: Context) {
        // Advances first, which may finish onboarding if this is the last page or a skip condition
        // holds. Only after that is the org-selection activity started.
        goToNextPage();
        val myChartRefApi = ComponentAPIProvider.get<IMyChartRefComponentAPI>(ComponentAPIKey.MyChartRef)
        if (myChartRefApi != null) {
            val orgSelectionIntent = myChartRefApi.getOrgSelectionIntent(context)
            startActivity(orgSelectionIntent)
        }
    }

    /**
     * Begin QR code scanning for organization selection
     *
     * @param context The Context
     */
    private fun scanOrgSelectQRCode(context: Context) {
        // With a null API, the QR button has no effect.
        val myChartRefApi = ComponentAPIProvider.get<IMyChartRefComponentAPI>(ComponentAPIKey.MyChartRef)
        myChartRefApi?.scanOrgSelectQRCode(context)
    }
}
