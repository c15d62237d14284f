/*
 * Environment holds one optional id that is read from the JSON key "id" and can also be passed
 * between Android components as a Parcelable. writeToParcel and EnvironmentCreator must write and
 * read the same single string in the same order.
 */
package org.galmero.physicianfinder.data.model.idp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Environment(
    @Json(name = "id")
    val id: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Environment> = EnvironmentCreator()
    }

    class EnvironmentCreator : Parcelable.Creator<Environment> {
        override fun createFromParcel(source: Parcel): Environment {
            return Environment(source.readString())
        }

        override fun newArray(size: Int): Array<Environment?> {
            return arrayOfNulls(size)
        }
    }
}
