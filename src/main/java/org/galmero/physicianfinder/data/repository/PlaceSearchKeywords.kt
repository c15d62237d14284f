/*
 * Holds the fixed search terms used as place keywords, exposed read-only.
 */
package org.galmero.physicianfinder.data.repository

internal object PlaceSearchKeywords {
    private val placeKeywords =
        listOf("hospital", "hospitals", "emergency care", "urgent care")

    val keywords: List<String> = placeKeywords
}
