package com.brivitra.patientengagement.onboarding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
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
        fun find(view: View): CoreButton? = when {
            view is CoreButton && view.text == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        settle { find(activity.window.decorView) != null }
        (find(activity.window.decorView) ?: throw AssertionError("No button '$text'")).performClick()
    }

    @After
    fun tearDown() = WebServer.setSelectedServer(null)

    @Test
    fun theTermsAcceptedTheOrganizationChosenLeadsToTheAppsSignInAtIt() {
        val app = AppProcess.start()
        val refApi = ComponentAPIProvider.get<IMyChartRefComponentAPI>(ComponentAPIKey.MyChartRef)!!
        // The notification and location pages ask the device for permissions: seen already here.
        refApi.setNotificationsOnboardingViewed()
        refApi.setLocationOnboardingViewed()
        val onboarding = ComponentAPIProvider.get<IOnboardingComponentAPI>(ComponentAPIKey.Onboarding)!!
        val prelogin = AppProcess.open(onboarding.getPreLoginActivityIntent(app))

        tap(prelogin, prelogin.getString(R.string.wp_onboarding_accept))
        settle { refApi.getEulaAccepted(app) }
        assertTrue(refApi.getEulaAccepted(app))
        // The pager scrolls to the organization selection page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(prelogin, prelogin.getString(R.string.wp_onboarding_org_select_positive_button_text))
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
