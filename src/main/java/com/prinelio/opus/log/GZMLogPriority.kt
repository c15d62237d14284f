package com.prinelio.opus.log

/**
    Log priority used by native code.
*/
object GZMLogPriority {
    /**
     * GZMLogger.logPriority maps only these five values; other priorities are dropped.
     */
    const val GOZIOLOG_DEBUG = 3
    const val GOZIOLOG_ERROR = 6
    const val GOZIOLOG_INFO = 4
    const val GOZIOLOG_VERBOSE = 2
    const val GOZIOLOG_WARN = 5
}
