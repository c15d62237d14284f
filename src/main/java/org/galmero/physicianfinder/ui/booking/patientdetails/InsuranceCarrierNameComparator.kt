/*
 * Compares carriers by their name with compareValues. Sorting with it yields ascending name order,
 * and under a stable sort, carriers with equal names keep their relative order.
 */
package org.galmero.physicianfinder.ui.booking.patientdetails

import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI

/**
 * Orders carriers by name.
 */
class InsuranceCarrierNameComparator : Comparator<InsuranceCarrierUI> {
    override fun compare(o1: InsuranceCarrierUI, o2: InsuranceCarrierUI): Int {
        return compareValues(o1.name, o2.name)
    }
}
