/*
 * Small helpers on collections and lists: overlap tests, moving an item to a new position, sorting
 * by date text with nulls last, and turning a map into a Bundle.
 */
package org.galmero.physicianfinder.ui.util

import android.os.Bundle
import androidx.core.os.bundleOf
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.comparisons.compareValues

inline fun <T> Collection<T>?.containsAnyNullable(items: Collection<T>): Boolean =
    this != null && containsAny(other = items)

fun <T> Collection<T>.containsAny(other: Collection<T>): Boolean {
    return any { other.contains(it) }
}
/**
 * Removes the first match, then inserts into the shortened list, so newIndex counts positions
 * after the removal; an out-of-range newIndex throws after the item is already gone.
 */
inline fun <T> MutableList<T>.moveItemTo(item: T, newIndex: Int): Boolean {
    val currentIndex = indexOf(item)
    if (currentIndex < 0) return false
    removeAt(currentIndex)
    add(newIndex, item)
    return true
}

/**
 * Sorts newest first because the dates are passed to compareValues as (b, a), and compareValues
 * ranks null lowest, so entries with no date go last; equal dates compare as 0 and keep their
 * original order.
 */
inline fun <T> List<T>.sortByDateNullsLast(crossinline dateExtractor: (T) -> String?): List<T> {
    val formatter = DateTimeFormatter.ISO_DATE_TIME
    return sortedWith { a, b ->
        val dateComparison =
            compareValues(dateExtractor(b)?.let { LocalDateTime.parse(it, formatter) },
                dateExtractor(a)?.let { LocalDateTime.parse(it, formatter) })

        if (dateComparison == 0) {
            compareValues(dateExtractor(a) == null, dateExtractor(b) == null)
        } else dateComparison
    }
}

inline fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*this.toList().toTypedArray())
