package org.galmero.physicianfinder.data.model

import retrofit2.Response

/**
 * Turns a Retrofit response into an [ApiResult]: a body on success, else a server failure with
 * the status code and the error body.
 */
interface DataModel {
    fun <T> mapResponse(response: Response<T>): ApiResult<T>

    fun mapUnitResponse(response: Response<Unit>): ApiResult<Unit>
}

class DataModelImpl : DataModel {
    override fun <T> mapResponse(response: Response<T>): ApiResult<T> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            @Suppress("UNCHECKED_CAST")
            ApiResult.Success(body as Any) as ApiResult<T>
        } else {
            serverFailure(response)
        }
    }

    override fun mapUnitResponse(response: Response<Unit>): ApiResult<Unit> =
        if (response.isSuccessful) ApiResult.Success(Unit) else serverFailure(response)

    private fun serverFailure(response: Response<*>): ApiResult.Failure =
        ApiResult.Failure.Server(
            ServerError(response.code(), response.message(), response.errorBody()?.string()),
            response.code()
        )
}
