/*
 * Semantics block that adds no properties to the receiver it is given.
 */
package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object EmptySemanticsConfig : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) { }
}
