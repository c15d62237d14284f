/*
 * Holds a list of sites, empty by default, printed under a fixed label.
 */
package com.evvera.model.domain

data class SiteCatalog(
    val sites: List<Site> = emptyList(),
) {
    override fun toString(): String = "GozioMapDB(sites=$sites)"
}
