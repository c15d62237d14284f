package com.brivitra.patientengagement.core.utilities

/**
 * The times of one run of a timed workflow (0 when not reached), and the spans between them.
 */
class PerformanceLog {
    var startTimeMillis = 0L
    var continueTimeMillis = 0L
    var endTimeMillis = 0L

    val midTimeMillis: Long
        get() = continueTimeMillis - startTimeMillis

    val fullTimeMillis: Long
        get() = endTimeMillis - startTimeMillis
}
