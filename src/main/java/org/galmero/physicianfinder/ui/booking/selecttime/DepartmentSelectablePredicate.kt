/*
 * Turns busy state and the department's virtual-care flag into one boolean.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI

internal class DepartmentSelectablePredicate {

  // True when not busy and the department is missing or not a virtual care location.
  suspend fun evaluate(isBusy: Boolean, department: DepartmentUI?): Boolean {
    // The != true test lets a null department pass, because the safe call then yields null.
    return !isBusy && department?.isVirtualCareLocation != true
  }
}
