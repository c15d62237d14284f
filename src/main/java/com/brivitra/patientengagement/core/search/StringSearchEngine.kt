package com.brivitra.patientengagement.core.search

import com.brivitra.patientengagement.core.utilities.StringUtils
import java.util.Locale
import java.util.SortedMap

/**
 * A search engine that carries out search operations using the Jaro-Winkler string matching algorithm.
 *
 * @param searchConfiguration The configuration to use for searches.
 */
class StringSearchEngine(var searchConfiguration: SearchConfiguration = SearchConfiguration()) {

    /**
     * A function that takes an [ISearchable] item, and returns true if the search result should pass a filter test,
     * or false if the filter is not passed. When null, no filtering is done.
     */
    private var filterFunction: ((ISearchable) -> Boolean)? = null

    /**
     * A temporary value indicating the current search term.
     */
    private var currentSearchTerm = ""

    /**
     * A temporary value indicating the flags defining which characters in a term were matched.
     */
    private var currentTermMatchFlags: BooleanArray = BooleanArray(0)

    /**
     * Turns the supplied @see SearchResult into a line in the search map. If the map has a confidence value that matches
     * the result's confidence value, it is appended to that confidence value. Otherwise, a new entry is added for the
     * result's confidence value.
     *
     * @param map The map to add the search result to.
     * @param searchResult The search result to be added to the map.
     * @param prefixAmount The amount of characters that matched when the distance was calculated.
     */
    private fun addResultToMap(
        map: MutableMap<Int, SortedMap<Float, ArrayList<SearchResult>>>, searchResult: SearchResult, prefixAmount: Int
    ) {
        // Results are grouped by prefix amount, then by confidence; equal confidences share one
        // list in arrival order.
        if (map.containsKey(prefixAmount) && map[prefixAmount]?.containsKey(searchResult.resultConfidence) == true) {
            val searchResults = map[prefixAmount]
            searchResults?.get(searchResult.resultConfidence)
                ?.add(searchResult)
        } else if (map.containsKey(prefixAmount)) {
            map[prefixAmount]!!
                .put(searchResult.resultConfidence, arrayListOf(searchResult))
        } else {
            // A sorted inner map, so confidences are read back in ascending order.
            map[prefixAmount] = sortedMapOf(Pair(searchResult.resultConfidence, arrayListOf(searchResult)))
        }
    }

    /**
     * Calculates the Jaro-Winkler distance between two strings by first calculating the similarity index for the strings,
     * followed by calculating the Jaro-Winkler distance using that value.
     *
     * @param stringOne The first string.
     * @param stringTwo The second string.
     *
     * @return Returns a result containing the Jaro-Winkler distance, whether or not the first character of the
     * strings matched and the amount of characters that matched in the order that they appeared.
     */
    private fun calculateDistance(stringOne: String, stringTwo: String): InternalSearchResult {

        // When both strings have the same length, stringOne is treated as the shorter one.
        val shorterString: String
        val longerString: String

        if (stringOne.length > stringTwo.length) {
            longerString = stringOne
            shorterString = stringTwo
        } else {
            longerString = stringTwo
            shorterString = stringOne
        }

        // Must be set before scoring: jaroWinklerDistance compares lengths against this to decide
        // whose match flags to keep.
        currentSearchTerm = stringTwo

        // Upper-casing both with the default locale makes the comparison case-insensitive.
        return jaroWinklerDistance(shorterString.uppercase(Locale.getDefault()), longerString.uppercase(Locale.getDefault()))
    }

