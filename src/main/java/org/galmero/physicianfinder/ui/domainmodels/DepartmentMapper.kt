/*
 * Converts a location's department directory entry into the department UI model.
 */
package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDepartmentUI
import org.galmero.physicianfinder.data.model.getlocation.DepartmentDirectory

/**
 * Working hours are mapped only when present; a missing value leaves hours null.
 */
fun DepartmentDirectory.toDepartmentUI():LocationDepartmentUI = LocationDepartmentUI(
    name=departmentName,
    address=departmentAddress,
    contactNumber= departmentContactNumber,
    departmentNumber = departmentNumber,
    hours=departmentWorkingHours?.toHoursInfoUI()
)
