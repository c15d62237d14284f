package com.brivitra.patientengagement.authentication.login.fragments

import com.brivitra.patientengagement.authentication.login.activities.PreloginActivity
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.core.extensions.labeledWith
import com.brivitra.patientengagement.core.extensions.prepending
import com.brivitra.patientengagement.core.locales.PELocale
import com.brivitra.patientengagement.core.model.ReportableIssue
import com.brivitra.patientengagement.core.model.toString
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils
import com.brivitra.patientengagement.core.utilities.WebUtil
import java.util.Base64

/**
 * Builds a Base64-encoded string of diagnostic data relevant for login issues.
 * It includes a list of favorited organizations (if any) and a generic issue report.
 * This encoded data is appended to the "Get Help" URL.
 *
 * @return A Base64 encoded string containing the aggregated diagnostic information.
 */
private fun LoginFragment.buildEncodedDiagnosticData(): String {
    val favoritesInfo = buildLabeledListOfFavoriteOrgs()
    
    // Without a context the issue details are left as "null".
    val issueDetails = context?.let { ReportableIssue().toString(it, false) }
    

    // The standard Base64 alphabet is used, so the payload may contain '+', '/' and '='. With no
    // context the decoded text is "\n\nnull".
    return Base64.getEncoder().encodeToString(("\n$favoritesInfo\n$issueDetails").toByteArray())
}

/**
 * Retrieves a list of the user's favorited organizations and formats them into a labeled string.
 * If the user has no favorited organizations, a predefined message is returned.
 *
 * @return A string listing favorited organizations, or a message indicating none are favorited.
 *         Returns an empty string if the context is null.
 */
private fun LoginFragment.buildLabeledListOfFavoriteOrgs(): String {
    // Without a context the favorites part is empty. The payload then begins with two newlines.
    val context = context ?: return ""
    val orgLogins = _loginModel.getFavoritedOrgs(context)
    // The no-favorites message comes from English resources, so the help page always gets it in
    // English whatever the device locale is.
    if (orgLogins.isEmpty()) {
        // If there are no favorite orgs, return a predefined message indicating this.
        return com.brivitra.patientengagement.core.utilities.LocaleUtil.getEnglishResources(context)
            .getString(com.brivitra.patientengagement.authentication.R.string.wp_login_email_help_no_favorite_orgs)
    }
    // Process each favorited organization to create a string representation ("Name(ID)").
    val listOfOrgsWithIds =
        orgLogins.joinToString("\n") { org -> "${org.orgName}(${org.orgId})" }.prependIndent("    - ")

    // Each org becomes an indented bullet under an English US label. For orgs A (id 1) and B (id
    // 2) the list is "\n    - A(1)\n    - B(2)" before the label is added.
    return listOfOrgsWithIds.prepending("\n").labeledWith(
        context,
        com.brivitra.patientengagement.authentication.R.string.wp_login_email_help_favorite_orgs_label,
        PELocale.englishUS // Explicitly using English US for the label
    )
}

/**
 * Launches the web-based help resource in an external browser.
 * The URL includes query parameters to expand a decision tree and attach diagnostic data.
 * This allows users to get more assistance, particularly for login-related issues.
 */
internal fun LoginFragment.launchGetHelp() {
    // The diagnostic data is rebuilt on every launch, so it reflects the favorites at the moment
    // of the tap.
    val diagnosticData = buildEncodedDiagnosticData()

    // Construct the final URL by adding query parameters:
    // 1. "decisionTreeExpanded=1": Expands a decision tree on the web page.
    // 2. "diagnosticData": The Base64 encoded diagnostic information.
    val url = WebUtil.addQueryParamToUrl(
        WebUtil.addQueryParamToUrl("https://www.portal-help.example/", "decisionTreeExpanded", "1"),
        "diagnosticData",
        diagnosticData
    )

    WebUtil.launchBrowser(activity, url)
}

/**
 * Sets the color of the status bar based on the provided organization's theme.
 * If no organization is provided, it uses the default theme's color.
 * The header view, if present, gets the same color.
 */
fun LoginFragment.setStatusBarColor(org: OrganizationLogin?) {
    // Outside a PreloginActivity this returns first, so neither the system bars nor the header
    // change.
    val prelogin = activity as? PreloginActivity // Ensure we are in the correct activity type.
        ?: return // Exit if not in PreloginActivity.

    // Both branches assign this value so the header below gets the same color as the system bars.
    val statusBarTintColor: Int
    if (org != null) {
        // If an organization is provided, get its branded status bar tint color.
        statusBarTintColor =
            org.getLoginTheme(activity).getBrandedColor(context, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR)
        // Apply the organization's color to the system bars using a utility class.
        SystemBarsUtils.applyColorToSystemBars(prelogin, statusBarTintColor)
    } else {
        // If no organization, use the default theme's status bar tint color.
        statusBarTintColor = defaultTheme.getBrandedColor(context, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR)
        // Apply this default color to the system bars as well.
        SystemBarsUtils.applyColorToSystemBars(prelogin, statusBarTintColor)
    }
    // The header is optional; when it is absent only the system bars are tinted.
    headerView?.setBackgroundColor(statusBarTintColor) // Update the header background

}
