package org.galmero.physicianfinder.util

import java.net.URLEncoder
import org.galmero.physicianfinder.data.model.calendarevents.SearchFilter
import org.galmero.physicianfinder.data.model.getfacet.Facet
import org.galmero.physicianfinder.data.repository.SearchRequest

/**
 * The fixed searches and filters that screens send without a user's query.
 */
object SearchQueryBuilder {
    private const val MATCH_ALL = "*"
    private const val HOME_ITEM_COUNT = 10

    /** The home screen's latest updates: articles, newest first. */
    fun searchArticles() = SearchRequest(
        query = MATCH_ALL,
        facet = Facet(name = "Articles"),
        take = HOME_ITEM_COUNT,
        sortField = "PublishDate",
        sortOrder = "desc"
    )

    /** The home screen's featured providers. */
    fun searchProviders() = SearchRequest(query = MATCH_ALL, facet = Facet(name = "Providers"), take = HOME_ITEM_COUNT)

    /** Encodes a value for one query parameter, e.g. "a b&c" to "a+b%26c". */
    fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8")

    fun buildSearchFilter(subCategory: List<String>? = null) = SearchFilter(subCategory = subCategory)

    /** The prenatal classes: events of the Prenatal sub-category. */
    fun createDefaultSubCategoryFilter() = buildSearchFilter(listOf("Prenatal"))
}
