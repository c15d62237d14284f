/*
 * Maps both Distinction and PhysicianDistinction field by field onto the same DistinctionUI, so a
 * screen can show either kind with one UI model.
 */
package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.DistinctionUI
import org.galmero.physicianfinder.data.model.apidata.Distinction
import org.galmero.physicianfinder.data.model.apidata.PhysicianDistinction

// Extension functions (reusable mappers)
fun Distinction.toDistinctionUI() = DistinctionUI(
    affiliateLabel = affiliateLabel,
    invertedLockup = invertedLockup,
    lockup = lockup,
    lockupAlt = lockupAlt,
    starIcon = starIcon,
    swoosh = swoosh
)

/**
 * PhysicianDistinction yields the same UI type, copied from the same six fields as Distinction.
 */
fun PhysicianDistinction.toPhysicianDistinctionUI() = DistinctionUI(
    affiliateLabel = affiliateLabel,
    invertedLockup = invertedLockup,
    lockup = lockup,
    lockupAlt = lockupAlt,
    starIcon = starIcon,
    swoosh = swoosh
)
