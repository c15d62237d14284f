package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.p
import androidx.compose.ui.semantics.r

private object RoleButtonSemanticsB : (r) -> Unit {
    override fun invoke(scope: r) = applyRole(scope)

    /**
     * Applies the same role as RoleButtonSemanticsA; keep both in step.
     */
    fun applyRole(scope: r) {
        p.k0(scope, Role.b.a())
    }
}
