package com.google.maps.android.compose

import com.google.android.gms.maps.model.Polygon

public class y3 : y0 {
  private lateinit var a_4: Polygon
  private var b: ((Polygon) -> Unit)? = null

  /**
   * Throws if called before a_4 is assigned, as lateinit requires.
   */
  override fun c() {
    a_4.remove()
  }

  public fun d(): ((Polygon) -> Unit)? = b

  public fun e(): Polygon = a_4
}
