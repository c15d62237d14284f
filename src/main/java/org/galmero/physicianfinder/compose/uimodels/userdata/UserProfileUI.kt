/*
 * Carries an optional due date, language, language id, level and opt-in flag, and parcels them
 * field by field. Before the nested language, the level and the flag, it writes an int marker so
 * the reader knows whether a value follows.
 */
package org.galmero.physicianfinder.compose.uimodels.userdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDate

@Keep
data class UserProfileUI(val dueDate: LocalDate? = null,
                         val language: LanguageItemUI? = null,
                         val languageId: String? = null,
                         val level: Int? = null,
                         val optedIn: Boolean? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The date goes through Java serialization, so a null date is read back as null.
        parcel.writeSerializable(dueDate)
        // Marker 0 means absent; marker 1 means the language's three strings follow directly in
        // this parcel.
        if (language == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            language.writeToParcel(parcel, flags)
        }
        parcel.writeString(languageId)
        if (level == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        if (optedIn == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Example: optedIn = false writes 1 then 0 and reads back as false, not null.
            parcel.writeInt(if (optedIn) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserProfileUI> {
        override fun createFromParcel(parcel: Parcel): UserProfileUI {
            // Kotlin evaluates arguments left to right, so each marker read runs before its value
            // read, mirroring writeToParcel.
            return UserProfileUI(
                parcel.readSerializable() as LocalDate?,
                if (parcel.readInt() == 0) null else LanguageItemUI.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserProfileUI?> {
            return arrayOfNulls(size)
        }
    }
}
