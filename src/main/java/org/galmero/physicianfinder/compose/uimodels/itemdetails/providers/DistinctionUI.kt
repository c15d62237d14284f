/*
 * Holds a provider distinction's label and image strings for display, builds them from the
 * Distinction model, and parcels the six strings in a fixed order. showAffiliateDivider is
 * computed from the fields on each access rather than stored, so it is never parcelled and comes
 * out right again after unparcelling. It is a plain class, not a data class, so two instances with
 * equal fields are still not equal.
 */
package org.galmero.physicianfinder.compose.uimodels.itemdetails.providers

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import org.galmero.physicianfinder.data.model.apidata.Distinction

@Keep
class DistinctionUI(
    val affiliateLabel: String? = null,
    val invertedLockup: String? = null,
    val lockup: String? = null,
    val lockupAlt: String? = null,
    val starIcon: String? = null,
    val swoosh: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DistinctionUI> {
        override fun createFromParcel(parcel: Parcel): DistinctionUI {
            return DistinctionUI(parcel)
        }

        override fun newArray(size: Int): Array<DistinctionUI?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Must read the six strings in the same order writeToParcel writes them, from affiliateLabel
     * through swoosh.
     */
    private constructor(parcel: Parcel) : this(
        affiliateLabel = parcel.readString(),
        invertedLockup = parcel.readString(),
        lockup = parcel.readString(),
        lockupAlt = parcel.readString(),
        starIcon = parcel.readString(),
        swoosh = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when both invertedLockup and affiliateLabel are non-null and non-empty. For
     * example, an empty label with a set inverted lockup gives false.
     */
    val showAffiliateDivider: Boolean
        get() {
            return !invertedLockup.isNullOrEmpty() &&
                    !affiliateLabel.isNullOrEmpty()
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(affiliateLabel)
        parcel.writeString(invertedLockup)
        parcel.writeString(lockup)
        parcel.writeString(lockupAlt)
        parcel.writeString(starIcon)
        parcel.writeString(swoosh)
    }
}

/**
 * Copies the six fields one to one with no changes, so any null in the source stays null here.
 */
fun Distinction.toDistinctionUI(): DistinctionUI {
    return DistinctionUI(
        affiliateLabel = this.affiliateLabel,
        invertedLockup = this.invertedLockup,
        lockup = this.lockup,
        lockupAlt = this.lockupAlt,
        starIcon = this.starIcon,
        swoosh = this.swoosh
    )
}
