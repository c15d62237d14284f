/*
 * Sends a RecentSearchClearSelected event to the state's onEvent handler each time it is invoked,
 * without touching any sheet state itself.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import org.galmero.physicianfinder.compose.uievents.WayfindingEvent
import org.galmero.physicianfinder.compose.wayfinding.WayfindingSheetDataState

private class DispatchUiEventTwo(
  private val state: WayfindingSheetDataState,
) : () -> Unit {
  override fun invoke() {
    state.onEvent.invoke(WayfindingEvent.RecentSearchClearSelected)
  }
}
