/*
 * Maps each size pair to card width, list padding and item padding; width 1000 gives 740, 130 and
 * 39.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SizeTripleFlow(private val upstream: Flow<Pair<Int, Int>>) : Flow<Triple<Int, Int, Int>> {
  override suspend fun collect(collector: FlowCollector<Triple<Int, Int, Int>>) {
    upstream.collect(SizeTripleCollector(collector))
  }
}
