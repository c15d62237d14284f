/*
 * Lays out one place's detail sheet as a single padded column with even small gaps between its
 * rows. The caller supplies the item with its travel info and pills. Each pill forwards onEvent
 * together with the item, and the header's back arrow calls onBackClicked. Rows with nothing to
 * show (no place text, no daily hours) are left out, so no empty gap appears.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.uimodels.common.PillUi
import org.galmero.physicianfinder.compose.uimodels.common.TravelInfoUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.wayfinding.widgets.DetailsHoursLayout
import org.galmero.physicianfinder.compose.wayfinding.widgets.TravelInfoRow
import org.galmero.physicianfinder.compose.wayfinding.widgets.WayfindingSheetHeaderRow
import org.galmero.physicianfinder.compose.widgets.PillButton

/**
 * The detail sheet of one place: its name with a back arrow, where it is (a place inside a site
 * also names its building or site), the travel time, the action pills (directions, indoor map,
 * save, share), which send their events for this item, and the opening hours.
 */
@Composable
fun DetailInfoSheetLayout(
    travelInfo: TravelInfoUi?,
    pills: List<PillUi>,
    focused: Boolean,
    isPoi: Boolean,
    item: WayfindingDetailItemUi,
    onEvent: (WayfindingEvent) -> Unit,
    onBackClicked: () -> Unit,
) {
    val dimens = getDimens()
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingSmall),
    ) {
        WayfindingSheetHeaderRow(title = item.title, onBackClick = onBackClicked)
        // The subtitle joins the place line only when isPoi is true. Suite and address follow in
        // that order. listOfNotNull drops nulls and the filter drops blank strings, so with isPoi
        // true, subtitle "North Tower", suite null and address " ", the line reads just "North
        // Tower".
        val place = listOfNotNull(if (isPoi) item.subTitle else null, item.suite, item.address).filter { it.isNotBlank() }
        // If every part is missing or blank, no Text is composed, so no empty row takes spacing.
        if (place.isNotEmpty()) {
            Text(text = place.joinToString(", "), style = GalmeroTypography.body.copy(color = GalmeroColorPalette.lightGrey))
        }
        TravelInfoRow(ui = travelInfo)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(dimens.spacingSmall)) {
            // Each pill gets the whole item, so the event it sends refers to this place.
            items(pills) { pill -> PillButton(uiItem = item, model = pill, onEvent = onEvent) }
        }
        // The hours block is composed only when dailyHours is non-null.
        item.dailyHours?.let { DetailsHoursLayout(dayHours = it) }
    }
}
