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
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalSectionView
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.MPJEvents
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalTab
import org.galmero.physicianfinder.compose.widgets.CallToActionText
import org.galmero.physicianfinder.compose.widgets.web.WebDisplay

/**
 * address and wayfindingId are not shown. They are only passed along in the GetDirections event,
 * so an empty default reaches the handler as is.
 */
@Composable
fun PrenatalAboutTab(
    modifier: Modifier = Modifier,
    address: String = "",
    wayfindingId: String = "",
    tab: PrenatalTab?,
    onEvent: (MPJEvents) -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(
            getDimens().spacingM15
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // With a null tab, only an empty scrolling column is drawn.
        tab?.let {
            // The video player appears only when the tab has a video.
            tab.video?.let {
                WebDisplay(
                    modifier = Modifier
                        .fsTag("#mpjLocation_video")
                        .padding(horizontal = getDimens().spacingM15)
                        .padding(vertical = getDimens().spacingS7),
                    path = it.videoUrl,
                    description = it.description
                )
            }
            // Shown for every non-null tab, even when address and wayfindingId are empty.
            CallToActionText(
                modifier = Modifier.fsTag(tag = "#mpjGetDirectionsAbout_cta")
                    .padding(horizontal = getDimens().spacingM15),
                text = R.string.get_directions_text,
                borderWidth = getDimens().checkBorder,
                onClick = {
                    onEvent.invoke(
                        MPJEvents.GetDirections(
                            address = address,
                            wayfindingId = wayfindingId
                        )
                    )
                },
                isInvertedCorners = true
            )
            // Sections keep their list order. Link taps go up as NavigateToLink events instead of
            // being opened here.
            tab.sections.forEach { section ->
                PrenatalSectionView(
                    title = section.title,
                    body = section.body,
                    onLinkClicked = { url ->
                        onEvent.invoke(MPJEvents.NavigateToLink(url))
                    }
                )
            }
        }
    }
}
