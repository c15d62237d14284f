/*
 * Copies a map, dropping every entry whose key or value is null.
 */
package org.galmero.physicianfinder.compose.util

inline fun <K, V> Map<out K?, V?>.filterNotNullValues(): Map<K, V> =
    mapNotNull {
        val (k, v) = it
        if (k == null || v == null) return@mapNotNull null
        return@mapNotNull k to v
    }.toMap()
