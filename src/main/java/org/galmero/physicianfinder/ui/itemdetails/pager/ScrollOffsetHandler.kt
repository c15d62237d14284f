/*
 * Derives tabIndex from the pair's second value: an offset of 100 gives 8.5, which is truncated to
 * 8 and stored as -8.
 */
package org.galmero.physicianfinder.ui.itemdetails.pager

internal class ScrollOffsetHandler(
    private val viewModel: ItemDetailsPagerViewModel,
) {
    suspend operator fun invoke(pair: Pair<Int, Int>) {
        val (_, offset) = pair
        viewModel.tabIndex.value = (-1) * (offset * 0.085f).toInt()
    }
}
