/*
 * Optional facet and query, made Parcelable by Parcelize so they can travel in navigation
 * arguments.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchParams constructor(
    val facet: String? = null,
    val query: String? = null
) : Parcelable
