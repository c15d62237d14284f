package com.google.maps.android.compose

import com.google.android.gms.maps.model.Polygon

public class y3 : y0 {
  private lateinit var polygon: Polygon
  private var b: ((Polygon) -> Unit)? = null

  /**
   * Throws if called before polygon is assigned, as lateinit requires.
   */
  override fun c() {
    polygon.remove()
  }

  public fun d(): ((Polygon) -> Unit)? = b

  public fun e(): Polygon = polygon
}
