/*
 * Lays out a horizontally scrolling strip of PillButtons, one per PillUi in list order, between a
 * leading and a trailing Spacer. Every pill gets the same optional WayfindingDetailItemUi and the
 * same onEvent callback, so events from any pill reach the single handler the caller supplies.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import org.galmero.physicianfinder.compose.home.ScrollableRow
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.uimodels.common.PillUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.util.applyFsTag

/**
 * The spacing defaults are read from getDimens() during composition. With an empty pills list the
 * row still holds the two spacers.
 */
@Composable
fun HorizontalScrollablePillRow(
    ui: WayfindingDetailItemUi? = null,
    modifier: Modifier = Modifier,
    endSpacing: Dp = getDimens().largeSpacing,
    verticalPadding: Dp = getDimens().smallSpacing,
    startSpacing: Dp = getDimens().smallSpacing,
    pills: List<PillUi> = emptyList(),
    onEvent: (WayfindingEvent) -> Unit = {}
) {
    ScrollableRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(
            getDimens().smallSpacing,
            Alignment.Start
        ),
        content = {
        Spacer(modifier = Modifier.width(startSpacing))

        pills.forEach { pill ->
            PillButton(
                modifier = Modifier
                    .applyFsTag(pill.tagName)
                    .padding(vertical = getDimens().smallSpacing),
                uiItem = ui,
                model = pill,
                onEvent = onEvent
            )
        }

        Spacer(modifier = Modifier.width(endSpacing))
    })
}
