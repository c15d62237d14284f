package org.galmero.physicianfinder

import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.core.error.ClosedScopeException

/**
 * Ends the work of an ended process as its process's end would (the coroutine library reads its
 * handlers from META-INF/services). Under Robolectric a process is one test, while its background
 * coroutines live as long as the JVM: a lookup of such work in the Koin that its test stopped fails
 * (its root scope is closed), and so does a read of its files. It reaches no later test, where
 * kotlinx-coroutines-test would hand it to the next test that runs runTest, such as a compose test.
 */
class EndedProcessWork : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Koin's root scope ("_root_") closes only as Koin stops; Robolectric deletes a test's files (its
        // temporary directory) at the test's end.
        val stopped = "Scope '_root_' is closed"
        val filesGone = Regex("^(.*/robolectric-[^/]+)/")
        if (generateSequence(exception) { it.cause }.none { cause ->
                cause is ClosedScopeException && cause.message == stopped ||
                    cause is FileNotFoundException && filesGone.find(cause.message.orEmpty())?.let { !File(it.groupValues[1]).exists() } == true
            }
        ) return
        System.err.println("Work of an ended process ended: $exception in $context")
        // The coroutine library's mark of an exception that a handler has taken.
        throw Class.forName("kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed", true, CoroutineExceptionHandler::class.java.classLoader)
            .getField("INSTANCE").get(null) as Throwable
    }
}
