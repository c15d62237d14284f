/*
 * Parcelable row type shared by filter headers and options; itemType tells them apart.
 */
package org.galmero.physicianfinder.ui.search.mapsearch

import android.os.Parcelable

interface FilterItemWrapper : Parcelable {
    val itemType: Int
    fun <T> getData(): T
}
