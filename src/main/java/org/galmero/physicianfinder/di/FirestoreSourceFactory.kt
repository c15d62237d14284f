/*
 * Koin factory function that binds FirestoreSource to a new FirestoreSourceImpl built with no
 * arguments, leaving the scope and parameters passed in unread.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.FirestoreSource
import org.galmero.physicianfinder.data.repository.FirestoreSourceImpl

object FirestoreSourceFactory : (Scope, ParametersHolder) -> FirestoreSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirestoreSource =
        FirestoreSourceImpl()
}
