/*
 * Maps departments to bindable list items, marking the one at the selected index and giving every
 * item the same distance.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI

internal class DepartmentSelectionMapper {

  suspend fun createItems(
    departments: List<DepartmentUI>,
    selectedIndex: Int,
    distance: Float?
  ): List<SelectTimeBindableItem> =
    departments.map {
      // Matches by equality, so any equal duplicate is also marked; an index of -1 or past the end
      // marks nothing.
      val isSelected =
        selectedIndex > -1 &&
          departments.isNotEmpty() &&
          selectedIndex < departments.size &&
          departments[selectedIndex] == it
      SelectTimeBindableItem(
        isSelected = isSelected,
        department = it,
        tileWidth = distance
      )
    }
}
