/*
 * Sends each message to GZMLocationServiceNative.onLog, tagged with the simple name of the calling
 * class, which is found by walking the current stack trace past Logger's own frames.
 */
package com.prinelio.ips

import android.util.Log
import java.util.regex.Pattern

object Logger {
    /**
     * Matches trailing numeric $ suffixes, so Foo$1$2 becomes Foo and Foo$bar$1 becomes Foo$bar.
     */
    private val SUFFIX_PATTERN = Pattern.compile("(\\$\\d+)+\$")

    private fun StackTraceElement.classNameOf(): String {
        val name = className.substringAfterLast('.')
        val matcher = SUFFIX_PATTERN.matcher(name)
        return if (matcher.find()) {
            matcher.replaceAll("")
        } else {
            name
        }
    }

    fun log(priority: Int, msg: String) {
        // The first frame whose class is not exactly Logger is the code that called verbose,
        // debug, info or error.
        val callingClass =
            Throwable().stackTrace.first { it.className != Logger::class.java.name }.classNameOf()

        GZMLocationServiceNative.onLog(priority, callingClass ?: "", msg)
    }

    fun verbose(msg: String) {
        log(Log.VERBOSE, msg)
    }

    fun debug(msg: String) {
        log(Log.DEBUG, msg)
    }

    fun info(msg: String) {
        log(Log.INFO, msg)
    }

    fun error(msg: String) {
        log(Log.ERROR, msg)
    }
}
