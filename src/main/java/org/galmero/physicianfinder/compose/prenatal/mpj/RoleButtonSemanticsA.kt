/*
 * Semantics block that sets the node's role to Role.Button. Accessibility services then announce
 * the node as a button.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object RoleButtonSemanticsA : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) = applyRole(scope)

    fun applyRole(scope: SemanticsPropertyReceiver) {
        scope.role = Role.Button
    }
}
