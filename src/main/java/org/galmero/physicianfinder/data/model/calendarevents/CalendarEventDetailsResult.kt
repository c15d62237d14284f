package org.galmero.physicianfinder.data.model.calendarevents

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.galmero.physicianfinder.data.model.standardsearchmode1.eventsfacet.ContactLink

/** One event of the event search, as the events API sends it. */
@JsonClass(generateAdapter = true)
@Parcelize
data class CalendarEventDetailsResult(
    @Json(name = "Address1")
    val address1: String? = null,
    @Json(name = "Address2")
    val address2: String? = null,
    @Json(name = "CancellationPolicyDescription")
    val cancellationPolicyDescription: String? = null,
    @Json(name = "CancellationPolicyTitle")
    val cancellationPolicyTitle: String? = null,
    @Json(name = "Category")
    val category: String? = null,
    @Json(name = "ContactLink")
    val contactLink: ContactLink? = null,
    @Json(name = "ContactLinkLabel")
    val contactLinkLabel: String? = null,
    @Json(name = "ContactLinkUrl")
    val contactLinkUrl: String? = null,
    @Json(name = "ContactNumber")
    val contactNumber: String? = null,
    @Json(name = "DateTimeLabel")
    val dateTimeLabel: String? = null,
    @Json(name = "Description")
    val description: String? = null,
    @Json(name = "Distance")
    val distance: Double? = null,
    @Json(name = "End")
    val end: String? = null,
    @Json(name = "EventDetailUrl")
    val eventDetailUrl: String? = null,
    @Json(name = "EventID")
    val eventID: String? = null,
    @Json(name = "EventTitle")
    val eventTitle: String? = null,
    @Json(name = "EventTitleSubcopy")
    val eventTitleSubcopy: String? = null,
    @Json(name = "FullAddress")
    val fullAddress: String? = null,
    @Json(name = "Image")
    val image: String? = null,
    @Json(name = "Latitude")
    val latitude: Double? = null,
    @Json(name = "Longitude")
    val longitude: Double? = null,
    @Json(name = "Location")
    val location: String? = null,
    @Json(name = "LocationAddressOverride")
    val locationAddressOverride: String? = null,
    @Json(name = "LocationName")
    val locationName: String? = null,
    @Json(name = "LocationNameOverride")
    val locationNameOverride: String? = null,
    @Json(name = "LocationNameSubcopyOverride")
    val locationNameSubcopyOverride: String? = null,
    @Json(name = "PageURL")
    val pageURL: String? = null,
    @Json(name = "ParentAddress1")
    val parentAddress1: String? = null,
    @Json(name = "ParentAddress2")
    val parentAddress2: String? = null,
    @Json(name = "ParentLocationAddressOverride")
    val parentLocationAddressOverride: String? = null,
    @Json(name = "ParentLocationName")
    val parentLocationName: String? = null,
    @Json(name = "ParentLocationNameSubcopyOverride")
    val parentLocationNameSubcopyOverride: String? = null,
    @Json(name = "Price")
    val price: String? = null,
    @Json(name = "RegistrationFeesLabel")
    val registrationFeesLabel: String? = null,
    @Json(name = "RegistrationLinkUrl")
    val registrationLinkUrl: String? = null,
    @Json(name = "SelectedDistance")
    val selectedDistance: Double? = null,
    @Json(name = "Start")
    val start: String? = null,
    @Json(name = "SubCategory")
    val subCategory: List<String>? = null,
    @Json(name = "Tags")
    val tags: String? = null,
    @Json(name = "WorkingStatus")
    val workingStatus: String? = null,
    @Json(name = "ManualAddressDescriptionOverride")
    val manualAddressDescriptionOverride: String? = null,
    @Json(name = "ParentManualAddressDescriptionOverride")
    val parentManualAddressDescriptionOverride: String? = null,
    @Json(name = "ParentTemplateID")
    val parentTemplateID: String? = null,
    @Json(name = "RefundPolicyDescription")
    val refundPolicyDescription: String? = null,
    @Json(name = "RefundPolicyTitle")
    val refundPolicyTitle: String? = null,
    @Json(name = "RegistrationLinkLabel")
    val registrationLinkLabel: String? = null
) : Parcelable
