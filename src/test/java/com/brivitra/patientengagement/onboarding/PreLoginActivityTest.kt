package com.brivitra.patientengagement.onboarding

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import epic.mychart.android.library.api.classes.WPAPIPrelogin
import epic.mychart.android.library.api.classes.linkTo
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity
import java.time.Duration
import org.galmero.physicianfinder.AppProcess
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreLoginActivityTest {
    private fun tap(activity: Activity, text: String) {
        fun find(view: View): List<CoreButton> = when {
            view is CoreButton && view.text == text -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        settle { find(activity.window.decorView).isNotEmpty() }
        // The pager keeps a page that it has scrolled away from (the button tapped there) composed, its button in
        // place: the newest page's button is the last.
        (find(activity.window.decorView).lastOrNull() ?: throw AssertionError("No button '$text'")).performClick()
    }

    @After
    fun tearDown() = WebServer.setSelectedServer(null)

    /**
     * An organization-selection link in a pre-login page (the sign-up page here), on a device that has not been
     * through the pre-login onboarding: the onboarding opens. Its welcome (the terms) and notifications pages are
     * answered, the permission allowed.
     */
    private fun onboardingFromALink(link: String): Activity {
        AppProcess.start()
        val prelogin = AppProcess.open(openedByALink(link))
        assertEquals(PreLoginActivity::class.java, prelogin.javaClass)

        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tap(prelogin, prelogin.getString(R.string.wp_onboarding_accept))
        settle { refApi.getEulaAccepted(prelogin) }
        assertTrue(refApi.getEulaAccepted(prelogin))
        nextPage(prelogin, R.string.wp_core_generic_continue)
        settle { refApi.hasUserViewedNotificationsOnboarding() }
        assertTrue(refApi.hasUserViewedNotificationsOnboarding())
        return prelogin
    }

    /** What an organization-selection link in a pre-login page (the sign-up page here) opens. */
    private fun openedByALink(link: String): Intent {
        val page = AppProcess.open(WPAPIPrelogin.makeSignUpIntent(ApplicationProvider.getApplicationContext())!!)
        val webView = page.findViewById<WebView>(epic.mychart.android.library.R.id.wp_webview)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, linkTo(link)))
        return shadowOf(page).nextStartedActivity
    }

    private val refApi get() = ComponentAPIProvider.get<IMyChartRefComponentAPI>(ComponentAPIKey.MyChartRef)!!

    /** Once the pager has scrolled to the next page, its button. */
    private fun nextPage(prelogin: Activity, button: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(prelogin, prelogin.getString(button))
    }

    /** Once the onboarding has been seen, the link opens organization selection at once. */
    @Test
    fun onAnOnboardedDeviceALinkToOrganizationSelectionOpensIt() {
        AppProcess.start()
        refApi.setNotificationsOnboardingViewed()
        refApi.setLocationOnboardingViewed()
        assertEquals(OrgSelectionActivity::class.java.name, openedByALink("epichttp://orgselect").component?.className)
    }

    /** A link that names its organization: the onboarding, which leaves out organization selection, ends in the app's sign-in. */
    @Test
    fun aLinkToAnOrganizationLeadsThroughTheOnboardingToTheAppsSignIn() {
        val prelogin = onboardingFromALink("epichttp://orgselect?orgid=GALMERO")
        // The last page: location.
        nextPage(prelogin, R.string.wp_core_generic_continue)
        settle { refApi.hasUserViewedLocationOnboarding() }
        assertTrue(refApi.hasUserViewedLocationOnboarding())
        settle { prelogin.isFinishing }
        assertTrue(prelogin.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(prelogin).nextStartedActivity?.component?.className)
    }

    @Test
    fun aLinkToOrganizationSelectionLeadsThroughTheOnboardingToTheChosenOrganizationsSignIn() {
        val prelogin = onboardingFromALink("epichttp://orgselect")
        nextPage(prelogin, R.string.wp_core_generic_continue)
        settle { refApi.hasUserViewedLocationOnboarding() }
        assertTrue(refApi.hasUserViewedLocationOnboarding())
        // The last page: organization selection.
        nextPage(prelogin, R.string.wp_onboarding_org_select_positive_button_text)
        settle { shadowOf(prelogin).peekNextStartedActivity() != null }
        assertTrue(prelogin.isFinishing)

        // The app is set up for one organization: the one listed.
        val orgSelection = AppProcess.open(shadowOf(prelogin).nextStartedActivity)
        val state = OrgSelectionActivity.state
        settle { !state.isLoading.value && state.organizations.isNotEmpty() }
        state.searchText.value = state.organizations.single().getOrganizationName()
        settle { state.searchResults.isNotEmpty() }
        state.select(state.searchResults.first())
        tap(orgSelection, "Add organizations (1)")

        assertEquals(MainActivity::class.java.name, shadowOf(orgSelection).nextStartedActivity.component?.className)
        assertEquals(state.organizations.single().orgId, WebServer.currentServer.orgId)
    }
}
