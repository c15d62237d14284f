/*
 * Sets the map's rotate-gesture setting to the enabled flag and ignores the g1 argument.
 */
package com.google.maps.android.compose

import com.google.android.gms.maps.GoogleMap

public class w1(
    private val a: GoogleMap,
) : Function2<g1, Boolean, Unit> {

    override fun invoke(scope: g1, enabled: Boolean) {
        a.uiSettings.isRotateGesturesEnabled = enabled
    }
}
