/*
 * Bundles six optional strings, each mapped to a JSON key of the same name for Moshi and flattened
 * to a Parcel in declaration order.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhysicianDistinction (
    @Json(name="affiliateLabel")
    val affiliateLabel: String? = null,
    @Json(name="invertedLockup")
    val invertedLockup: String? = null,
    @Json(name="lockup")
    val lockup: String? = null,
    @Json(name="lockupAlt")
    val lockupAlt: String? = null,
    @Json(name="starIcon")
    val starIcon: String? = null,
    @Json(name="swoosh")
    val swoosh: String? = null
): Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match the six readString calls in createFromParcel, which pass their values
     * positionally to the constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(affiliateLabel)
        out.writeString(invertedLockup)
        out.writeString(lockup)
        out.writeString(lockupAlt)
        out.writeString(starIcon)
        out.writeString(swoosh)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhysicianDistinction> = object : Parcelable.Creator<PhysicianDistinction> {
            override fun createFromParcel(parcel: Parcel): PhysicianDistinction {
                // Arguments are positional, so the first string read becomes affiliateLabel and
                // the last becomes swoosh.
                return PhysicianDistinction(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PhysicianDistinction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
