/*
 * Maps a deep link to the BaseFeatureType that handles it, and also to an Intent, to activity
 * identifiers and to the Parameter list it passes on. Every path starts from a DeepLink built from
 * a URL string or from an IWPDeepLink. getActivityIdentifiers looks up MyChartActivityIdentifiers
 * from the link's feature string, resolveBaseFeature turns that into a base feature, and
 * getFeatureType refines it using query parameters, WPUser feature availability and security
 * points. createIntent runs an access check for the current person before asking DeepLinkManager
 * for an intent. getParameters merges the URL's query parameters with extra ones chosen per
 * feature type, and nothing here keeps state between calls.
 */
package epic.mychart.android.library.general

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2019
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2024
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.utilities.StringUtils
import epic.mychart.android.library.api.enums.WPAPIAccessResult
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.healthsummary.HealthSummaryType
import epic.mychart.android.library.springboard.BaseFeatureType
import epic.mychart.android.library.utilities.MyChartStringUtils
import epic.mychart.android.library.webapp.Parameter
import epic.mychart.android.library.webapp.WPMo
import java.util.Locale

/**
 * DeepLinkRouter resolves a deep link to a BaseFeatureType.
 */
class DeepLinkRouter {
    companion object {
        @JvmStatic
        fun resolveFeature(deepLinkUrl: String): BaseFeatureType {
            // Wraps the raw string in a DeepLink so string callers get the same validity check and
            // refinement as DeepLink callers.
            return getFeatureType(DeepLink(deepLinkUrl))
        }

        /**
         * Helper function to add or merge parameters with same name
         */
        @JvmStatic
        private fun addOrMergeParameter(parameters: ArrayList<Parameter>, newParam: Parameter) {
            // Names are compared ignoring case, so "CSN" and "csn" become one Parameter holding
            // both values instead of two entries.
            for (existingParam in parameters) {
                if (existingParam.name.equals(newParam.name, ignoreCase = true)) {
                    existingParam.addValue(newParam.value)
                    return
                }
            }
            // Runs only when no existing entry matched, which keeps at most one Parameter per
            // name, compared without case.
            parameters.add(newParam)
        }

        /**
         * Resolves the BaseFeatureType for the given deep link.
         * 
         * @param deepLink The IWPDeepLink to analyze
         * @return The BaseFeatureType that handles this deep link
         */
        @JvmStatic
        fun resolveFeature(deepLink: IWPDeepLink): BaseFeatureType {
            // IWPDeepLink callers are converted first, so every public entry point shares the one
            // resolution path in getFeatureType.
            return getFeatureType(DeepLink.fromWPDeepLink(deepLink))
        }

        @JvmStatic
        fun getFeatureType(deepLink: DeepLink): BaseFeatureType {
            // An invalid link returns UNSUPPORTED before any lookup, so the generic jump fallback
            // in resolveBaseFeature is never offered for it.
            if (!deepLink.isValid()) {
                return BaseFeatureType.UNSUPPORTED
            }

            val identifiers = getActivityIdentifiers(deepLink)
            // A null lookup is treated like UNSUPPORTED, which lets resolveBaseFeature choose
            // between GENERIC_MO_JUMP and UNSUPPORTED.
            var featureType = resolveBaseFeature(identifiers ?: MyChartActivityIdentifiers.UNSUPPORTED)

            // Each branch may swap the base feature for a more specific one. Any feature not
            // listed passes through unchanged.
            when (featureType) {
                // Parse Account and Message Info for Customer Service
                BaseFeatureType.GET_CUSTOMER_SERVICE -> {
                    val uri = Uri.parse(deepLink.getUrl())
                    val queryParams = uri?.queryParameterNames
                    var accountFound = false
                    var messageInfoFound = false
                    var fromBillingFound = false

                    if (uri != null && queryParams != null) {
                        for (paramName in queryParams) {
                            val currentParamValue = uri.getQueryParameter(paramName)
                            // Names are lowercased here, so "Account=42" matches. Blank account or
                            // messageinfo values do not count as found.
                            if (paramName.lowercase(Locale.ROOT) == "account" && !StringUtils.isNullOrWhiteSpace(currentParamValue)) {
                                accountFound = true
                            } else if (paramName.lowercase(Locale.ROOT) == "messageinfo" && !StringUtils.isNullOrWhiteSpace(currentParamValue)) {
                                messageInfoFound = true
                            } else if (paramName.lowercase(Locale.ROOT) == "from" && "billing".equals(currentParamValue, ignoreCase = true)) {
                                fromBillingFound = true
                            }
                        }
                    }

                    // An account alone is enough, while messageinfo also needs from=billing. For
                    // example, "?messageInfo=7&from=Billing" switches to billing, but
                    // "?from=billing" alone stays GET_CUSTOMER_SERVICE.
                    if (accountFound || (messageInfoFound && fromBillingFound)) {
                        featureType = BaseFeatureType.GET_BILLING_CUSTOMER_SERVICE
                    }
                }

                // Parse "workflow" parameter for Scheduling Tickets
                BaseFeatureType.WEB_SCHEDULE_APPOINTMENT -> {
                    val uri = Uri.parse(deepLink.getUrl())
                    val queryParams = uri?.queryParameterNames
                    var workflowParam = false
                    var tktIdParam = false
                    var csnParam = false

                    if (uri != null && queryParams != null) {
                        for (paramName in queryParams) {
                            val paramValue = uri.getQueryParameter(paramName)
                            // Unlike the customer service branch, these names and the "ticket"
                            // value are compared case-sensitively, so "Workflow=ticket" is not
                            // recognised.
                            if (paramName == "workflow" && (paramValue ?: "") == "ticket") {
                                workflowParam = true
                            } else if (paramName == "tktId") {
                                tktIdParam = true
                            } else if (paramName == "csn") {
                                csnParam = true
                            }
                        }
                    }

                    // Order gives precedence. "?workflow=ticket&tktId=5" yields
                    // APPOINTMENT_TICKET_SCHEDULING because tktId is checked first, and csn only
                    // counts when neither of the others is present.
                    featureType = when {
                        tktIdParam -> BaseFeatureType.APPOINTMENT_TICKET_SCHEDULING
                        workflowParam -> BaseFeatureType.SCHEDULING_TICKETS
                        csnParam -> BaseFeatureType.RESCHEDULING
                        else -> BaseFeatureType.WEB_SCHEDULE_APPOINTMENT
                    }
                }

                // Health Summary sub-items
                BaseFeatureType.ALLERGIES -> {
                    // The specific tab is kept only when the health summary service is available
                    // and the current person has the HEALTHSUMMARY security point. Otherwise it
                    // falls back to the whole health summary.
                    featureType = if (WPUser.isFeatureAvailable(EpicServicesAvailable2024.MO_HEALTH_SUMMARY) &&
                        MyChartPerson.hasSecurityPoint("HEALTHSUMMARY", WPUser.currentPerson)
                    ) {
                        BaseFeatureType.ALLERGIES
                    } else {
                        BaseFeatureType.HEALTH_SUMMARY
                    }
                }

                BaseFeatureType.IMMUNIZATIONS -> {
                    featureType = if (WPUser.isFeatureAvailable(EpicServicesAvailable2024.MO_HEALTH_SUMMARY) &&
                        MyChartPerson.hasSecurityPoint("HEALTHSUMMARY", WPUser.currentPerson)
                    ) {
                        BaseFeatureType.IMMUNIZATIONS
                    } else {
                        BaseFeatureType.HEALTH_SUMMARY
                    }
                }

                BaseFeatureType.HEALTH_ISSUES -> {
                    featureType = if (WPUser.isFeatureAvailable(EpicServicesAvailable2024.MO_HEALTH_SUMMARY) &&
                        MyChartPerson.hasSecurityPoint("HEALTHSUMMARY", WPUser.currentPerson)
                    ) {
                        BaseFeatureType.HEALTH_ISSUES
                    } else {
                        BaseFeatureType.HEALTH_SUMMARY
                    }
                }

                // When the central service is available, both document features go through the
                // generic jump instead of their own screens.
                BaseFeatureType.DOCUMENT_HUB, BaseFeatureType.MY_DOCUMENTS -> {
                    featureType = if (WPUser.isFeatureAvailable(EpicServicesAvailable2024.MYCHART_CENTRAL)) {
                        BaseFeatureType.GENERIC_MO_JUMP
                    } else {
                        featureType
                    }
                }

                BaseFeatureType.TRACK_MY_HEALTH -> {
                    // If the URL cannot be parsed, the unrefined TRACK_MY_HEALTH is returned
                    // straight away.
                    val uri = Uri.parse(deepLink.getUrl()) ?: return featureType
                    val query = uri.query
                    // Switches only when a query exists and workflow is exactly "connection-list".
                    if (!query.isNullOrEmpty() && uri.getQueryParameter("workflow") == "connection-list") {
                        featureType = BaseFeatureType.HEALTH_CONNECTIONS
                    }
                }

                else -> {}
            }

            return featureType
        }

        /**
         * Gets the WPAPIActivityIdentifier for the given deep link.
         * 
         * @param deepLink The DeepLink to analyze
         * @return The WPAPIActivityIdentifier for this deep link, or WPAPIActivityIdentifier.Undefined() if not found
         */
        @JvmStatic
        fun getActivityIdentifier(deepLink: DeepLink): WPAPIActivityIdentifier {
            // Falls back to an Undefined identifier when either the lookup or getApiActivity
            // yields null, so callers never receive null.
            return getActivityIdentifiers(deepLink)?.getApiActivity(deepLink) ?: WPAPIActivityIdentifier.Undefined()
        }
        
        /**
         * Resolves BaseFeatureType from activity identifiers, handling fallback logic.
         */
        @JvmStatic
        private fun resolveBaseFeature(identifiers: MyChartActivityIdentifiers): BaseFeatureType {
            // A known identifier maps directly to its base feature. Only an unknown one reaches
            // the availability checks below.
            if (identifiers != MyChartActivityIdentifiers.UNSUPPORTED) {
                return identifiers.getBaseFeature()
            }
            // The generic jump is offered only when the server supports it and WPMo reports itself
            // enabled. Otherwise the link is unsupported.
            return if (WPUser.isFeatureAvailable(EpicServicesAvailable2019.GENERIC_MO_JUMP) &&
                WPMo.isEnabled()
            ) {
                BaseFeatureType.GENERIC_MO_JUMP
            } else {
                BaseFeatureType.UNSUPPORTED
            }
        }

        @JvmStatic
        fun createIntent(deepLink: DeepLink, context: Context): Intent? {
            // Returns null for invalid, external or pre-login links, for a missing current person,
            // or when access is not allowed.
            if (!deepLink.isValid()) {
                return null
            }
            
            if (!deepLink.isExternal() && !deepLink.isPreLogin()) {
                // Access is checked against the current person, so an intent is only built once a
                // person is set on WPUser.
                val person = WPUser.currentPerson as? IWPPerson ?: return null
                
                // Only ACCESS_ALLOWED proceeds. Any other result ends at the null return below.
                if (DeepLinkManager.checkAccess(deepLink, person) == WPAPIAccessResult.ACCESS_ALLOWED) {
                    val featureType = getFeatureType(deepLink)
                    val intent = DeepLinkManager.getIntent(context, featureType, deepLink)
                    
                    // featureType gets to adjust the intent only when DeepLinkManager actually
                    // produced one.
                    intent?.let {
                        featureType.modifyIntent(it, context)
                    }
                    
                    return intent
                }
            }
            
            return null
        }

        @JvmStatic
        private fun matchesFeature(deepLink: DeepLink, feature: String): Boolean {
            // Wraps the single feature in an array so both helpers share one comparison that
            // ignores case.
            return matchesAnyFeature(deepLink, arrayOf(feature))
        }

        @JvmStatic
        private fun matchesAnyFeature(deepLink: DeepLink, features: Array<String>): Boolean {
            for (feature in features) {
                // Compares against the link's top-level feature, not the inner link used for
                // standardreport.
                if (deepLink.getFeature().equals(feature, ignoreCase = true)) {
                    return true
                }
            }
            return false
        }

        /**
         * Builds a deep link analysis map containing all metadata for analytics consumption.
         * 
         * @param deepLinkUrl The deep link URL to analyze
         * @return Map containing the deep link's query parameters, the deep link and its feature
         */
        @JvmStatic
        fun buildDeepLinkMap(deepLinkUrl: String): Map<String, Any?> {
            val deepLink = DeepLink(deepLinkUrl)
            // Keys from the later map win, so a query parameter named "url" or "feature" is
            // replaced. "url" holds the DeepLink object itself, not the string.
            return deepLink.getQueryParameters().plus(
                mapOf(
                    "url" to deepLink,
                    "feature" to deepLink.getFeature()
                )
            )
        }

        /**
         * Gets the MyChartActivityIdentifiers for the given deep link.
         */
        @JvmStatic
        fun getActivityIdentifiers(deepLink: DeepLink): MyChartActivityIdentifiers? {
            // For standardreport links, the feature string is the inner deep link's URL rather
            // than the outer link's feature.
            if (deepLink.getFeature().equals("standardreport", ignoreCase = true)) {
                return MyChartActivityIdentifiers.fromFeatureString(deepLink.getInnerDeepLink().getUrl())
            }
            return MyChartActivityIdentifiers.fromFeatureString(deepLink.getFeature())
        }

        /**
         * Gets parameters for the given deep link.
         * This method extracts query parameters from the deep link URL and processes them
         * for specific feature types.
         * 
         * @param deepLink The DeepLink to analyze
         * @return ArrayList of Parameter objects extracted from the deep link and processed
         */
        @JvmStatic
        fun getParameters(deepLink: DeepLink): ArrayList<Parameter> {
            val uri = Uri.parse(deepLink.getUrl())
            val parameters = ArrayList<Parameter>()
            
            // Get feature type
            val featureType = resolveFeature(deepLink.getUrl())

            // This formatted URL is only used for the health summary substring checks below.
            val deepLinkStringWebServer = MyChartStringUtils.formatUrl(
                deepLink.getUrl()
            )
            
            // Extract all query parameters from URL
            if (uri != null) {
                // Each query parameter becomes a Parameter, and repeated names are merged by
                // addOrMergeParameter rather than dropped.
                val queryParameterNames = uri.queryParameterNames
                if (queryParameterNames != null) {
                    for (paramName in queryParameterNames) {
                        val parameter = Parameter(paramName, uri.getQueryParameter(paramName))
                        addOrMergeParameter(parameters, parameter)
                    }
                }
            }

            // The feature is resolved from the URL again here, so the health summary fallbacks in
            // getFeatureType decide which extra parameters are added.
            when (featureType) {
                BaseFeatureType.HEALTH_SUMMARY -> {
                    // Special case: Allergies, Immunizations, and Health Issues are part of Health Summary
                    if (deepLinkStringWebServer.contains(
                            MyChartActivityIdentifiers.IMMUNIZATIONS.getFeatureString()
                        )
                    ) {
                        // The checks run in order, so a URL containing both the immunizations and
                        // allergies feature strings gets the immunizations tab. Each tab value is
                        // merged into any "tab" already present in the query.
                        addOrMergeParameter(parameters,
                            Parameter("tab", HealthSummaryType.Immunizations.urlQueryParameter)
                        )
                    } else if (deepLinkStringWebServer.contains(
                            MyChartActivityIdentifiers.ALLERGIES.getFeatureString()
                        )
                    ) {
                        addOrMergeParameter(parameters,
                            Parameter("tab", HealthSummaryType.Allergies.urlQueryParameter)
                        )
                    } else if (deepLinkStringWebServer.contains(
                            MyChartActivityIdentifiers.HEALTH_ISSUES.getFeatureString()
                        )
                    ) {
                        addOrMergeParameter(parameters,
                            Parameter("tab", HealthSummaryType.HealthIssues.urlQueryParameter)
                        )
                    }
                }

                // Only the note-specific features add submode=notes; a plain past appointment link
                // adds nothing.
                BaseFeatureType.PAST_APPOINTMENT -> {
                    // Past appointment / admission notes
                    if (matchesAnyFeature(deepLink, arrayOf(
                            DeepLinkFeatureIdentifier.PAST_APPOINTMENT_NOTES.getFeatureString(),
                            DeepLinkFeatureIdentifier.PAST_ADMISSION_NOTES.getFeatureString()
                        ))
                    ) {
                        addOrMergeParameter(parameters, Parameter("submode", "notes"))
                    }
                }

                BaseFeatureType.FUTURE_APPOINTMENT -> {
                    // Handle CSN parameter
                    for (paramName in uri!!.queryParameterNames) {
                        // Any casing of "csn" is handled here.
                        if ("csn".equals(paramName, ignoreCase = true)) {
                            val paramValue = uri.getQueryParameter(paramName)
                            // A numeric csn such as "123" stays as it is. A non-numeric one such
                            // as "abc" is also passed on as ecsn=abc, and the original csn entry
                            // stays in the list.
                            if (paramValue?.toLongOrNull() == null) {
                                addOrMergeParameter(parameters,
                                    Parameter("ecsn", uri.getQueryParameter(paramName))
                                )
                            }
                        }
                    }

                    // Video visit parameter
                    if (matchesFeature(deepLink, DeepLinkFeatureIdentifier.START_VIDEO_VISIT.getFeatureString())) {
                        // Only the video-visit feature adds startVideoVisit=true to the future
                        // appointment parameters.
                        addOrMergeParameter(parameters, Parameter("startVideoVisit", "true"))
                    }
                }

                else -> {
                    // No special handling needed for other feature types
                }
            }
            
            // The returned list holds the URL parameters first, then any feature-specific
            // additions, each name appearing once.
            return parameters
        }
    }
}
