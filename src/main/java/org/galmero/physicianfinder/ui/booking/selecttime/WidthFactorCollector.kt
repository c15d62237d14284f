/*
 * Emits 0.74 times the pair's second value after unboxOrZero and ignores the first value; if that
 * call yields 400, 296.0 is emitted.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.ui.util.unboxOrZero

class WidthFactorCollector(private val downstream: FlowCollector<Float>) : FlowCollector<Pair<Int, Int?>> {
  override suspend fun emit(value: Pair<Int, Int?>) {
    val unboxedWidth = value.second.unboxOrZero()
    val widthFactor = unboxedWidth * 0.74f
    downstream.emit(widthFactor)
  }
}
