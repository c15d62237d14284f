package epic.mychart.android.library.appointments

import epic.mychart.android.library.sharedmodel.OrganizationInfo

/**
 * What the appointment features are opened with.
 */
object FeaturedProvider {
    /**
     * The query of an eCheck-In link for the visit [csn] of the [organization] (the signed-in one
     * when null). The flags tell the SDK's native eCheck-In how it was started; this SDK opens
     * eCheck-In as the portal's page, which needs only the visit and the organization.
     */
    @JvmStatic
    fun getEcheckinParameters(
        csn: String,
        fromWebView: Boolean,
        organization: OrganizationInfo?,
        closesWebView: Boolean,
        isArrival: Boolean
    ): Map<String, String> {
        val params = linkedMapOf("csn" to csn)
        organization?.organizationID?.let { params["orgId"] = it }
        return params
    }
}
