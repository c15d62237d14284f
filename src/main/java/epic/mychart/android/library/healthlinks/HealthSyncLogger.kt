/*
 * Turns health-data sync outcomes into messages built from string resources, and does so mainly
 * when the health-data syncing logs preference is on. Most log methods follow the same path: they
 * return early on a null context, check that preference, build a payload from the exception text
 * and the source name, send it as a debug push for the given orgID, and then call appendToLogFile.
 * Reauthentication and sign-in failures also have a path for when logging is off, which shows the
 * user a push or a toast instead. getSourceName and appendToLogFile both ask whether Health
 * Connect is enabled, so the name in a message and the file it goes to follow the same switch.
 */
package epic.mychart.android.library.healthlinks

import android.content.Context
import android.widget.Toast
import com.brivitra.patientengagement.core.utilities.DateUtil
import com.brivitra.patientengagement.core.utilities.ToastUtil
import com.brivitra.patientengagement.core.utilities.file.FileUtil
import epic.mychart.android.library.R
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.utilities.HealthLogUtils
import epic.mychart.android.library.utilities.PushPayloadUtils
import epic.mychart.android.library.utilities.MyChartStringUtils
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/**
 * Methods for logging attempts to sync health data.
 */
object HealthSyncLogger {

    /**
     * appendToLogFile picks one of these names on every call, so entries written before and after
     * Health Connect is turned on or off end up in different files.
     */
    private object LogFileNames {
        const val GOOGLE_FIT_FILE_NAME = "GoogleFitLogs.txt"
        const val HEALTH_CONNECT_FILE_NAME = "HealthConnectLogs.txt"
    }

    @JvmStatic
    fun logReauthFailure(context: Context?, e: Exception, orgID: String) {
        if (context == null) {
            return
        }
        // This runs before the logging check, so a sync is scheduled on every non-null call,
        // whether or not debug logging is enabled.
        HealthDataSyncScheduler(context).schedule()
        if (HealthLogUtils.isLoggingEnabled(MyChartManager.sPrefKeyHealthDataSyncingLogs)) {
            val payload =
                context.getString(R.string.wp_google_fit_reauthentication_debug_message, e.toString())
            PushPayloadUtils.sendDebugPush(context, payload, orgID)
            appendToLogFile(context, payload)
        } else {
            // With logging off, the user gets a generic push through sendPush instead, and nothing
            // is written to the log file.
            val payload = context.getString(R.string.wp_google_fit_reauthentication_message)
            PushPayloadUtils.sendPush(context, payload, orgID)
        }
    }

    @JvmStatic
    fun logConnectionFailure(context: Context?, e: Exception, orgID: String) {
        if (context == null) {
            return
        }
        // Unlike logReauthFailure, there is no path for when logging is off, so a connection
        // failure produces no message at all unless the preference is set.
        if (HealthLogUtils.isLoggingEnabled(MyChartManager.sPrefKeyHealthDataSyncingLogs)) {
            val payload = context.getString(
                R.string.wp_health_data_connection_failed_debug_message,
                e.toString(),
                getSourceName(context),
            )
            PushPayloadUtils.sendDebugPush(context, payload, orgID)
            appendToLogFile(context, payload)
        }
    }

    @JvmStatic
    fun logInitialFitFailure(context: Context?, e: Exception, orgID: String) {
        if (context == null) {
            return
        }
        if (HealthLogUtils.isLoggingEnabled(MyChartManager.sPrefKeyHealthDataSyncingLogs)) {
            val payload =
                context.getString(R.string.wp_google_fit_initial_fail_debug_message, e.toString())
            PushPayloadUtils.sendDebugPush(context, payload, orgID)
            appendToLogFile(context, payload)
        }
    }

    @JvmStatic
    fun logInvalidData(context: Context, orgID: String) {
        if (HealthLogUtils.isLoggingEnabled(MyChartManager.sPrefKeyHealthDataSyncingLogs)) {
            val payload = context.getString(
                R.string.wp_health_data_sync_invalid_data_debug_message,
                getSourceName(context),
            )
            PushPayloadUtils.sendDebugPush(context, payload, orgID)
            appendToLogFile(context, payload)
        }
    }

