/*
 * Adjusts SearchRequest values for the search screens. It picks location filters from the query
 * text, applies a facet, widens the search radius and ranks the facet stage. It also wires a
 * SearchView to a cursor of suggestions whose clicks submit the chosen text.
 */
package org.galmero.physicianfinder.ui.util

import android.app.SearchManager
import android.database.Cursor
import androidx.appcompat.widget.SearchView
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.apidata.QueryFilter
import org.galmero.physicianfinder.data.model.getfacet.Facet
import org.galmero.physicianfinder.data.repository.PlaceSearchKeywords
import org.galmero.physicianfinder.data.repository.SearchRequest

val emergencyFilter =
    QueryFilter(name = "Other Locations", value = listOf("Emergency Department"))
val urgentCareFilter = QueryFilter(name = "Other Locations", value = listOf("Urgent Care"))
private val hospitalFilter = QueryFilter(name = "Other Locations", value = listOf("Hospital"))

/**
 * Branches run in order and the first match wins, so the list holds at most one filter; a query
 * that mentions both urgent care and hospital gets only the urgent care filter.
 */
fun filtersForQuery(queryTerm: String) = ArrayList<QueryFilter>().apply {
    if (queryTerm.containsIgnoreCase("Emergency Department") || queryTerm.containsIgnoreCase("Emergency Care")) {
        add(emergencyFilter)
    } else if (queryTerm.containsIgnoreCase("Urgent Care") || queryTerm.containsIgnoreCase("Urgent Care Centers")) {
        add(urgentCareFilter)
    } else if (queryTerm.containsIgnoreCase("Hospital")) {
        add(hospitalFilter)
    }
}

/**
 * copy keeps every other field; Services also drops distance and near and sets take to 3, and
 * Locations rebuilds the filters from the query.
 */
fun Facet.applyFacet(request: SearchRequest): SearchRequest {
    return when (name) {
        "Services" -> request.copy(facet = this, distance = null, near = null, take = 3)
        "Locations" -> request.copy(facet = this, filters = filtersForQuery(request.query))
        else -> request.copy(facet = this)
    }
}

/**
 * Doubles a distance below 80, so repeated calls go 10, 20, 40, 80 and then clear both distance
 * and near; a null distance clears them at once.
 */
fun SearchRequest.adjustDistance(): SearchRequest {
    return distance?.takeIf { it < 80 }?.let { this.copy(distance = it * 2) }
        ?: this.copy(distance = null, near = null)
}


fun SearchRequest.getFacetStage(): Int {

    return when (facet?.name) {
        "Providers" -> if (query.isKnownTerm()) 1 else 0

        "Locations" -> if (query.isKnownTerm()) 0 else 1

        else -> 2
    }

}

/**
 * Lowercases, collapses runs of whitespace to one space and trims before the lookup, so "  Urgent
 * Care " is checked as "urgent care".
 */
fun String.isKnownTerm() =
    PlaceSearchKeywords.keywords.contains(
        lowercase().replace("\\s+".toRegex(), " ").trim()
    )

fun SearchView.setupSuggestions() {
    suggestionsAdapter =
        SimpleCursorAdapter(
            context,
            R.layout.search_suggestion_item,
            null,
            arrayOf(SearchManager.SUGGEST_COLUMN_TEXT_1),
            intArrayOf(R.id.suggestion_text),
            CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
        )

    setOnSuggestionListener(object : SearchView.OnSuggestionListener {
        override fun onSuggestionSelect(position: Int): Boolean {
            return false
        }

        // If the text column is missing, falls back to column index 1; setQuery with true submits
        // the query, and returning true marks the click as handled.
        override fun onSuggestionClick(position: Int): Boolean {
            val cursor = suggestionsAdapter.getItem(position) as Cursor
            val columnIndex =
                cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1).takeIf { it >= 0 }
            val selection = cursor.getString(columnIndex ?: 1)
            setQuery(selection, true)
            return true
        }
    })
}

/** A search term holds at least one letter or digit; null for no text. */
val CharSequence?.isValidSearchTerm: Boolean?
    get() = this?.any { it.isLetterOrDigit() }
