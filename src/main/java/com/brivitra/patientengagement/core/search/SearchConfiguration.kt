package com.brivitra.patientengagement.core.search

/**
 * A class that defines a collection of [ISearchable] objects to be used for searching operations through a
 * [StringSearchEngine].
 */
class SearchConfiguration {

    /**
     * A collection of [ISearchable] objects to be searched.
     */
    val searchableObjects = arrayListOf<ISearchable>()

    /**
     * Kept in insertion order, which is the scoring order; duplicates are not rejected.
     */
    fun addSearchableObject(searchableObject: ISearchable) {
        searchableObjects.add(searchableObject)
    }
}
