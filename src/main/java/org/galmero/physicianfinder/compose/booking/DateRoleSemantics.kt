/*
 * Semantics block that marks a node with the Button role, so accessibility services announce the
 * date-of-birth input as something to activate.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

internal object DateRoleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        applyRole(receiver)
    }

    private fun applyRole(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
    }
}
