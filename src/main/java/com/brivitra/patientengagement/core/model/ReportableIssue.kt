/*
 * Formats a ReportableIssue as text for an issue report: a header string and a body of labeled
 * lines. Labels come from English resources by default, or from the device locale when localize is
 * true. The body stamps the current local time and drops any field whose value is null or blank.
 */
package com.brivitra.patientengagement.core.model

import android.content.Context
import android.content.res.Resources

import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.utilities.LocaleUtil
import com.brivitra.patientengagement.core.utilities.StringUtils

import java.text.DateFormat
import java.util.Date
import java.util.Locale

internal fun ReportableIssue.getHeader(context: Context, localize: Boolean = false): String {
    val resources = if (localize) {
        context.resources
    } else {
        LocaleUtil.getEnglishResources(context)
    }

    return resources.getString(R.string.wp_reportable_issue_header_do_not_delete)
}

private fun getLocalTime(): String {
    // Short date and long time in the default locale, so the timestamp follows the device locale
    // even when labels are English.
    val dateFormat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG, Locale.getDefault())
    return dateFormat.format(Date())
}

internal fun ReportableIssue.toString(context: Context, localize: Boolean = false): String {
    val resources = if (localize) {
        context.resources
    } else {
        LocaleUtil.getEnglishResources(context)
    }

    // Pairs keep the report's line order; a negative status code becomes an empty string so that
    // line is dropped below.
    val issueMap = listOf(
        R.string.wp_reportable_issue_data_label_time to getLocalTime(),
        R.string.wp_reportable_issue_data_label_org_id to orgID,
        R.string.wp_reportable_issue_data_label_org_name to orgName,
        R.string.wp_reportable_issue_data_label_http_code to if (statusCode < 0) "" else statusCode.toString(),
        R.string.wp_reportable_issue_data_label_device_model to deviceModel,
        R.string.wp_reportable_issue_data_label_os_version to OSVersion,
        R.string.wp_reportable_issue_data_label_app_version to appVersion,
        R.string.wp_reportable_issue_data_label_app_id to appID,
        R.string.wp_reportable_issue_data_label_url to url,
    )

    return issueMap
        .mapNotNull {
            if (StringUtils.isNullOrWhiteSpace(it.second)) {
                null
            } else {
                // Each label resource formats its value as the argument; with statusCode -1 the
                // HTTP code line is absent from the joined text.
                resources.getString(it.first, it.second)
            }
        }
        .joinToString("\n")
}
