/*
 * Holds one language choice with its selection flag and an optional fsTag, and makes it Parcelable
 * by hand so it can travel in a Bundle. writeToParcel and LanguageUICreator must keep the same
 * field order.
 */
package org.galmero.physicianfinder.compose.uimodels.prenatal

import android.os.Parcel
import android.os.Parcelable
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.util.KoinContextComponent

data class LanguageUI(
    val selected: Boolean,
    val language: String,
    val code: String,
    val fsTag: String?,
): Parcelable {
    /**
     * Computed on each read by formatting the pc_language_option string resource with language and
     * code, so it is neither stored nor parceled.
     */
    val displayLabel: String
        get() = KoinContextComponent.FormattedStringRes(R.string.pc_language_option, language, code).format()

    class LanguageUICreator: Parcelable.Creator<LanguageUI> {
        override fun createFromParcel(parcel: Parcel): LanguageUI {
            // Reads fields in writeToParcel's order; a nonzero int means selected, and only fsTag
            // may come back null.
            return LanguageUI(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LanguageUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = LanguageUICreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(selected) 1 else 0)
        parcel.writeString(language)
        parcel.writeString(code)
        parcel.writeString(fsTag)
    }


}
