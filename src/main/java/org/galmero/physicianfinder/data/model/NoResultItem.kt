package org.galmero.physicianfinder.data.model

import androidx.annotation.StringRes

/** The row shown when a search finds nothing: its message, the search term and where it was run. */
data class NoResultItem(
    @StringRes val message: Int,
    val content: String?,
    val location: Double?,
    val distance: Double?
)
