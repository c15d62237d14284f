package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDepartmentUI
import org.galmero.physicianfinder.data.model.getlocation.DepartmentDirectory

/**
 * Department hours stay null when the directory has none, and are mapped otherwise.
 */
fun DepartmentDirectory.toDepartmentUI():LocationDepartmentUI = LocationDepartmentUI(
    departmentName=departmentName,
    departmentAddress=departmentAddress,
    departmentContactNumber= departmentContactNumber,
    departmentNumber = departmentNumber,
    departmentWorkingHours=departmentWorkingHours?.toHoursInfoUI()
)
