/*
 * Maps both visit type payload shapes, VisitType and VisitTypeAlt, to the same VisitTypeUI. It
 * copies the six shared fields unchanged.
 */
package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.VisitTypeUI
import org.galmero.physicianfinder.data.model.apidata.VisitType
import org.galmero.physicianfinder.data.model.apidata.VisitTypeAlt

fun VisitType.toVisitTypeUI(): VisitTypeUI {
    return VisitTypeUI(
        id = this.id,
        type = this.type,
        slotBlockType = this.slotBlockType,
        priority = this.priority,
        category = this.category,
        providerIdType = this.providerIdType
    )
}

/**
 * Mirrors the VisitType mapping field for field, so a field added to VisitTypeUI has to be set in
 * both functions.
 */
fun VisitTypeAlt.toVisitTypeUI(): VisitTypeUI {
    return VisitTypeUI(
        id = this.id,
        type = this.type,
        slotBlockType = this.slotBlockType,
        priority = this.priority,
        category = this.category,
        providerIdType = this.providerIdType
    )
}
