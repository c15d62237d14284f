/*
 * Koin definition that assembles a SearchRepositoryImpl from ApiConfig's base and API URLs plus
 * five collaborators resolved from the calling scope. It takes no runtime parameters.
 */
package org.galmero.physicianfinder.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.galmero.networking.ApiConfig
import org.galmero.networking.api.FacetApi
import org.galmero.networking.api.LocationProviderDetailApi
import org.galmero.networking.api.QueryApi
import org.galmero.networking.api.TypeAheadApi
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.repository.SearchRepository
import org.galmero.physicianfinder.data.repository.SearchRepositoryImpl

object SearchRepositoryFactory : (Scope, ParametersHolder) -> SearchRepository {
    /**
     * Each get passes no qualifier and no parameters, so the scope must already hold unqualified
     * bindings for QueryApi, FacetApi, TypeAheadApi, LocationProviderDetailApi and DataModel, or
     * Koin resolution throws. requireInstance is called twice, once for each URL.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchRepository =
        SearchRepositoryImpl(
            baseUrl = ApiConfig.requireInstance().baseUrl,
            apiUrl = ApiConfig.requireInstance().apiUrl,
            searchApi = scope.get(QueryApi::class, null, null),
            facetsApi = scope.get(FacetApi::class, null, null),
            typeAheadApi = scope.get(TypeAheadApi::class, null, null),
            itemDetailsAPI = scope.get(LocationProviderDetailApi::class, null, null),
            responseToApiResultMapper = scope.get(DataModel::class, null, null)
        )
}
