package com.brivitra.patientengagement.authentication.login.fragments

import com.brivitra.patientengagement.core.model.ReportableIssue
import com.brivitra.patientengagement.core.model.getHeader
import com.brivitra.patientengagement.core.model.toString
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Returns a URL-encoded string of issue information mnemonic data.
 *
 * This function constructs a string containing the issue header and issue details.
 * It can be localized or not based on the [localize] parameter. If no [ReportableIssue] is set,
 * it creates one using the context and the organization's phonebook entry.
 *
 * @param localize A boolean indicating whether the output string should be localized.
 *                 Defaults to `false`.
 * @return A URL-encoded string representing the issue information mnemonic, or an empty string
 *         if the context is null.
 */
fun SupportOptionsFragment.issueInfoMnemonic(localize: Boolean = false): String {
    val context = context ?: return ""
    // If no issue was set, a fresh one is built from the context and the organization's phonebook
    // entry, which may be null.
    val reportableIssue = getReportableIssue() ?: ReportableIssue(context, getOrganization()?.phonebookEntry)
    // URLEncoder uses form encoding, so newlines become "%0A" and spaces become '+'. For example
    // "\nH\nD\n" becomes "%0AH%0AD%0A".
    return URLEncoder.encode(
        "\n${reportableIssue.getHeader(context, localize)}\n${reportableIssue.toString(context, localize)}\n",
        StandardCharsets.UTF_8.toString()
    )
}
