/*
 * Koin factory function that builds the plain preference store as a DataStorePreferences, passing
 * it the Context and Gson fetched from the scope.
 */
package org.galmero.physicianfinder.di

import android.content.Context
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.data.repository.DataStorePreferences
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore

object PlainPreferenceStoreFactory : (Scope, ParametersHolder) -> PlainPreferenceStore {
    /**
     * Each lookup throws if Context or Gson has no unqualified binding in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlainPreferenceStore =
        DataStorePreferences(
            scope.get(Context::class, null, null),
            scope.get(Gson::class, null, null)
        )
}
