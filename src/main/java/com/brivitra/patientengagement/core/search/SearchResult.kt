package com.brivitra.patientengagement.core.search

/**
 * Defines a class that represents a search result.
 *
 * @property resultObject The object that was matched.
 * @property resultConfidence The confidence value calculated by the search engine. Higher values represent more confidence
 * that this object matches the searched value.
 * @property termMatched The search term that was matched.
 * @property termMatchedFlags An array of booleans defining which characters in the matched term were matched.
 */
data class SearchResult(
    val resultObject: ISearchable,
    val resultConfidence: Float,
    val termMatched: String,
    val termMatchedFlags: BooleanArray
) {

    /**
     * All properties take part in equality, with the match flags compared by content, so results for
     * different objects, terms or confidences are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchResult

        if (resultObject != other.resultObject) return false
        if (resultConfidence.compareTo(other.resultConfidence) != 0) return false
        if (termMatched != other.termMatched) return false
        if (!termMatchedFlags.contentEquals(other.termMatchedFlags)) return false

        return true
    }

    /**
     * Matches equals: hashed from the flags' contents alone.
     */
    override fun hashCode(): Int {
        return termMatchedFlags.contentHashCode()
    }
}
