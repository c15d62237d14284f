/*
 * Semantics block setting the DropdownList role; the screen applies it to the clickable insurance
 * plan input used when plans can be chosen.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

internal object PlanRoleFallbackSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        applyRole(receiver)
    }

    private fun applyRole(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.DropdownList
    }
}
