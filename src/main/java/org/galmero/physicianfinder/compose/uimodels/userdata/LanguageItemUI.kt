/*
 * Holds an optional code, id and name, and lets Android parcel them as three strings, which are
 * written and read in that same order.
 */
package org.galmero.physicianfinder.compose.uimodels.userdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LanguageItemUI(val code: String? = null,
                          val id: String? = null,
                          val name: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A parcel carries no field names, so createFromParcel must read code, id and name in exactly
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LanguageItemUI> {
        /**
         * Each readString may yield null, which the nullable fields accept unchanged.
         */
        override fun createFromParcel(parcel: Parcel): LanguageItemUI {
            return LanguageItemUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LanguageItemUI?> {
            return arrayOfNulls(size)
        }
    }
}
