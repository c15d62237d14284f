package com.brivitra.patientengagement.core.mychartweb

import android.os.Parcel
import android.os.Parcelable
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.session.EncounterContext
import com.brivitra.patientengagement.core.session.PatientContext
import com.brivitra.patientengagement.core.session.UserContext
import java.util.UUID

/**
 * What a portal web page is opened for: the session's user, the patient and encounter (if any),
 * the page (its mode), its query parameters and the organization.
 *
 * The contexts are live session objects, so a parcel carries a key to these arguments, which stay
 * in this process.
 */
class MyChartWebArgs(
    userContext: UserContext?,
    val patientContext: PatientContext?,
    val encounterContext: EncounterContext?,
    val mode: String,
    queryStrings: List<Parameter>?,
    val organizationInfo: PEOrganizationInfo? = null
) : Parcelable {
    val userContext: UserContext = userContext ?: UserContext()
    val parameters: List<Parameter>? = queryStrings
    private val parcelKey: String = UUID.randomUUID().toString()

    constructor(
        userContext: UserContext,
        patientContext: PatientContext?,
        mode: String,
        queryStrings: List<Parameter>?,
        organizationInfo: PEOrganizationInfo?
    ) : this(userContext, patientContext, null, mode, queryStrings, organizationInfo)

    constructor(
        userContext: UserContext,
        patientContext: PatientContext?,
        mode: String,
        queryStrings: Map<String, String>?,
        organizationInfo: PEOrganizationInfo?
    ) : this(userContext, patientContext, null, mode, queryStrings?.map { Parameter(it.key, it.value) }, organizationInfo)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        liveArgs[parcelKey] = this
        dest.writeString(parcelKey)
    }

    companion object {
        private val liveArgs = HashMap<String, MyChartWebArgs>()

        @JvmField
        val CREATOR = object : Parcelable.Creator<MyChartWebArgs?> {
            override fun createFromParcel(source: Parcel): MyChartWebArgs? = liveArgs[source.readString()]
            override fun newArray(size: Int): Array<MyChartWebArgs?> = arrayOfNulls(size)
        }
    }
}
