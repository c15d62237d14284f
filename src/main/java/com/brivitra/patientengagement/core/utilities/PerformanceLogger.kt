/*
 * Records the timing of a repeated workflow and writes it to the FullStory log. logWorkflowStart
 * opens a fresh record, logWorkflowContinued stamps an optional midpoint, and logWorkflowEnd
 * stamps the end and appends the record to the list. printLogs walks that list and prints each
 * case's timestamps and gaps, then the averages. All state lives in this singleton's fields, so
 * calls should come in the order start, optional continue, end; calling end again without a new
 * start appends the same record a second time.
 */
package com.brivitra.patientengagement.core.utilities

import android.icu.text.SimpleDateFormat
import com.fullstory.FS
import java.util.Date
import java.util.concurrent.TimeUnit

object PerformanceLogger {

    private var workflowTag: String = "Perf Test"
    private var startLabel = "Start"
    private var endLabel = "End"
    private var continueLabel = "Continue"
    /**
     * A value of -1 or any other non-positive value turns auto-print off. Only a positive count
     * equal to the number of stored logs triggers it.
     */
    private var autoPrintCount = -1

    private var currentLog = PerformanceLog()
    private var performanceLogs = arrayListOf<PerformanceLog>()

    @JvmOverloads
    fun init(workflowTag: String, startLabel: String = "Start", endLabel: String = "End", continueLabel: String = "Continue") {
        // Keep only the first 23 characters of the tag
        this.workflowTag = if (workflowTag.length > 23) workflowTag.removeRange(23, workflowTag.length) else workflowTag
        this.startLabel = startLabel
        this.endLabel = endLabel
        this.continueLabel = continueLabel
    }

    fun setAutoPrintCount(count: Int) {
        autoPrintCount = count
    }

    fun logWorkflowContinued() {
        currentLog.continueTimeMillis = System.currentTimeMillis()
    }

    fun logWorkflowStart() {
        currentLog = PerformanceLog()
        currentLog.startTimeMillis = System.currentTimeMillis()
    }

    fun logWorkflowEnd() {
        currentLog.endTimeMillis = System.currentTimeMillis()

        performanceLogs.add(currentLog)

        // Auto-print logs if requested and count is met
        if (autoPrintCount > 0 && autoPrintCount == performanceLogs.size) {
            // Printing clears the list, so the next batch counts from zero. With a count of 5,
            // every fifth completed workflow prints and then empties the list.
            printLogs(true)
        }
    }

    fun printLogs(clearLogs: Boolean) {
        var avgMidTimeMillis: Long = 0
        var midTimeCount = 0L
        var avgFullTimeMillis: Long = 0
        val numLogs = performanceLogs.size.toLong()

        FS.log_i(workflowTag, "Performance testing for $workflowTag. $numLogs cases run:")

        performanceLogs.forEachIndexed { index, log ->
            FS.log_i(workflowTag, "Case number: ${index + 1}")
            FS.log_i(workflowTag, getPrintStringForLabel(startLabel, log.startTimeMillis))
            // Only cases whose continue time is positive count toward the midpoint average, so
            // midTimeCount can be smaller than numLogs.
            if (log.continueTimeMillis > 0) {
                midTimeCount++
                avgMidTimeMillis += log.midTimeMillis
                FS.log_i(workflowTag, getPrintStringForLabel(continueLabel, log.continueTimeMillis))
                FS.log_i(workflowTag, "Milliseconds between $startLabel & $continueLabel : ${getPrintStringForMillis(log.midTimeMillis)}")
            }
            avgFullTimeMillis += log.fullTimeMillis
            FS.log_i(workflowTag, getPrintStringForLabel(endLabel, log.endTimeMillis))
            FS.log_i(workflowTag, "Milliseconds between $startLabel & $endLabel : ${getPrintStringForMillis(log.fullTimeMillis)}")
            FS.log_i(workflowTag, "--------")
        }

        if (midTimeCount > 0) {
            // Long division truncates. For example, gaps of 1000 and 1501 ms give an average of
            // 1250.
            avgMidTimeMillis /= midTimeCount
            FS.log_i(workflowTag, "Average time between $startLabel & $continueLabel ($midTimeCount cases) : ${getPrintStringForMillis(avgMidTimeMillis)}")
        }

        if (numLogs > 0) {
            // Guarded by numLogs > 0, so printing an empty list logs only the header and the
            // separator.
            avgFullTimeMillis /= numLogs
            FS.log_i(workflowTag, "Average time between $startLabel & $endLabel ($numLogs cases) : ${getPrintStringForMillis(avgFullTimeMillis)}")
        }
        FS.log_i(workflowTag, "--------")

        if (clearLogs) {
            performanceLogs.clear()
        }
    }

    private fun getPrintStringForLabel(label: String, millis: Long): String {
        // Builds a new formatter on each call. It uses a 12-hour clock with an AM/PM marker in the
        // locale from LocaleUtil.
        val timeFormat = SimpleDateFormat("hh:mm:ss.SSS aa", LocaleUtil.getFormatterLocale())
        val date = Date(millis)

        return "$label time: $millis (${timeFormat.format(date)})"
    }

    private fun getPrintStringForMillis(millis: Long): String {
        // toSeconds truncates, so 1999 ms prints as "1999 (1 seconds)".
        return "$millis (${TimeUnit.MILLISECONDS.toSeconds(millis)} seconds)"
    }
}
