/*
 * The states of the filter list are empty, loading, or loaded with its FilterItem list. The
 * success toString prints the name Success.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

sealed class FilterState {
    object FilterStateEmpty : FilterState()

    object FilterStateLoading : FilterState()

    data class FilterStateSuccess(
        val filters: List<FilterItem>
    ) : FilterState() {
        override fun toString(): String = "Success(filters=$filters)"
    }
}
