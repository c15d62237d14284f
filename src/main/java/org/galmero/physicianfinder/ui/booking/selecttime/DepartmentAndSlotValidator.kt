/*
 * Reports whether both a department and a time slot are present; either one null gives false.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI

internal class DepartmentAndSlotValidator {

  suspend fun evaluate(department: DepartmentUI?, slot: TimeSlotUI?): Boolean =
    department != null && slot != null
}
