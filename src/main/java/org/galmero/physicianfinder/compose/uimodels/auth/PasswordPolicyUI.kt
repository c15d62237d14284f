/*
 * Holds one password policy's settings and moves them across Android Parcels by hand.
 * writeToParcel writes every field in a fixed sequence, and the private constructor reads them
 * back in that same sequence, so the two must change together. CREATOR, the static field Android
 * looks up, passes incoming parcels to that constructor through ParcelCreator. The nullable links
 * value is preceded by a 0/1 flag, and the map by its entry count.
 */
package org.galmero.physicianfinder.compose.uimodels.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PasswordPolicyUI(
    val links: LinksUI? = null,
    val id: String,
    val environmentId: String,
    val name: String,
    val description: String,
    val excludesProfileData: Boolean,
    val notSimilarToCurrent: Boolean,
    val excludesCommonlyUsed: Boolean,
    val lockoutDurationSeconds: Int,
    val lockoutFailureCount: Int,
    val minLength: Int,
    val maxLength: Int,
    val minCharacters: Map<String, Int>,
    val populationCount: Int,
    val createdAt: String,
    val updatedAt: String,
    val default: Boolean
) : Parcelable {

    /**
     * Each read must match the slot that writeToParcel wrote at the same position; the !! calls
     * assume those string slots came from non-null fields.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LinksUI.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let {
            // The count read first both presizes the map and drives the loop; a count of 2 reads
            // key, value, key, value, and LinkedHashMap keeps that order.
            LinkedHashMap<String, Int>(it).apply {
                repeat(it) { this[parcel.readString()!!] = parcel.readInt() }
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * Returns 0 because the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means nothing follows for links; 1 means LinksUI writes its own fields next,
        // which the constructor reads back through LinksUI.CREATOR.
        if (links == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            links.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        parcel.writeString(environmentId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(if (excludesProfileData) 1 else 0)
        parcel.writeInt(if (notSimilarToCurrent) 1 else 0)
        parcel.writeInt(if (excludesCommonlyUsed) 1 else 0)
        parcel.writeInt(lockoutDurationSeconds)
        parcel.writeInt(lockoutFailureCount)
        parcel.writeInt(minLength)
        parcel.writeInt(maxLength)
        // The size goes before the entries so the reader knows how many key/value pairs to
        // consume.
        parcel.writeInt(minCharacters.size)
        minCharacters.forEach {
            parcel.writeString(it.key)
            parcel.writeInt(it.value)
        }
        parcel.writeInt(populationCount)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(if (default) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<PasswordPolicyUI> {
        override fun createFromParcel(parcel: Parcel) = PasswordPolicyUI(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PasswordPolicyUI?>(size)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordPolicyUI> = ParcelCreator()
    }
}
