/*
 * Semantics configuration lambda that sets nothing on the receiver it is given.
 */
package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object NoOpSemanticsConfig : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) { }
}
