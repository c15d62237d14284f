package org.galmero.physicianfinder.compose.uimodels.itemdetails.providers

import org.galmero.physicianfinder.data.model.apidata.Distinction

/**
 * Field-for-field copy; no value is transformed or defaulted along the way.
 */
fun Distinction.toDistinctionUI(): DistinctionUI {
    return DistinctionUI(
        affiliateLabel = this.affiliateLabel,
        invertedLockup = this.invertedLockup,
        lockup = this.lockup,
        lockupAlt = this.lockupAlt,
        starIcon = this.starIcon,
        swoosh = this.swoosh
    )
}
