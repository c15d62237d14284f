/*
 * Gathers Kotlin and native log messages into one adapter that the app supplies. Kotlin callers
 * use debug or log, which tag each message with the calling class. The native location and map
 * loggers are registered in init; their integer priorities are mapped to GZMLogLevel. In both
 * cases, emit adds the tag prefix and passes the message to the adapter, and every message is
 * discarded while no adapter is set.
 */
package com.prinelio.opus.log

import com.prinelio.ips.GZMLocationServiceNative
import com.prinelio.map.GZMMapViewNative
import java.util.regex.Pattern

object GZMLogger {
    interface GZMLoggingAdapter {
        fun onLogMessage(level: GZMLogLevel, msg: String)
    }

    private val anonymousSuffixPattern: Pattern =
        Pattern.compile("(\\$\\d+)+$")

    fun debug(msg: String) {
        log(GZMLogLevel.Debug, msg)
    }

    private fun tagFromElement(element: StackTraceElement): String {
        var tag = element.className.substringAfterLast('.')
        val matcher = anonymousSuffixPattern.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        return tag
    }

    fun callerTag(): String {
        // Returns the first stack frame outside GZMLogger, which is the class that logged.
        val element = Throwable().stackTrace.first {
            it.className != GZMLogger::class.java.name
        }
        return tagFromElement(element)
    }

    fun log(level: GZMLogLevel, msg: String) {
        emit(level, callerTag(), msg)
    }

    fun emit(level: GZMLogLevel, tag: String?, msg: String) {
        // Reads the volatile adapter once into a local, so a setAdapter call made at the same time
        // cannot swap it between the null check and the call.
        val l = adapter ?: return
        // The native path passes a null tag because its tags are already part of the message text.
        if (tag != null) {
            l.onLogMessage(level, "[${tag}]$msg")
        } else {
            l.onLogMessage(level, msg)
        }
    }

    private fun logPriority(priority: Int, tag: String, msg: String) {
        // For example, location tag "BLE" with message "scan" arrives as "[goips]" plus
        // "[BLE]scan", and becomes "[goips][BLE]scan".
        val s = "$tag$msg"
        val logLevel = when (priority) {
            GZMLogPriority.GOZIOLOG_VERBOSE -> GZMLogLevel.Verbose
            GZMLogPriority.GOZIOLOG_DEBUG -> GZMLogLevel.Debug
            GZMLogPriority.GOZIOLOG_INFO -> GZMLogLevel.Info
            GZMLogPriority.GOZIOLOG_WARN -> GZMLogLevel.Warn
            GZMLogPriority.GOZIOLOG_ERROR -> GZMLogLevel.Error
            else -> return
        }
        emit(logLevel, null, s)
    }

    /**
     * Volatile because emit reads it without taking the lock that setAdapter holds.
     */
    @Volatile
    private var adapter: GZMLoggingAdapter? = null

    @Synchronized
    fun setAdapter(adapter: GZMLoggingAdapter?) {
        this.adapter = adapter
    }

    private val locationLogger =
        object : GZMLocationServiceNative.GZMLocationServiceLogger {
            override fun handleLogMessage(priority: Int, tag: String, message: String) {
                logPriority(priority, "[goips]", "[$tag]$message")
            }
        }

    private fun logMapMessage(priority: Int, tag: String, msg: String) {
        logPriority(priority, "[gomap]", "[$tag]$msg")
    }

    /**
     * Wraps a bound reference to logMapMessage in the delegate type that the native map side
     * expects.
     */
    private val mapLogger = GZMMapViewNative.GZMMapLogger(::logMapMessage)

    /**
     * Both native delegates are installed when GZMLogger is first initialised.
     */
    init {
        GZMLocationServiceNative.setLoggerDelegate(locationLogger)
        GZMMapViewNative.setLoggerDelegate(mapLogger)
    }
}
