package com.brivitra.patientengagement.core.search

/**
 * An object that a search can find by any of its terms.
 */
interface ISearchable {
    val searchTerms: List<String?>
}
