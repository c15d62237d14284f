/*
 * Drops every WayfindingEvent passed to it, so no event is handled.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets

import org.galmero.physicianfinder.compose.uievents.WayfindingEvent

private object NoOpUiEventCallback : (WayfindingEvent) -> Unit {
  override fun invoke(event: WayfindingEvent) = Unit
}
