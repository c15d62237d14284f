/*
 * Cold flow mapping each pair to a Float through WidthFactorCollector; every collection collects
 * the upstream anew.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WidthFactorFlow(private val upstream: Flow<Pair<Int, Int?>>) : Flow<Float> {
  override suspend fun collect(collector: FlowCollector<Float>) {
    upstream.collect(WidthFactorCollector(collector))
  }
}
