/*
 * Turns the selected detail item into an ordered list of action pills: directions, an optional
 * indoor-map pill, then save and share. Every pill is a copy of one shared base style, and a
 * missing selection yields no pills.
 */
package org.galmero.physicianfinder.ui.wayfinding

import androidx.compose.ui.unit.sp

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uimodels.common.PillType
import org.galmero.physicianfinder.compose.uimodels.common.PillUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingLocationUI
import org.galmero.physicianfinder.compose.util.formatTagPattern
import org.galmero.physicianfinder.compose.wayfinding.WayfindingState
import org.galmero.physicianfinder.util.ResourceResolver

/**
 * Builds the action pills shown for the selected detail item.
 */
internal class PillListBuilder {
    suspend fun buildPills(
        state: WayfindingState?,
        item: WayfindingLocationUI?,
        selected: WayfindingDetailItemUi?,
        visibleItems: List<WayfindingDetailItemUi>,
    ): List<PillUi> =
        if (selected != null) {
            // The save pill switches to its saved icon when any visible item has the selected
            // item's id; only ids are compared.
            val isSaved = visibleItems.any { it.id == selected.id }
            // Shared look for all pills: dark grey active colour and 16 sp text; each copy below
            // overrides text, icon, tag and type.
            val base = PillUi(
                text = "",
                activeColor = GalmeroColorPalette.darkGrey,
                fontSize = 16.sp,
            )
            buildList {
                // Directions always comes first and is the only pill that explicitly sets
                // isActive.
                add(
                    base.copy(
                        icon = R.drawable.ic_pill_directions,
                        text = ResourceResolver.StringResolver(R.string.wayfinding_actions_directions_pill_text).value,
                        isActive = true,
                        tagName = item?.fsTag?.let {
                            // The tag is formatted from the location's fsTag; with no item or no
                            // fsTag the fallback after the elvis is used instead.
                            it.formatTagPattern("#%s_go_poi")
                        } ?: "",
                        pillType = PillType.NAVIGATE,
                    )
                )
                // The indoor-map pill is added only in the SearchMap state, giving four pills
                // there and three otherwise.
                if (state == WayfindingState.SearchMap) {
                    add(
                        base.copy(
                            icon = R.drawable.ic_pill_view_indoor_map,
                            text = ResourceResolver.StringResolver(R.string.wayfinding_actions_view_map_pill_text).value,
                            pillType = PillType.VIEW_INDOOR_MAP,
                        )
                    )
                }
                add(
                    base.copy(
                        icon = if (isSaved) R.drawable.ic_pill_saved else R.drawable.ic_pill_save,
                        text = ResourceResolver.StringResolver(R.string.wayfinding_actions_save_pill_text).value,
                        tagName = item?.fsTag?.let {
                            // Save and share tags follow the same fsTag rule as directions and
                            // differ only in suffix.
                            it.formatTagPattern("#%s_save")
                        } ?: "",
                        pillType = PillType.SAVE,
                    )
                )
                add(
                    base.copy(
                        icon = R.drawable.ic_pill_share,
                        text = ResourceResolver.StringResolver(R.string.wayfinding_actions_share_pill_text).value,
                        tagName = item?.fsTag?.let {
                            it.formatTagPattern("#%s_share")
                        } ?: "",
                        pillType = PillType.SHARE,
                    )
                )
            }
        } else {
            // No selection gives an empty list rather than null.
            emptyList()
        }
}
