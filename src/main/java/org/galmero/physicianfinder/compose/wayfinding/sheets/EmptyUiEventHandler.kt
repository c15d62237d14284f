package org.galmero.physicianfinder.compose.wayfinding.sheets

import org.galmero.physicianfinder.compose.uievents.WayfindingEvent

// Ignores every event
val EmptyUiEventHandler: (WayfindingEvent) -> Unit = { event ->
}