    /**
     * Calculates the Jaro-Winkler distance between two strings, using the calculated similiarity value and their lengths.
     *
     * @param shorterString     The shorter of the two strings.
     * @param shorterStringMatchFlags The flags indicating which characters in the @see shorterString was matched.
     * @param longerString      The longer of the two strings.
     * @param longerStringMatchFlags  The flags indicating which characters in the @see longerString was matched.
     * @param matches           The number of characters that matched between the two strings.
     * @param matchConfidence  The similarity index.
     *
     * @return The Jaro-Winkler distance for the two strings.
     */
    private fun calculateJaroWinklerDistance(
        shorterString: String, shorterStringMatchFlags: BooleanArray, longerString: String,
        longerStringMatchFlags: BooleanArray, matches: Int, matchConfidence: Float
    ): InternalSearchResult {

        // Both arrays fit exactly, since each string has exactly matches flags set.
        val shorterStringMatches = CharArray(matches)
        val longerStringMatches = CharArray(matches)
        var matchIndex = 0
        var shorterStringIndex = 0
        var prefixLength = 0
        // Walks the longer string once; indexes into the shorter string are bounds-checked on the
        // same pass.
        for (i in 0 until longerString.length) {

            if (longerStringMatchFlags[i]) {
                longerStringMatches[matchIndex] = longerString[i]
                matchIndex++
            }

            if (i < shorterString.length && shorterStringMatchFlags[i]) {
                shorterStringMatches[shorterStringIndex] = shorterString[i]
                shorterStringIndex++
            }

            // Counts only the leading run of indexes where the two strings agree: "ABXD" and
            // "ABYD" give 2.
            if (i < shorterString.length && prefixLength == i && shorterString[i] == longerString[i]) {
                prefixLength++
            }
        }

        // Only the capped value feeds the Winkler boost; the full count is returned as the prefix amount.
        val cappedPrefixLength = prefixLength.coerceAtMost(4)

        // t counts positions where the matched characters differ in order; halving with integer
        // division gives transpositions, e.g. 3 differences give 1.
        var t = 0
        for (i in 0 until matches) {
            if (shorterStringMatches[i] != longerStringMatches[i])
                t++
        }
        t /= 2

        // matchConfidence equals matches here. For "MARTHA" and "MARHTA": m = 6, t = 1, so (1 + 1
        // + 5/6) / 3 = 0.944.
        var distance =
            (matchConfidence / shorterString.length +
                    matchConfidence / longerString.length +
                    (matchConfidence - t) / matchConfidence) / 3

        // The boost applies only from 0.7 up and adds at most 0.4 of the remaining gap, so the
        // result stays at or below 1. For the example, the 3-character leading run gives 0.944 +
        // 0.3 * 0.056 = 0.961.
        if (distance >= 0.7f) {
            distance += (cappedPrefixLength * 0.1f * (1 - distance))
        }

        // The shorter string is non-empty here because at least one match was found.
        return InternalSearchResult(distance, prefixLength != 0 && shorterString[0] == longerString[0], prefixLength)
    }

    /**
     * Splits the search term into n-grams with the same number of words as the search query, each trimmed to at most
     * three characters longer than the search query.
     *
     * @param searchString The search query.
     * @param searchTerm   The search term.
     *
     * @return The n-grams of the search term to compare the search query against.
     */
    private fun createNGramStrings(searchString: String, searchTerm: String): ArrayList<String> {

        val nGramStrings = arrayListOf<String>()

        val searchStringParts = searchString.split(" ")
        val searchTermParts = searchTerm.split(" ")

        val wordsToCheck = searchStringParts.size

        // A term with fewer words than the query yields no n-grams and so can never match.
        for (j in 0..searchTermParts.size - wordsToCheck) {
            var wordToCheck = searchTermParts[j]

            if (wordsToCheck == 1) {
                nGramStrings.add(wordToCheck.trim())
            } else {
                // Word j is joined with the words after index k, so gaps are allowed: for a
                // two-word query and term "A B C" this yields "A B", "A C" and "B C".
                for (k in j..searchTermParts.size - wordsToCheck) {

                    for (l in 1 until wordsToCheck) {
                        wordToCheck += " " + searchTermParts[k + l]
                    }

                    // Trims to the query length plus 3; e.g. a 5-character query and the
                    // 11-character "abcdefg hij" drop 3 characters. Trimming can remove spaces,
                    // leaving fewer words than the query.
                    val charsAbove = wordToCheck.length - searchString.length - 3

                    wordToCheck = if (charsAbove > 0) {
                        wordToCheck.dropLast(charsAbove)
                    } else {
                        wordToCheck
                    }

                    nGramStrings.add(wordToCheck.trim())
                    // Resets to word j before building the next combination.
                    wordToCheck = searchTermParts[j]
                }
            }
        }

        return nGramStrings
    }

