package epic.mychart.android.library.sharedmodel

import com.brivitra.patientengagement.core.model.PEOrganizationInfo

/**
 * The organization a feature is opened for, as the SDK's features keep it.
 */
class OrganizationInfo(
    val organizationID: String?,
    val organizationName: String?,
    val imageURL: String?,
    val linkStatus: Int,
    val isExternal: Boolean
) {
    constructor(info: PEOrganizationInfo?) :
        this(info?.organizationID, info?.organizationName, info?.imageURL, info?.linkStatus ?: 0, info?.isExternal ?: false)
}
