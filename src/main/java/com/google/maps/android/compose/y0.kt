package com.google.maps.android.compose

/**
 * Lifecycle hooks of an item placed on the map. Each hook does nothing unless overridden.
 */
public interface y0 {
  public fun a() {}

  public fun b() {}

  /**
   * y3 and z3 override only c, which removes their shape.
   */
  public fun c() {}
}