    /**
     * Uses the Jaro-Winler string matching algorithm to calculate the similarity index between two strings.
     *
     * @param shorterString The shorter of the two strings.
     * @param longerString  The longer of the two strings.
     *
     * @return The Jaro-Winkler distance between the two strings.
     */
    private fun jaroWinklerDistance(shorterString: String, longerString: String): InternalSearchResult {
        // The match window is half the longer length minus one, capped at 3: length 10 gives 3,
        // length 5 gives 1, length 1 gives 0 after the floor below.
        var range = (longerString.length / 2 - 1)
            .coerceAtMost(3)

        if (range < 0)
            range = 0

        var matches = 0
        var distance = 0F

        val shorterStringMatched = BooleanArray(shorterString.length)
        val longerStringMatched = BooleanArray(longerString.length)

        shorterStringMatched.fill(false)
        longerStringMatched.fill(false)

        for (i in shorterString.indices) {
            val character = shorterString[i]
            val end = ((i + range + 1).coerceAtMost(longerString.length))
            for (j in (i - range).coerceAtLeast(0) until end) {
                val ch = longerString[j]

                // Each character of the longer string can be claimed once; the first free match in
                // the window wins.
                if (!longerStringMatched[j] && character == ch) {
                    shorterStringMatched[i] = true
                    longerStringMatched[j] = true

                    distance++
                    matches++
                    break
                }
            }
        }

        // With no matches the score is 0 and the flags are empty; this also keeps (m - t) / m from
        // dividing by zero.
        if (matches == 0) {
            currentTermMatchFlags = booleanArrayOf()
            return InternalSearchResult(0f, false, 0)
        }

        // Keeps the flags of the string whose length equals the last stringTwo, so they line up
        // with stringTwo's characters; equal lengths pick the shorter slot.
        currentTermMatchFlags = if (shorterString.length == currentSearchTerm.length) {
            shorterStringMatched
        } else {
            longerStringMatched
        }

        return calculateJaroWinklerDistance(
            shorterString, shorterStringMatched, longerString,
            longerStringMatched, matches, distance
        )
    }

    fun addSearchableObject(searchableObject: ISearchable) {
        searchConfiguration.addSearchableObject(searchableObject)
    }

    /**
     * Null turns filtering off; otherwise the filter is applied to each object before it is
     * scored.
     */
    fun setFilterFunction(function: ((ISearchable) -> Boolean)?) {
        filterFunction = function
    }

