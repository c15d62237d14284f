package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.InformationDataUI
import org.galmero.physicianfinder.data.model.getlocation.Information
import org.galmero.physicianfinder.ui.util.extractListItems
import org.galmero.physicianfinder.ui.util.fromHtmlWithoutImages
import org.galmero.physicianfinder.ui.util.stripImages

// Extension functions (reusable mappers)
fun Information.toInformationDataUI() = InformationDataUI(
    // Converts the HTML content to text.
    informationContent = fromHtmlWithoutImages(informationContent ?: "").toString(),
    informationName = informationName,
    informationTitle = informationTitle,
    // Get the list items from the html.
    informationListItems = informationContent?.let { it.extractListItems() } ?: emptyList(),
    // Get the images from the html.
    informationHTMLItems = listOf(
        informationContent?.let { it.stripImages() }?: "")
)
