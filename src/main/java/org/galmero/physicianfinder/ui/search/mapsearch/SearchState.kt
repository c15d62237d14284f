/*
 * The closed set of search states: idle, loading, success carrying list items and a separate total
 * count, failure carrying an Int error and an optional contact flag, or no results.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import org.galmero.physicianfinder.ui.search.mapsearch.adapter.SearchListItem

sealed class SearchState {
    object SearchStateIdle : SearchState()

    object SearchStateLoading : SearchState()

    data class SearchStateSuccess(
        val items: List<SearchListItem>,
        val numTotalOfItems: Int
    ) : SearchState() {
        /**
         * The custom toString prints the name SearchSuccess together with both fields.
         */
        override fun toString(): String =
            "SearchSuccess(" +
                "items=$items, " +
                "numTotalOfItems=$numTotalOfItems" +
            ")"
    }

    /**
     * showContactInfo is nullable and defaults to true when it is omitted.
     */
    data class SearchStateFailure(
        val error: Int,
        val showContactInfo: Boolean? = true
    ) : SearchState() {
        override fun toString(): String =
            "Failure(error=$error, showContactInfo=$showContactInfo)"
    }

    object SearchStateNoResults: SearchState()
}
