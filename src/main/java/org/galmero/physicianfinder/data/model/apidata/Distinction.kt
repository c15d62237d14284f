/*
 * Carries six optional strings whose JSON keys are capitalized, such as AffiliateLabel for
 * affiliateLabel, and passes them between Android components as a Parcelable. Parceling works by
 * position: writeToParcel writes the six strings in declaration order, and createFromParcel passes
 * six reads straight into the constructor.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Distinction(
    @Json(name = "AffiliateLabel")
    val affiliateLabel: String? = null,
    @Json(name = "InvertedLockup")
    val invertedLockup: String? = null,
    @Json(name = "Lockup")
    val lockup: String? = null,
    @Json(name = "LockupAlt")
    val lockupAlt: String? = null,
    @Json(name = "StarIcon")
    val starIcon: String? = null,
    @Json(name = "Swoosh")
    val swoosh: String? = null
) : Parcelable {
    /**
     * Adding, removing or reordering a property needs the same change here and in
     * createFromParcel. Otherwise the values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(affiliateLabel)
        parcel.writeString(invertedLockup)
        parcel.writeString(lockup)
        parcel.writeString(lockupAlt)
        parcel.writeString(starIcon)
        parcel.writeString(swoosh)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Distinction> {
        override fun createFromParcel(parcel: Parcel): Distinction {
            return Distinction(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Distinction?> {
            return arrayOfNulls(size)
        }
    }
}
