package org.galmero.physicianfinder.data.model

/** A call-to-action button of the item details screen: its label, analytics tag and action. */
data class CtaData(
    val title: String,
    val analyticsTag: String,
    val onClick: () -> Unit
)
