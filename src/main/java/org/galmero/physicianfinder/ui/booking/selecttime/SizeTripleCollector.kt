package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.FlowCollector

class SizeTripleCollector(private val downstream: FlowCollector<Triple<Int, Int, Int>>) :
    FlowCollector<Pair<Int, Int>> {
  override suspend fun emit(value: Pair<Int, Int>) {
    // Splits the width into the card width, the side padding and the item padding.
    val width = value.first
    val cardWidth = (width * 0.74f).toInt()
    val totalPadding = width - cardWidth
    val listPadding = totalPadding / 2
    // Width 1000 gives card 740, list padding 130 and item padding 65 - 26 = 39. The pair's second
    // value is unused.
    val itemPadding = listPadding / 2 - (cardWidth * 0.035f + 0.5f).toInt()
    downstream.emit(Triple(cardWidth, listPadding, itemPadding))
  }
}
