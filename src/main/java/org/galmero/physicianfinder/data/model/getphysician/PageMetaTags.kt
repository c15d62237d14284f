/*
 * Carries optional page meta text fields parsed from JSON through a Moshi-generated adapter, and
 * lets them travel between Android components as a Parcelable whose write and read steps must
 * agree on field order.
 */
package org.galmero.physicianfinder.data.model.getphysician

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageMetaTags(
    @Json(name = "googleSiteVerification")
    val googleSiteVerification: String? = null,
    @Json(name = "gtmContainerBodyScript")
    val gtmContainerBodyScript: String? = null,
    @Json(name = "gtmContainerHeadScript")
    val gtmContainerHeadScript: String? = null,
    @Json(name = "pageDescription")
    val pageDescription: String? = null,
    @Json(name = "pageKeywords")
    val pageKeywords: String? = null,
    @Json(name = "schemaOrgMarkup")
    val schemaOrgMarkup: String? = null
) : Parcelable {

    /**
     * Writes the six strings in declaration order; a null field is written as a null string, so it
     * reads back as null rather than empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(googleSiteVerification)
        parcel.writeString(gtmContainerBodyScript)
        parcel.writeString(gtmContainerHeadScript)
        parcel.writeString(pageDescription)
        parcel.writeString(pageKeywords)
        parcel.writeString(schemaOrgMarkup)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageMetaTags> {
        /**
         * Parcels hold no keys, so these reads fill constructor parameters by position; adding or
         * reordering a property means changing this list and writeToParcel together.
         */
        override fun createFromParcel(parcel: Parcel): PageMetaTags {
            return PageMetaTags(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PageMetaTags?> {
            return arrayOfNulls(size)
        }
    }
}
