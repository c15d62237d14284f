/*
 * Kinds of search passed to view holders' bind, from none through area and filtered queries.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

enum class SearchType {
    NONE,
    GLOBAL_SEARCH,
    SERVICES_SEARCH,
    KEYWORD_QUERY,
    QUERY_WITH_LOCATION,
    USER_DEFINED_AREA_QUERY,
    USER_DEFINED_FILTERED_QUERY
}
