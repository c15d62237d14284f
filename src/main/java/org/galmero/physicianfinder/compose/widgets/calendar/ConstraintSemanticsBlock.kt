/*
 * Semantics lambda that passes each SemanticsPropertyReceiver, together with the captured
 * measurer, to o0.a.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.o0

class ConstraintSemanticsBlock(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        o0.a(p1, measurer)
    }
}
