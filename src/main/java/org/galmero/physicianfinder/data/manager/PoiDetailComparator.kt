/*
 * Compares POI detail items by title via compareValues, so a null title sorts before a non-null
 * one.
 */
package org.galmero.physicianfinder.data.manager

import org.galmero.physicianfinder.compose.uimodels.wayfinding.POIDetailUi

/** Ascending by [POIDetailUi.title]. */
class PoiDetailComparator : Comparator<POIDetailUi> {
    override fun compare(a: POIDetailUi, b: POIDetailUi): Int =
        compareValues(a.title, b.title)
}
