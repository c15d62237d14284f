/*
 * Supplies a reusable semantics block for use wherever a semantics lambda is expected; it sets the
 * same role as ButtonRoleSemantics.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * Sets the semantics role to a button
 */
object TabRoleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            // Each invocation assigns Role.Button and leaves every other semantics property
            // untouched.
            role = Role.Button
        }
    }
}
