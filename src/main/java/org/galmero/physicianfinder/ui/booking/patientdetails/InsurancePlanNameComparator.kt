/*
 * Compares plans by their name with compareValues. Sorting with it yields ascending name order,
 * and under a stable sort, plans with equal names keep their relative order.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI

/**
 * Orders insurance plans by name.
 */
class InsurancePlanNameComparator : Comparator<InsurancePlanUI> {
    override fun compare(o1: InsurancePlanUI, o2: InsurancePlanUI): Int {
        return compareValues(o1.name, o2.name)
    }
}
