/*
 * Koin definition that builds a new ApiConfig from fifteen fields of ApiConfig.requireInstance(),
 * read at the moment Koin first resolves ApiConfig.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig

internal object ApiConfigDefinition : (Scope, ParametersHolder) -> ApiConfig {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ApiConfig {
		return ApiConfig.requireInstance().run {
			// The arguments are positional, so their order has to follow the constructor's
			// parameter order.
			ApiConfig(
				isDebug,
				apiUrl,
				baseUrl,
				adoKeyValueConfig,
				myChartWebViewUrl,
				environmentType,
				pingConfig,
				userApiUrl,
				userDataApiUrl,
				tmssoApiUrl,
				shareCareConfig,
				omniConfig,
				myChartConfig,
				wayfindingConfig,
				msEntraConfig
			)
		}
	}
}
