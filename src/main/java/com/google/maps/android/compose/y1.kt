/*
 * Sets whether scrolling works during rotate or zoom gestures, and ignores the g1 argument.
 */
package com.google.maps.android.compose

import com.google.android.gms.maps.GoogleMap

public class y1(
    private val a: GoogleMap,
) : Function2<g1, Boolean, Unit> {
    override fun invoke(scope: g1, enabled: Boolean) {
        a.uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = enabled
    }
}
