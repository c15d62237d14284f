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
        Timber.tag(repositoryClassName).n("[$methodName]")
        val result = block()
        // The result is logged through its toString, so data classes print their field values.
        Timber.tag(repositoryClassName).n("[$methodName] result=$result")
        result
    } catch (exception: Exception) {
        val failure = exception.exceptionToFailure()
        Timber.tag(repositoryClassName)
            .p(exception, "[$methodName wrapExceptions] exception caught and converted to failure: $failure")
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
