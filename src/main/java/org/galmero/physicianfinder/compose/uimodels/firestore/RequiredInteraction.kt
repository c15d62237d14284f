/*
 * Describes an interaction that an item needs and makes it Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must write and read the same fields in the same order.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RequiredInteraction(val itemId: String? = null, val actionType: ActionType = ActionType.NONE,
                                val requiredCount: Int?  = 1, val targetPosition: PositionType = PositionType.NONE) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        // Enums are written by name, so valueOf throws when it reads a name that no longer exists
        // in the enum.
        dest.writeString(actionType.name)
        // A presence flag precedes the count; a missing count writes only the flag
        if (requiredCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requiredCount)
        }
        dest.writeString(targetPosition.name)
    }

   companion object CREATOR : Parcelable.Creator<RequiredInteraction> {
        override fun createFromParcel(parcel: Parcel): RequiredInteraction {
            // Kotlin evaluates arguments left to right, so the presence flag is read before the
            // count, and a zero flag gives a null count.
            return RequiredInteraction(parcel.readString(),
                ActionType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                PositionType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<RequiredInteraction?> {
            return arrayOfNulls(size)
        }
    }
}
