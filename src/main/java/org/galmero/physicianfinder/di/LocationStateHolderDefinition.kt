/*
 * Koin factory function that binds LocationStateHolder to a new LocationStateManager; callers must
 * request the LocationStateHolder type, and scope and parameters go unused.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.physicianfinder.ui.LocationStateHolder
import org.galmero.physicianfinder.ui.LocationStateManager

internal object LocationStateHolderDefinition : Function2<Scope, ParametersHolder, LocationStateHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LocationStateHolder = LocationStateManager();
}
