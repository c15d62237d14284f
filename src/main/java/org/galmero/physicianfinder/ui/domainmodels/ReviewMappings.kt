package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ReviewUI
import org.galmero.physicianfinder.data.model.getphysician.Review

/**
 * Copies the review fields as they are; fsTagReviewer is a fixed tag.
 */
fun Review.toReviewUI(): ReviewUI {
    return ReviewUI(
        body = body,
        created = created,
        formattedDisplayName = formattedDisplayName,
        rating = rating,
        fsTagReviewer = "#providerReviewerName"
    )
}
