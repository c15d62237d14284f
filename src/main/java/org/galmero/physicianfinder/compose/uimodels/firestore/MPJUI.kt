/*
 * Holds an optional list of documents plus a language name and code, and copies them into an
 * Android Parcel and back. writeToParcel and the nested creator must keep the same field order: a
 * presence flag and count for the list, then the two strings. CREATOR exposes the creator as the
 * static field that Parcelable lookup expects.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MPJUI(
    val documents: List<MPJDocumentUI>? = null,
    val language: String? = null,
    val languageCode: String? = null
) : Parcelable {
    class MPJUICreator : Parcelable.Creator<MPJUI> {
        override fun createFromParcel(parcel: Parcel): MPJUI {
            return MPJUI(
                if (parcel.readInt() == 0) null else mutableListOf<MPJDocumentUI>().apply {
                    repeat(parcel.readInt()) {
                        this += MPJDocumentUI.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MPJUI?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPJUI> = MPJUICreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two documents write 1, then 2, then each document's own fields in list
            // order.
            parcel.writeInt(documents.size)
            documents.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(language)
        parcel.writeString(languageCode)
    }

    override fun describeContents(): Int = 0
}
