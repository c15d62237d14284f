/*
 * Semantics block setting the DropdownList role; the screen applies it to the read-only, empty
 * plan field shown when carrierPlansEnabled is false.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

internal object PlanRoleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        applyRole(receiver)
    }

    private fun applyRole(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.DropdownList
    }
}
