package org.galmero.physicianfinder.data.model

import java.io.InterruptedIOException
import java.net.SocketException
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Maps a caught exception to an [ApiResult.Failure].
 */
fun Exception.exceptionToFailure(): ApiResult.Failure {
    // SocketTimeoutException is an InterruptedIOException, so timeouts land in the first branch.
    // Cancellation becomes a CoroutineCancellation value here instead of being rethrown.
    return when (this) {
        is InterruptedIOException, is SocketException -> ApiResult.Failure.NetworkTimeoutFailure(
            this
        )
        is CancellationException -> ApiResult.Failure.CoroutineCancellation(
            localizedMessage ?: ""
        )
        else -> ApiResult.Failure.GeneralFailure(localizedMessage ?: "")
    }
}

/**
 * Returns a readable message for this failure, or the failure itself when
 * it is [ApiResult.Failure.Unspecified].
 */
fun ApiResult.Failure.failureMessage(): Any? {
    // The return type is Any? because Unspecified returns itself, not a string. A network
    // exception with a null message falls back to fixed text.
    return try {
        when (this) {
            is ApiResult.Failure.NetworkTimeoutFailure -> exception.message
                ?: "Unknown network error"
            is ApiResult.Failure.Server -> error?.status ?: "Unknown server error"
            is ApiResult.Failure.GeneralFailure -> message
            is ApiResult.Failure.CoroutineCancellation -> "Coroutine Cancellation"
            is ApiResult.Failure.Error -> message
            is ApiResult.Failure.ErrorDetails -> errorString
            is ApiResult.Failure.Unspecified -> this
        }
    } catch (exception: Exception) {
        "Unknown error exception"
    }
}

/**
 * Propagates a failure contained within [this], or returns the result of
 * calling [transform] on the [ApiResult.Success.data] contained within
 * [this].
 */
inline fun <T, R> ApiResult<T>.flatMapResult(
    transform: (T) -> ApiResult<R>
): ApiResult<R> = when (this) {
    is ApiResult.Success -> transform(data)
    is ApiResult.Failure -> this
}

/**
 * Wraps the execution of the provided [block] within the context of the
 * provided [repositoryClassName] and [methodName] by catching and mapping
 * any exception thrown into an [ApiResult.Failure] instance.
 */
suspend fun <T> runWrapped(
    repositoryClassName: String,
    methodName: String,
    block: suspend () -> ApiResult<T>
): ApiResult<T> {
    // Only Exception subclasses are caught and turned into a Failure, CancellationException
    // included; Errors still propagate to the caller.
    return try {
        Timber.tag(repositoryClassName).d("[$methodName]")
        val result = block()
        // The result is logged through its toString, so data classes print their field values.
        Timber.tag(repositoryClassName).d("[$methodName] result=$result")
        result
    } catch (exception: Exception) {
        val failure = exception.exceptionToFailure()
        Timber.tag(repositoryClassName)
            .w(exception, "[$methodName wrapExceptions] exception caught and converted to failure: $failure")
        failure
    }
}

/**
 * Wraps the execution of the provided [block] under the "QueryRepository"
 * log tag by catching and mapping any exception thrown into an
 * [ApiResult.Failure] instance.
 */
suspend fun <T> runQueryWrapped(
    methodName: String,
    block: suspend () -> ApiResult<T>
): ApiResult<T> = runWrapped("QueryRepository", methodName, block)

/**
 * The repositories' entry points: each runs its call through [runWrapped] under the caller's
 * label, and chains results through [flatMapResult].
 */
object ApiCallRunner {
    suspend fun <T> execute(tag: String, block: suspend () -> ApiResult<T>): ApiResult<T> =
        runWrapped("ApiCallRunner", tag, block)

    suspend fun <T> safeApiCall(tag: String, block: suspend () -> ApiResult<T>): ApiResult<T> =
        runWrapped("ApiCallRunner", tag, block)

    inline fun <T, R> flatMap(endpointResult: ApiResult<T>, transform: (T) -> ApiResult<R>): ApiResult<R> =
        endpointResult.flatMapResult(transform)

    inline fun <T, R> flatMapSuccess(result: ApiResult<T>, transform: (T) -> ApiResult<R>): ApiResult<R> =
        result.flatMapResult(transform)

    fun errorMessage(result: ApiResult<*>): String? =
        (result as? ApiResult.Failure)?.failureMessage()?.toString()
}

suspend fun <T> execute(tag: String, block: suspend () -> ApiResult<T>): ApiResult<T> =
    runWrapped("ApiCallRunner", tag, block)

suspend fun <T> runCall(operation: String, block: suspend () -> ApiResult<T>): ApiResult<T> =
    runWrapped("ApiCallRunner", operation, block)

suspend fun <T> executeApiCall(tag: String, block: suspend () -> ApiResult<T>): ApiResult<T> =
    runWrapped("ApiCallRunner", tag, block)

inline fun <T, R> ApiResult<T>.mapResult(transform: (T) -> ApiResult<R>): ApiResult<R> = flatMapResult(transform)

inline fun <T, R> ApiResult<T>.mapSuccess(transform: (T) -> ApiResult<R>): ApiResult<R> = flatMapResult(transform)

inline fun <T, R> ApiResult<T>.map(transform: (T) -> ApiResult<R>): ApiResult<R> = flatMapResult(transform)

/** Maps the data of a success, keeping a failure as it is. */
inline fun <T, R : Any> ApiResult<T>.mapData(transform: (T) -> R): ApiResult<R> =
    flatMapResult { ApiResult.Success(transform(it)) }

fun ApiResult.Failure.toErrorMessage(): String = failureMessage().toString()