    @JvmStatic
    fun logFileDisconnected(context: Context, orgID: String) {
        if (HealthLogUtils.isLoggingEnabled(MyChartManager.sPrefKeyHealthDataSyncingLogs)) {
            val payload = context.getString(
                R.string.wp_health_data_epic_file_disconnected_debug_message,
                getSourceName(context),
            )
            PushPayloadUtils.sendDebugPush(context, payload, orgID)
            appendToLogFile(context, payload)
        }
    }

    @JvmStatic
    fun logFileFailure(context: Context, orgID: String) {
        if (HealthLogUtils.isLoggingEnabled(MyChartManager.sPrefKeyHealthDataSyncingLogs)) {
            val payload = context.getString(
                R.string.wp_health_data_epic_file_failed_debug_message,
                getSourceName(context),
            )
            PushPayloadUtils.sendDebugPush(context, payload, orgID)
            appendToLogFile(context, payload)
        }
    }

    @JvmStatic
    fun logSyncError(context: Context?, dataType: Int, e: Exception, orgID: String) {
        if (context == null) {
            return
        }
        if (HealthLogUtils.isLoggingEnabled(MyChartManager.sPrefKeyHealthDataSyncingLogs)) {
            val payload = context.getString(
                R.string.wp_health_data_sync_error_debug_message,
                DataTypeNames.getName(dataType, context),
                e.toString(),
                getSourceName(context),
            )
            PushPayloadUtils.sendDebugPush(context, payload, orgID)
            appendToLogFile(context, payload)
        }
    }

    @JvmStatic
    fun showTokenWriteFailure(context: Context) {
        if (HealthLogUtils.isLoggingEnabled(MyChartManager.sPrefKeyHealthDataSyncingLogs)) {
            // This is gated on the logging preference and uses fixed English text rather than a
            // string resource. It sends no push and writes nothing to the log file.
            ToastUtil.makeText(
                context,
                "Failed to write Google Fit Access Token to Storage.",
                Toast.LENGTH_SHORT,
            )
        }
    }

