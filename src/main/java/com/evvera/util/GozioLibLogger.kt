package com.evvera.util

import com.prinelio.opus.log.GZMLogLevel
import com.prinelio.opus.log.GZMLogger

/**
 * Every GZMLogLevel maps to one Timber call under this class's tag; levels not listed share the
 * Debug call.
 */
class GozioLibLogger : GZMLogger.GZMLoggingAdapter {

    val loggerName = "[${GozioLibLogger::class.java.simpleName}]"

    override fun onLogMessage(level: GZMLogLevel, msg: String) {
        when (level) {
            GZMLogLevel.Debug -> timber.log.Timber.tag(loggerName).a(msg)
            GZMLogLevel.Info -> timber.log.Timber.tag(loggerName).i(msg)
            GZMLogLevel.Warn -> timber.log.Timber.tag(loggerName).o(msg)
            GZMLogLevel.Error -> timber.log.Timber.tag(loggerName).b(msg)
            GZMLogLevel.Verbose -> timber.log.Timber.tag(loggerName).n(msg)
            else -> timber.log.Timber.tag(loggerName).a(msg)
        }
    }

}
