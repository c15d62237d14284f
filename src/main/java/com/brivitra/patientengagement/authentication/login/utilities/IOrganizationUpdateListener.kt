package com.brivitra.patientengagement.authentication.login.utilities

import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin

/** Hears that an organization's login configuration or theme was loaded. */
fun interface IOrganizationUpdateListener {
    fun onOrgUpdated(org: OrganizationLogin)
}
