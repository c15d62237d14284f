package org.galmero.physicianfinder.compose.wayfinding

/** What the wayfinding screen shows: loading, the outdoor search map, or a site's indoor map. */
enum class WayfindingState { Loading, SearchMap, GozioMap }

/** Which bottom sheet the find-my-way screen shows. */
enum class WayfindingSheetState { Default, Search, Results, Detail }

/** Whether the search sheet shows its start or a location selected on the map. */
enum class WayfindingSearchSheetState { Initial, SelectedLocation }
