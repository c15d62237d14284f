/*
 * Forwards each invocation's scope, together with the item list captured at construction, to
 * measurer.q.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.ui.layout.z0
import androidx.constraintlayout.compose.Measurer

private class MeasurerLayoutBlock(
    private val measurer: Measurer,
    private val items: List<*>
) : (z0.a) -> Unit {
    override fun invoke(scope: z0.a) = layoutMeasured(scope)

    /**
     * The same items list is passed on every call, so it must stay valid for as long as this block
     * is used.
     */
    fun layoutMeasured(scope: z0.a) {
        measurer.q(scope, items)
    }
}
