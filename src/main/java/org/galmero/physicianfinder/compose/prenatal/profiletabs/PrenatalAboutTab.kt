/*
 * Builds the scrollable About tab of a prenatal profile, showing an optional video, a Get
 * Directions button and then each content section of the tab. User actions are not handled here.
 * They are forwarded through onEvent as MPJEvents: the button sends GetDirections with the address
 * and wayfindingId given by the caller, and a link tap inside a section sends NavigateToLink with
 * the tapped URL. When tab is null, the scrolling column is still laid out but stays empty.
 */
package org.galmero.physicianfinder.compose.prenatal.profiletabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalContentSection
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.MPJEvents
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalTab
import org.galmero.physicianfinder.compose.widgets.GalmeroButton
import org.galmero.physicianfinder.compose.widgets.web.WebVideoPlayerView

@Composable
fun PrenatalAboutTab(
    modifier: Modifier = Modifier,
    address: String = "",
    wayfindingId: String = "",
    tab: PrenatalTab?,
    onEvent: (MPJEvents) -> Unit = {},
) {
    // Children are spaced by spacingM15 and centered horizontally. The whole tab scrolls
    // vertically, with the scroll position kept across recompositions by rememberScrollState.
    Column(
        verticalArrangement = Arrangement.spacedBy(
            getDimens().spacingM15
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        tab?.let {
            // The player appears only when the tab has a video, and the inner it refers to that
            // video.
            tab.video?.let {
                WebVideoPlayerView(
                    modifier = Modifier
                        .fsTag("#mpjLocation_video")
                        .padding(horizontal = getDimens().spacingM15)
                        .padding(vertical = getDimens().spacingS7),
                    url = it.videoUrl,
                    title = it.description
                )
            }
            // The button appears for every non-null tab, and the click passes address and
            // wayfindingId through unchanged without checking them.
            GalmeroButton(
                modifier = Modifier.fsTag(tag = "#mpjGetDirectionsAbout_cta")
                    .padding(horizontal = getDimens().spacingM15),
                enabled = true,
                labelRes = R.string.get_directions_text,
                borderWidth = getDimens().checkBorder,
                isOutlined = true,
                onClick = {
                    onEvent.invoke(
                        MPJEvents.GetDirections(
                            address = address,
                            wayfindingId = wayfindingId
                        )
                    )
                },
            )
            // Sections render in list order below the button, so an empty list leaves only the
            // video and the button.
            tab.sections.forEach { section ->
                PrenatalContentSection(
                    title = section.title,
                    body = section.body,
                    onLinkClick = { url ->
                        onEvent.invoke(MPJEvents.NavigateToLink(url))
                    }
                )
            }
        }
    }
}
