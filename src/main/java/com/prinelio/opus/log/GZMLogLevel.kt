package com.prinelio.opus.log

/**
    Log level passed to GZMLoggingAdapter.
*/
enum class GZMLogLevel {
    /**
     * Debug is declared before Verbose, so ordinal order is not severity order.
     */
    Debug,
    Verbose,
    Info,
    Warn,
    Error
}
