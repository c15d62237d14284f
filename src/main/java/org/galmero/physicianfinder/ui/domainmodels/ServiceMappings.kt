/*
 * Maps a location service to its UI model, building an absolute image address and turning the HTML
 * description into text.
 */
package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.ServiceUI
import org.galmero.physicianfinder.data.model.getlocation.Service
import org.galmero.physicianfinder.ui.util.fromHtmlWithoutImages

/**
 * A relative cardImage path is appended to a fixed host prefix, and a null cardImage stays null. A
 * null description is treated as empty before HTML conversion, and header becomes title.
 */
fun Service.toServiceUI(): ServiceUI {
    return ServiceUI(
        cardImage = this.cardImage?.let {
            "https://www.health-portal.example$it"
        },
        description = fromHtmlWithoutImages(this.description ?: "").toString(),
        link = this.link,
        title = this.header,
    )
}
