/*
 * Semantics block that gives a node the DropdownList role; the screen applies it to the insurance
 * carrier input, whose click opens a bottom sheet.
 */
package org.galmero.physicianfinder.compose.booking

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

internal object PayerRoleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        applyRole(receiver)
    }

    private fun applyRole(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.DropdownList
    }
}
