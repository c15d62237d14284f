/*
 * Forwards the map library's log messages into Timber under a fixed tag. It maps the library's
 * Debug, Info, Warn, Error and Verbose levels to the matching Timber priorities.
 */
package com.evvera.util

import com.prinelio.opus.log.GZMLogLevel
import com.prinelio.opus.log.GZMLogger

class GozioLibLogger : GZMLogger.GZMLoggingAdapter {

    /**
     * Resolves to "[GozioLibLogger]", the simple class name in brackets.
     */
    val loggerName = "[${GozioLibLogger::class.java.simpleName}]"

    override fun onLogMessage(level: GZMLogLevel, msg: String) {
        when (level) {
            GZMLogLevel.Debug -> timber.log.Timber.tag(loggerName).d(msg)
            GZMLogLevel.Info -> timber.log.Timber.tag(loggerName).i(msg)
            GZMLogLevel.Warn -> timber.log.Timber.tag(loggerName).w(msg)
            GZMLogLevel.Error -> timber.log.Timber.tag(loggerName).e(msg)
            GZMLogLevel.Verbose -> timber.log.Timber.tag(loggerName).v(msg)
            else -> timber.log.Timber.tag(loggerName).d(msg)
        }
    }

}
