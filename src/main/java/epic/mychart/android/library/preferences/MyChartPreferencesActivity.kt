/*
 * Shows the build preferences screen as a Compose layout. On creation it may first reapply the
 * locale, then sets up a scaffold with a top bar and a MyChartPreferencesView. That view is filled
 * with the preference groups that loadPreferences chooses from the application component's build
 * flag.
 */
package epic.mychart.android.library.preferences

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.core.view.ViewCompat
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.compose.bar.CoreTopBar
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.utilities.LocaleUtil

/**
 * The top bar shows this activity's own title, read through getTitle().
 */
class MyChartPreferencesActivity : CoreActivity() {

    companion object {
        // Internal builds show the testing sections, all others the main sections
        private fun loadPreferences(): List<PreferenceGroup> {
            // The lookup can return null; a missing application component counts as a non-internal
            // build, so the check falls through to the main sections.
            val appComponent = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)
            val isInternalBuild = appComponent != null && appComponent.isInternalBuild
            return if (isInternalBuild) {
                PreferenceSections.getTestingSections()
            } else {
                PreferenceSections.getMainSections()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The locale switch is reapplied only while no user is authenticated; every other status
        // skips it.
        if (WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.NOT_AUTHENTICATED) {
            LocaleUtil.handleLocaleSwitch(this)
        }

        // loadPreferences is called inside the content lambda, so the section list is rebuilt each
        // time that lambda recomposes.
        setContent {
            Scaffold(
                modifier = with(SystemBarsUtils) {
                    // Top, bottom and start edge padding are turned off on the scaffold itself;
                    // the top bar takes the root window insets directly instead.
                    Modifier.addEdgeToEdgePadding(
                        top = false,
                        bottom = false,
                        start = false
                    )
                },
                topBar = {
                    CoreTopBar(
                        title = getTitle().toString(),
                        canExpand = false,
                        actions = {},
                        customWindowInsets = ViewCompat.getRootWindowInsets(window.decorView)
                    )
                },
                content = { paddingValues ->
                    MyChartPreferencesView(
                        preferences = loadPreferences(),
                        modifier = with(SystemBarsUtils) {
                            // The content keeps edge padding on every edge except the bottom, then
                            // adds the scaffold's paddingValues so items sit below the top bar.
                            Modifier.addEdgeToEdgePadding(bottom = false)
                        }.padding(paddingValues)
                    )
                },
            )
        }
    }
}
