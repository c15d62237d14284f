/*
 * Returns the screen state's selected result item, possibly null, read anew on every call rather
 * than cached.
 */
package org.galmero.physicianfinder.compose.wayfinding

import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi

internal class DetailItemProvider(
    private val state: WayfindingGozioScreenState
) : Function0<WayfindingDetailItemUi?> {
    override fun invoke(): WayfindingDetailItemUi? = state.selectedResultItem.value
}