    /**
     * Searches the [SearchConfiguration] with a specified query string, capable of utilizing either fuzzy matching
     * or exact- term searching.
     *
     * @param searchString The string to search for.
     *
     * @return A collection of search result objects, with the confidence of the match.
     */
    fun getSearchResults(searchString: String): ArrayList<SearchResult> {

        // An empty configuration returns before any per-search state is touched.
        if (searchConfiguration.searchableObjects.isEmpty())
            return arrayListOf()

        // Runs of whitespace become one space so splitting on " " gives the query's words. An
        // empty query scores 0 everywhere and returns no results.
        val trimmedSearchString = searchString.trim().replace("\\s+".toRegex(), " ")

        // Four buckets split by whether the first characters matched and whether the query is
        // longer than the matched n-gram; each is keyed by prefix amount, then confidence.
        val comparisonMapPrefixMatch = sortedMapOf<Int, SortedMap<Float, ArrayList<SearchResult>>>()
        val comparisonMapExactMatch = sortedMapOf<Int, SortedMap<Float, ArrayList<SearchResult>>>()
        val comparisonMapPrefixMatchReverse = sortedMapOf<Int, SortedMap<Float, ArrayList<SearchResult>>>()
        val comparisonMapExactMatchReverse = sortedMapOf<Int, SortedMap<Float, ArrayList<SearchResult>>>()

        val finalizedSearchResults = arrayListOf<SearchResult>()

        searchConfiguration.searchableObjects.forEach { searchableObject ->

            if (filterFunction != null && !filterFunction!!(searchableObject)) {
                return@forEach
            }

            // Best match so far for this object across all its terms and n-grams; only that one is
            // kept.
            var mostRecentMatchedValueForObjectFirst = false
            var mostRecentMatchedValueForObject = false
            var mostRecentMatchedValueForObjectPrefixAmount = 0
            var mostRecentMatchedObject: SearchResult? = null
            var mostRecentMatchedDistance = 0F
            searchableObject.searchTerms
                .onEach searchTerms@{ term ->

                    if (StringUtils.isNullOrWhiteSpace(term)) {
                        // Blank terms are never scored.
                        return@searchTerms
                    }

                    // Get the initial distance calculation, which is to be used for determine the basic matching characteristics.
                    val initialDistanceCalculation = calculateDistance(trimmedSearchString, term)
                    val startSame = initialDistanceCalculation.matchPrefix
                    val prefixAmt = initialDistanceCalculation.prefixAmount

                    // Compare the search string against each n-gram of the term with the same number of words.
                    createNGramStrings(trimmedSearchString, term)
                        .forEach { searchBitap ->

                            // Determine the Jaro-Winkler distance between the search term and the current seach ngram.
                            val distanceMatchResults = arrayListOf<Float>()
                            // Spaces in the n-gram, not the query, decide between one whole
                            // comparison and a word-by-word one. An n-gram never has more spaces
                            // than the query, so searchParts[i] stays in range.
                            var searchStringSpaceNum = 0
                            searchBitap.toCharArray()
                                .forEach {
                                    if (it == ' ') {
                                        searchStringSpaceNum++
                                    }
                                }

                            val bitapSearchParts = searchBitap.split(" ")
                            val searchParts = trimmedSearchString.split(" ")

                            var jaroWinklerDistance: Float
                            var jwStartsSame = startSame
                            var jaroWinklerPrefixLength = prefixAmt
                            var totalMatchFlags = BooleanArray(0)

                            if (searchStringSpaceNum == 0) {
                                // Also taken when trimming left a multi-word query's n-gram with a
                                // single word; the whole query is then compared with it.
                                val dist = calculateDistance(trimmedSearchString, searchBitap)
                                jaroWinklerDistance = dist.resultConfidence
                                jwStartsSame = dist.matchPrefix
                                jaroWinklerPrefixLength = dist.prefixAmount
                            } else {
                                (0..searchStringSpaceNum)
                                    .forEach { i ->

                                        val dist = calculateDistance(searchParts[i], bitapSearchParts[i])
                                        // Each word's flags have that n-gram word's length, and a
                                        // true is added for each separating space, so the total
                                        // spans the n-gram whenever every word had a match; a word
                                        // with no match adds no flags.
                                        totalMatchFlags = totalMatchFlags + currentTermMatchFlags

                                        if (i != searchStringSpaceNum) {
                                            totalMatchFlags = totalMatchFlags + true
                                        }

                                        distanceMatchResults.add(dist.resultConfidence)

                                        // Only the first word decides whether the start matches
                                        // and the prefix amount.
                                        if (i == 0) {
                                            jwStartsSame = dist.matchPrefix
                                            jaroWinklerPrefixLength = dist.prefixAmount
                                        }
                                    }

                                // Average the individual word confidence levels
                                var jwdTotal = 0F
                                distanceMatchResults
                                    .forEach { jwd -> jwdTotal += jwd }

                                // Plain mean of the per-word scores, e.g. 0.9 and 0.7 give 0.8.
                                jaroWinklerDistance = jwdTotal / distanceMatchResults.size
                                // Replaces the last word's flags so the stored result covers the
                                // whole n-gram.
                                currentTermMatchFlags = totalMatchFlags
                            }

                            val sLengthOver = trimmedSearchString.length > searchBitap.length
                            val strongerConfidence = jaroWinklerDistance > mostRecentMatchedDistance

                            // Strictly greater, so on a tie the earlier n-gram or term stays the
                            // object's match.
                            if (!strongerConfidence)
                                return@forEach

                            // Determine if the Jaro-Winkler distance score is acceptable, determined by a score that is above a threshold
                            // depending on whether the search string is longer than the ngram and whether the first characters match.
                            val strictTerms = jaroWinklerDistance > 0.7501f && !sLengthOver && jwStartsSame
                            val styLooseTerms = jaroWinklerDistance > 0.8501f && !sLengthOver && !jwStartsSame
                            val lLooseTerms = jaroWinklerDistance > 0.801f && sLengthOver && jwStartsSame
                            val lSuperLooseTerms = jaroWinklerDistance > 0.901f && sLengthOver && !jwStartsSame

                            // If the term meets the Jaro-Winkler distance checks, and is also the stronger confidence value compared to any
                            // previous ones for the object, keep it as the object's best match.
                            if (strictTerms || styLooseTerms || lLooseTerms || lSuperLooseTerms) {

                                mostRecentMatchedDistance = jaroWinklerDistance

                                // termMatched holds the n-gram, which may be a trimmed or gapped
                                // piece of the term rather than the whole term.
                                mostRecentMatchedObject = SearchResult(
                                    searchableObject, jaroWinklerDistance, searchBitap, currentTermMatchFlags
                                )

                                mostRecentMatchedValueForObjectFirst = jwStartsSame
                                mostRecentMatchedValueForObject = sLengthOver
                                mostRecentMatchedValueForObjectPrefixAmount = jaroWinklerPrefixLength
                            }
                        }
                }

            // Each object contributes at most one result.
            if (mostRecentMatchedObject != null) {
                if (mostRecentMatchedValueForObjectFirst) {
                    if (mostRecentMatchedValueForObject) {
                        addResultToMap(
                            comparisonMapPrefixMatch, mostRecentMatchedObject!!,
                            mostRecentMatchedValueForObjectPrefixAmount
                        )
                    } else {
                        addResultToMap(
                            comparisonMapExactMatch, mostRecentMatchedObject!!,
                            mostRecentMatchedValueForObjectPrefixAmount
                        )
                    }
                } else {
                    if (mostRecentMatchedValueForObject) {
                        addResultToMap(
                            comparisonMapPrefixMatchReverse, mostRecentMatchedObject!!,
                            mostRecentMatchedValueForObjectPrefixAmount
                        )
                    } else {
                        addResultToMap(
                            comparisonMapExactMatchReverse, mostRecentMatchedObject!!,
                            mostRecentMatchedValueForObjectPrefixAmount
                        )
                    }
                }
            }
        }

        // Output order is starts-same with query not longer, starts-same with query longer, then
        // the two differing-start buckets in that order; sorted maps iterate ascending, so within
        // a bucket smaller prefix amounts and lower confidences come first.
        comparisonMapExactMatch
            .keys
            .forEach { prefixAmount ->
                comparisonMapExactMatch[prefixAmount]!!
                    .keys
                    .forEach { confidence ->
                        finalizedSearchResults.addAll(
                            comparisonMapExactMatch[prefixAmount]!![confidence]!!
                        )
                    }
            }

        comparisonMapPrefixMatch
            .keys
            .forEach { prefixAmount ->
                comparisonMapPrefixMatch[prefixAmount]!!
                    .keys
                    .forEach { confidence ->
                        finalizedSearchResults.addAll(
                            comparisonMapPrefixMatch[prefixAmount]!![confidence]!!
                        )
                    }
            }

        comparisonMapExactMatchReverse
            .keys
            .forEach { prefixAmount ->
                comparisonMapExactMatchReverse[prefixAmount]!!
                    .keys
                    .forEach { confidence ->
                        finalizedSearchResults.addAll(
                            comparisonMapExactMatchReverse[prefixAmount]!![confidence]!!
                        )
                    }
            }

        comparisonMapPrefixMatchReverse
            .keys
            .forEach { prefixAmount ->
                comparisonMapPrefixMatchReverse[prefixAmount]!!
                    .keys
                    .forEach { confidence ->
                        finalizedSearchResults.addAll(
                            comparisonMapPrefixMatchReverse[prefixAmount]!![confidence]!!
                        )
                    }
            }

        // Clears per-search state so it does not carry into the next call.
        currentTermMatchFlags = booleanArrayOf()
        currentSearchTerm = ""

        return finalizedSearchResults
    }
}
