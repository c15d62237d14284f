package org.galmero.physicianfinder.compose.util

import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.data.model.sharecare.ShareCareBenefitCost

/**
 * How a RealAge category is drawn: the category (null counts as on track), its colour resource and
 * its icon. Making you older is drawn in the older colour, making you younger in the younger one.
 */
fun benefitCostStyle(cost: ShareCareBenefitCost?): Triple<ShareCareBenefitCost, Int, Int> =
    when (cost ?: ShareCareBenefitCost.neither) {
        ShareCareBenefitCost.cost -> Triple(ShareCareBenefitCost.cost, R.color.rat_older, R.drawable.ic_replay)
        ShareCareBenefitCost.benefit -> Triple(ShareCareBenefitCost.benefit, R.color.rat_younger, R.drawable.ic_replay_reversed)
        ShareCareBenefitCost.neither -> Triple(ShareCareBenefitCost.neither, R.color.rat_current, R.drawable.ic_mtrl_checked_circle)
    }
