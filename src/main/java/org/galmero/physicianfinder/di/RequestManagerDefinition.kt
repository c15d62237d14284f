/*
 * Koin definition that returns Glide's RequestManager for the Context resolved from the scope, so
 * a Context definition must be present.
 */
package org.galmero.physicianfinder.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RequestManagerDefinition : (Scope, ParametersHolder) -> RequestManager {
	override fun invoke(scope: Scope, parameters: ParametersHolder): RequestManager {
		return Glide.with(scope.get<Context>())
	}
}
