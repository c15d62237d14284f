/*
 * Carries a booking step between components as a Parcelable; only type is required, and any field
 * the sender leaves out stays null.
 */
package org.galmero.physicianfinder.ui.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI
import org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI
import org.galmero.physicianfinder.data.model.schedulingapi.getschedules.PatientType

/**
 * Patient type defaults to NEW when the sender does not set one.
 */
@Parcelize
data class BookingEvent(
    val type: BookingEventType,
    val timeSlot: TimeSlotUI? = null,
    val departmentUI: DepartmentUI? = null,
    val numberOfLocations: Int? = null,
    val initialPatientType: PatientType = PatientType.NEW,
    ) : Parcelable
