/*
 * Centers the map on a department by geocoding its short display address with the application
 * context.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import android.app.Application
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.ui.util.GeocoderHelper

internal class DepartmentLocationLoader(
  private val department: DepartmentUI?,
  private val viewModel: SelectTimeViewModel
) {

  fun load() {
    // With no department, or when geocoding returns null, mapCenter keeps its previous value.
    department?.let {
      val address = it.shortDisplayAddress
      val ctx = viewModel.application.applicationContext
      GeocoderHelper.getLatLngForAddress(address, ctx)?.let { position ->
        viewModel.mapCenter.value = position
      }
    }
  }
}
