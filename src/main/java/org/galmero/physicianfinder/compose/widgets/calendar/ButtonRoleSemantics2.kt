/*
 * Marks the semantics node it is applied to with the Button role, so accessibility services
 * announce that node as a button.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

internal object ButtonRoleSemantics2 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role = Role.Button
    }
}