    @JvmStatic
    fun logSignInFailure(context: Context?, orgID: String, e: Exception) {
        if (context == null) {
            return
        }
        if (HealthLogUtils.isLoggingEnabled(MyChartManager.sPrefKeyHealthDataSyncingLogs)) {
            val payload =
                context.getString(R.string.wp_google_fit_sign_in_fail_debug_message, e.toString())
            PushPayloadUtils.sendDebugPush(context, payload, orgID)
            appendToLogFile(context, payload)
        } else {
            // With logging off, the user sees a short toast from a string resource, and the
            // exception is not shown.
            Toast.makeText(
                context,
                R.string.wp_google_fit_sign_in_fail_message,
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    /**
     * Compose health data source name based on the user's current authentication status. If the user isn't [WPAPIAuthenticationStatus.FULLY_AUTHENTICATED],
     * a generic health data name is returned. Otherwise the name of Health Connect is returned when it is enabled,
     * and the name of Google Fit when it is not.
     */
    private fun getSourceName(context: Context): String {
        return when {
            // The authentication check comes first, so a user who is not fully authenticated gets
            // the generic name even when Health Connect is enabled.
            WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.FULLY_AUTHENTICATED -> {
                context.getString(R.string.wp_health_data_debug_name)
            }
            HealthConnectUtils.isHealthConnectEnabled(context) -> {
                context.getString(R.string.wp_health_connect_name)
            }
            else -> {
                context.getString(R.string.wp_google_fit_name)
            }
        }
    }

    /**
     * Given a list of data types, return a string of the localized datatype names
     */
    @JvmStatic
    fun getDataTypeNames(context: Context, dataTypes: List<Int>): String {
        // Type 32007 is listed under type 32105 and type 32008 is left out; each type is named once.
        val dataTypesList = dataTypes.mapNotNull {
            // For example, [32007, 32105, 32008, 5] maps to [32105, 32105, 5], and toSet reduces
            // that to {32105, 5}. Two names are produced, in first-seen order, because Kotlin's
            // toSet keeps insertion order.
            when (it) {
                32007 -> 32105
                32008 -> null
                else -> it
            }
        }.toSet()
        // The names are passed in set order, and how the list is joined into one string is left to
        // getStringFromList.
        return MyChartStringUtils.getStringFromList(
            context,
            dataTypesList.map { DataTypeNames.getName(it, context) }.toList(),
        )
    }

    /**
     * Add to the debug logs that the sync only partially succeeded
     */
    @JvmStatic
    fun logPartialSuccess(context: Context, orgID: String) {
        if (HealthLogUtils.isLoggingEnabled(MyChartManager.sPrefKeyHealthDataSyncingLogs)) {
            val payload = context.getString(
                R.string.wp_health_data_sync_partial_success_debug_message,
                getSourceName(context),
            )
            PushPayloadUtils.sendDebugPush(context, payload, orgID)
            appendToLogFile(context, payload)
        }
    }

    /**
     * Add to the debug logs that the given types were successfully queried, but no data was processed
     */
    @JvmStatic
    fun logSuccessNoData(context: Context?, orgID: String) {
        // A null context returns before the preference is read, so nothing is sent or written.
        if (context == null) {
            return
        }
        if (HealthLogUtils.isLoggingEnabled(MyChartManager.sPrefKeyHealthDataSyncingLogs)) {
            val payload = context.getString(
                R.string.wp_health_data_sync_success_no_data_debug_message,
                getSourceName(context),
            )
            PushPayloadUtils.sendDebugPush(context, payload, orgID)
            appendToLogFile(context, payload)
        }
    }

    /**
     * Add to the debug logs that the given types were successfully queried, and data was processed
     */
    @JvmStatic
    fun logSuccessWithData(context: Context, orgID: String) {
        if (HealthLogUtils.isLoggingEnabled(MyChartManager.sPrefKeyHealthDataSyncingLogs)) {
            val payload = context.getString(
                R.string.wp_health_data_sync_success_with_data_debug_message,
                getSourceName(context),
            )
            PushPayloadUtils.sendDebugPush(context, payload, orgID)
            appendToLogFile(context, payload)
        }
    }

    /**
     * Appends a log message to a file with the current datetime. Writes to either
     * an HC file or GF file depending on whether HC is enabled.
     */
    @JvmStatic
    fun appendToLogFile(context: Context, message: String) {
        // This is evaluated on each write rather than cached, so the file choice reflects the
        // current Health Connect setting.
        val logFileName = if (HealthConnectUtils.isHealthConnectEnabled(context)) {
            LogFileNames.HEALTH_CONNECT_FILE_NAME
        } else {
            LogFileNames.GOOGLE_FIT_FILE_NAME
        }
        // The directory comes from the MYCHART_EXTERNAL_PERMANENT file type. mkdirs creates it if
        // it is missing, and its result is not checked.
        val logFile = File(FileUtil.FileType.MYCHART_EXTERNAL_PERMANENT.getPath(context), logFileName)
        logFile.parentFile?.mkdirs()
        val calendar = Calendar.getInstance()
        // The timestamp uses the device's default time zone at the moment of writing, which puts a
        // local date and time with seconds on each line.
        val timeStamp = DateUtil.getDateString(
            calendar.time,
            DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR_HOURS_MINUTES_SECONDS,
            calendar.timeZone,
        )
        // The true flag opens the file in append mode, so each call adds one line of the form
        // "timestamp : message" instead of replacing the file. use closes the writer even if a
        // write throws, and any IOException still reaches the caller.
        FileOutputStream(logFile, true).bufferedWriter().use { writer ->
            writer.write("$timeStamp : $message")
            writer.newLine()
        }
    }
}
