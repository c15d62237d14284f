package com.google.maps.android.compose

import com.google.android.gms.maps.model.Polyline

public class z3 : y0 {
    private lateinit var polyline: Polyline
    private var b: ((Polyline) -> Unit)? = null

    /**
     * Throws if called before polyline is assigned, as lateinit requires.
     */
    override fun c() {
        polyline.remove()
    }

    public fun d(): ((Polyline) -> Unit)? = b

    public fun e(): Polyline = polyline
}
