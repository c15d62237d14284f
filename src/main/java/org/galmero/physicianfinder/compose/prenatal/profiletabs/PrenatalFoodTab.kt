/*
 * Renders a prenatal tab's content sections in a vertically scrolling column, or a placeholder
 * message when the tab has no sections. Link taps inside each section are wrapped as
 * MapUiEvent.LinkEvent and passed to onEvent, which does nothing by default. A null tab renders an
 * empty column.
 */
package org.galmero.physicianfinder.compose.prenatal.profiletabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalContentSection
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.Lavender
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.MapUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalTab
import org.galmero.physicianfinder.compose.widgets.EmptyPlaceholderLayout

/**
 * The only state here is the remembered scroll position, so the tab passed in decides everything
 * shown and the caller must supply a new PrenatalTab to change it.
 */
@Composable
fun PrenatalFoodTab(
    modifier: Modifier = Modifier,
    tab: PrenatalTab?,
    onEvent: (MapUiEvent) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(getDimens().spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null tab neither branch runs, so not even the placeholder appears.
        tab?.apply {
            // This check is what selects the placeholder, because forEach on an empty list would
            // draw nothing and give no unavailable message.
            if (sections.isNotEmpty()) {
                sections.forEach { section ->
                    PrenatalContentSection(
                        title = section.title,
                        body = section.body,
                        onLinkClick = { link ->
                            onEvent(MapUiEvent.LinkEvent(link))
                        }
                    )
                }
            } else {
                // The padding applies only to the placeholder, which sets the message in from the
                // column edges. The sections get no padding of their own.
                EmptyPlaceholderLayout(
                    modifier = Modifier.padding(all = getDimens().spacingLarge),
                    style = GalmeroTypography.body1.copy(
                        color = Lavender,
                        fontSize = 14.sp,
                        fontFamily = workSansFamily,
                        letterSpacing = 0.002.em,
                        lineHeight = 22.4.sp
                    ),
                    text = stringResource(R.string.prenatal_food_unavailable_message)
                )
            }
        }
    }
}
