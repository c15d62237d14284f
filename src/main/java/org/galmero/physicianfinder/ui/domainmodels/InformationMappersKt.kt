package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.InformationDataUI
import org.galmero.physicianfinder.data.model.getlocation.Information
import org.galmero.physicianfinder.ui.util.TextUtils2

// Extension functions (reusable mappers)
fun Information.toInformationDataUI() = InformationDataUI(
    // Converts the HTML content to text.
    informationContent = TextUtils2.fromHtml2(informationContent ?: "").toString(),
    informationName = informationName,
    informationTitle = informationTitle,
    // Get the list items from the html.
    listItems = informationContent?.let { TextUtils2.extractListItems(it) } ?: emptyList(),
    // Get the images from the html.
    imageURLs = listOf(
        informationContent?.let { TextUtils2.stripImages(it) }?: "")
)
