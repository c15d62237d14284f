/*
 * Orders ShareCare benefit costs by ascending zOrder using compareValues, so a sort puts the
 * lowest zOrder first.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import org.galmero.physicianfinder.data.model.sharecare.ShareCareBenefitCost

class ZOrderComparator: Comparator<ShareCareBenefitCost> {
    override fun compare(o1: ShareCareBenefitCost, o2: ShareCareBenefitCost): Int {
        return compareValues(o1.zOrder, o2.zOrder)
    }
}
