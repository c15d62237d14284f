/*
 * Draws one search result as a tappable card; a tap passes the result to the shared state's
 * select, which adds it to the chosen lists, after which the content view skips drawing it.
 */
package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.compose.MyChartCard
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.search.SearchResult
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity

/**
 * One organization of the search results: its name and where it is. Tapping it chooses it.
 */
@Composable
internal fun orgSelectionCard(webServer: WebServer, searchResult: SearchResult) {
    MyChartCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { OrgSelectionActivity.state.select(searchResult) }
    ) {
        Column(Modifier.padding(16.dp)) {
            MyChartText(text = webServer.getOrganizationName(), fontRamp = FontRamp.H3)
            // listOfNotNull drops a missing part: state "WI" with country "United States" gives
            // "WI, United States", a country alone gives just the country, and neither gives an
            // empty string.
            val location = listOfNotNull(webServer.state, webServer.country).joinToString(", ")
            // With neither part known, no subtitle is drawn.
            if (location.isNotEmpty()) {
                MyChartText(text = location, fontRamp = FontRamp.Subtle)
            }
        }
    }
}
