/*
 * Top-level helpers that pass a Retrofit Response to a DataModel mapper to get an ApiResult, plus
 * one that reads the sort and filter option labels from a string-array resource. The call-style
 * overloads only forward to the extension functions, so all mapping behaviour lives in DataModel.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.util.ResourceResolver
import retrofit2.Response

/**
 * How success, error bodies and status codes become an ApiResult is decided entirely by
 * DataModel.mapResponse.
 */
fun <T> Response<T>.toApiResult(responseToApiResultMapper: DataModel): ApiResult<T> {
    return responseToApiResultMapper.mapResponse(this)
}

/**
 * Bodiless responses go through mapUnitResponse instead of the generic mapping.
 */
fun Response<Unit>.toUnitApiResult(responseToApiResultMapper: DataModel): ApiResult<Unit> {
    return responseToApiResultMapper.mapUnitResponse(this)
}

/**
 * The labels keep the order of the resource array, and each call resolves the resource again.
 */
fun getSortOptionLabels() : List<String> {
    return ResourceResolver.StringArrayResolver(R.array.sort_and_filter_options).getStringArray().toList()
}

/** The same mapping, called with the response as its first argument. */
@JvmName("toApiResultOf")
fun <T> toApiResult(response: Response<T>, responseToApiResultMapper: DataModel): ApiResult<T> =
    response.toApiResult(responseToApiResultMapper)

/**
 * Each extension above compiles to a JVM method with the same parameters as its plain overload, so
 * the JvmName annotations keep the two from clashing.
 */
@JvmName("toUnitApiResultOf")
fun toUnitApiResult(response: Response<Unit>, responseToApiResultMapper: DataModel): ApiResult<Unit> =
    response.toUnitApiResult(responseToApiResultMapper)
