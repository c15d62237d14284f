package com.google.maps.android.compose

import com.google.android.gms.maps.model.Polyline

public class z3 : y0 {
    private lateinit var a_4: Polyline
    private var b: ((Polyline) -> Unit)? = null

    /**
     * Throws if called before a_4 is assigned, as lateinit requires.
     */
    override fun c() {
        a_4.remove()
    }

    public fun d(): ((Polyline) -> Unit)? = b

    public fun e(): Polyline = a_4
}
