/*
 * Sends log messages to the native map code, tagging each one with the simple class name of the
 * calling code. The level helpers d, e, i, v and w each map to an integer priority from
 * GZMLogPriority and go through log. log works out the tag from the stack trace and passes
 * everything to GZMMapViewNative.onLog.
 */
package com.prinelio.map.log

import com.prinelio.map.GZMMapViewNative
import com.prinelio.opus.log.GZMLogPriority
import java.util.regex.Pattern

object Logger {

    /**
     * Matches one or more trailing "$<digits>" groups, so "MapView$1$2" becomes "MapView", while a
     * named nested class such as "Outer$Inner" keeps its name.
     */
    private val anonymousSuffixPattern: Pattern =
        Pattern.compile("(\\$\\d+)+$")

    private fun tagFromElement(element: StackTraceElement): String {
        var tag = element.className.substringAfterLast('.')
        val matcher = anonymousSuffixPattern.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        return tag
    }

    /**
        Derives a tag based on the caller of the log method.
    */
    private fun callerTag(): String {
        // Skips every frame that belongs to Logger, however many helpers were passed through, so
        // the first remaining frame is the caller's.
        val element = Throwable().stackTrace.first {
            it.className != Logger::class.java.name
        }
        return tagFromElement(element)
    }

    @JvmStatic
    fun d(msg: String) {
        log(GZMLogPriority.GOZIOLOG_DEBUG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        log(GZMLogPriority.GOZIOLOG_ERROR, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        log(GZMLogPriority.GOZIOLOG_INFO, msg)
    }

    @JvmStatic
    fun v(msg: String) {
        log(GZMLogPriority.GOZIOLOG_VERBOSE, msg)
    }

    @JvmStatic
    fun w(msg: String) {
        log(GZMLogPriority.GOZIOLOG_WARN, msg)
    }

    fun log(priority: Int, msg: String) {
        val tag = callerTag()
        GZMMapViewNative.onLog(priority, tag, msg)
    }
}
