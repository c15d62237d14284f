/*
 * Holds the three optional image strings read from JSON and lets Android pass them in a Parcel,
 * where they are written and read back through the nested creator in one fixed order.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCallToAction(
    @Json(name = "AriaLabel") val ariaLabel: String? = null,
    @Json(name = "Target") val target: String? = null,
    @Json(name = "Text") val text: String? = null,
    @Json(name = "Url") val url: String? = null
)  : Parcelable{
    companion object {
        /**
         * This makes CREATOR a static Java field, so the Android framework can find it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ApiCallToAction> = ApiCallToActionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields are written in the same order that createFromParcel reads them. Reordering only
     * one side would put values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ariaLabel)
        parcel.writeString(target)
        parcel.writeString(text)
        parcel.writeString(url)
    }

    class ApiCallToActionCreator : Parcelable.Creator<ApiCallToAction> {
        override fun createFromParcel(source: Parcel): ApiCallToAction {
            return ApiCallToAction(source.readString(), source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<ApiCallToAction?> {
            return arrayOfNulls(size);
        }
    }
}
