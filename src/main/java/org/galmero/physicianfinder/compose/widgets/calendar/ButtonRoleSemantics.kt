/*
 * Supplies a reusable semantics block that marks a node with the button role, for use wherever a
 * semantics lambda is expected.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * Sets the semantics role to a button
 */
object ButtonRoleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // with makes the receiver implicit, so role resolves to the semantics extension property.
        with(semantics) {
            role = Role.Button
        }
    }
}
