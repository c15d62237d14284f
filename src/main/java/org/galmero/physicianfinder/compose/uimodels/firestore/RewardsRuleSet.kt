/*
 * Holds a reward's identifiers, text and optional Conditions, and flattens them into a Parcel. The
 * nested Conditions writes its own fields inline after a presence flag.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RewardsRuleSet(val rewardId: String? = null, val name: String? = null, val description: String? = null, val conditions: Conditions? = null) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rewardId)
        dest.writeString(name)
        dest.writeString(description)
        // A flag of 0 marks missing conditions. A flag of 1 is followed by the fields of
        // Conditions, which createFromParcel reads back through Conditions.CREATOR.
        if (conditions ==null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            conditions.writeToParcel(dest,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RewardsRuleSet> {
        override fun createFromParcel(parcel: Parcel): RewardsRuleSet {
            // The three strings are read in the order they were written: rewardId, name,
            // description.
            return RewardsRuleSet(parcel.readString(),parcel.readString(), parcel.readString(),
                if (parcel.readInt() ==0)  null else Conditions.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RewardsRuleSet?> {
            return arrayOfNulls(size)
        }
    }
}
