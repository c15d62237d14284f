/*
 * Loads the phonebook into the shared companion state and draws the organization selection screen
 * from that state. onCreate first clears earlier searches and choices and marks the state as
 * loading. It then asks PhonebookManager for the phonebook, and both the success and the error
 * callback end in setOrganizations, which clears the loading flags. The Compose tree reads the
 * same companion state, so the header, content, button, location sheet and loading overlay redraw
 * as its values change. Location and preference actions come back into this activity as method
 * references passed to the views.
 */
package epic.mychart.android.library.prelogin.organizationSelection

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.brivitra.patientengagement.core.component.util.getAuthenticationApi
import com.brivitra.patientengagement.core.component.util.getRefApi
import com.brivitra.patientengagement.core.session.IPETheme
import epic.mychart.android.library.customactivities.MyChartActivity
import epic.mychart.android.library.customobjects.DeviceListData
import epic.mychart.android.library.customobjects.ServerErrorInfo
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.prelogin.organizationSelection.views.LoadingView
import epic.mychart.android.library.prelogin.organizationSelection.views.OrgSelectionButtonView
import epic.mychart.android.library.prelogin.organizationSelection.views.OrgSelectionContentView
import epic.mychart.android.library.prelogin.organizationSelection.views.OrgSelectionHeaderView
import epic.mychart.android.library.prelogin.organizationSelection.views.OrgSelectionLocationFiltersView
import epic.mychart.android.library.prelogin.phonebook.PhonebookManager
import java.util.Locale

/**
 * Choose an organization: search the phonebook's organizations by name, filter them by location,
 * pick them and sign in to the first one picked.
 */
class OrgSelectionActivity : MyChartActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state lives in the companion object and outlives this activity, so earlier searches,
        // choices and filters are cleared here. The organizations stay until the phonebook
        // arrives.
        state.reset()
        // needsReload makes the content view show its spinner instead of results from an old
        // phonebook.
        state.startLoading()
        PhonebookManager.getPhonebook(this, object : PhonebookManager.PhonebookCallback {
            override fun onGetPhonebook(phonebook: DeviceListData<WebServer>, isCachedVersion: Boolean, isNewRequest: Boolean) {
                state.setOrganizations(phonebook.objectList, deviceCountry)
            }

            override fun onError(e: ServerErrorInfo) {
                // An error still clears the loading flags, and with no organizations the location
                // filter offers only the device country.
                state.setOrganizations(emptyList(), deviceCountry)
            }
        })
        setContent {
            // The header's location button asks for the location sheet.
            LaunchedEffect(state.locationRequested.value) {
                // The effect also runs while the value is false, both at first and after the
                // request is cleared, so this guard keeps those runs from opening the sheet.
                if (state.locationRequested.value) {
                    state.isLocationSheetVisible.value = true
                    state.locationRequested.value = false
                }
            }
            Box(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxSize()) {
                    OrgSelectionHeaderView(launchPrefsOnClick = ::openAppPreferences)
                    Box(Modifier.weight(1f)) {
                        OrgSelectionContentView(nearbyOrgsOnClick = ::showNearbyOrgs)
                    }
                    OrgSelectionButtonView()
                }
                if (state.isLocationSheetVisible.value) {
                    Box(Modifier.fillMaxSize().background(Color.White)) {
                        OrgSelectionLocationFiltersView(nearbyOrgsOnClick = ::showNearbyOrgs)
                    }
                }
                if (state.isLoading.value) {
                    LoadingView()
                }
            }
        }
    }

    /**
     * This is read on each access. For example, a default locale of en_US gives "United States",
     * which is compared by exact string with the phonebook's country names.
     */
    private val deviceCountry: String
        get() = Locale.getDefault().displayCountry

    /** The organizations of the device's own country. */
    private fun showNearbyOrgs() {
        // Does nothing when no offered location has exactly that name, such as before the
        // phonebook has loaded.
        state.locationOptions.locations.firstOrNull { it.name == deviceCountry }?.let { state.applyLocation(it) }
    }

    private fun openAppPreferences() {
        getRefApi()?.let { startActivity(it.getAppPreferencesIntent(this)) }
    }

    companion object {
        @JvmStatic
        val state = OrgSelectionState()

        val theme: IPETheme
            get() = WebServer.currentServer.getTheme()

        /** Signs in to the organization chosen; this screen closes. */
        @JvmStatic
        fun openOrgSelectDeeplink(context: Context, orgId: String) {
            // The screen closes even when no authentication API is returned, and only when the
            // context is an Activity.
            getAuthenticationApi()?.executeOrgSelectDeeplink(context, orgId)
            (context as? Activity)?.finish()
        }
    }
}
