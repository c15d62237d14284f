/*
 * The reverse of the selectable check: true only when not busy and a non-null department is
 * virtual care.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI

internal class DepartmentActivePredicate {

  suspend fun evaluate(isBusy: Boolean, department: DepartmentUI?): Boolean =
    !isBusy && department != null && department.isVirtualCareLocation
}
