/*
 * States a search screen can be in: four payload-free states, a Failure wrapping an
 * ApiResult.Failure, and five success variants that each carry a ready list of AdapterItem rows
 * for the search list.
 */
package org.galmero.physicianfinder.ui.search

import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.ui.search.adapterv2.AdapterItem

sealed class SearchState {
    object Idle : SearchState()
    object Reset : SearchState()
    object Loading : SearchState()
    object Cleared : SearchState()
    data class Failure(val error: ApiResult.Failure) : SearchState()
    data class SearchSuccess(val items: List<AdapterItem>) : SearchState()
    data class InitSuccess(val items: List<AdapterItem>) : SearchState()
    data class TypeAheadSuccess(val items: List<AdapterItem>) : SearchState()
    data class ServicesSearchSuccess(val items: List<AdapterItem>) : SearchState()
    data class ServicesPaginationSuccess(val items: List<AdapterItem>) : SearchState()
}
