/*
 * Holds a password-policy record read from JSON and lets it travel between Android components as a
 * Parcelable. Moshi fills the nullable properties by JSON key. writeToParcel and the Parcel
 * constructor must visit the same fields in the same order with the same encodings: a 0/1 presence
 * int before each nullable non-string field, a plain string for text fields, and a count followed
 * by key/value pairs for the map. Any field added, removed or reordered has to change on both
 * sides together, or every later read lands on the wrong values.
 */
package org.galmero.physicianfinder.data.model.idp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

/**
 * Every property is nullable and defaults to null, so a JSON object with any subset of these keys
 * still builds an instance.
 */
@JsonClass(generateAdapter = true)
data class PasswordPolicyResponse(
    @Json(name = "_links") val links: Links? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "environment") val environment: Environment? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "excludesProfileData") val excludesProfileData: Boolean? = null,
    @Json(name = "notSimilarToCurrent") val notSimilarToCurrent: Boolean? = null,
    @Json(name = "excludesCommonlyUsed") val excludesCommonlyUsed: Boolean? = null,
    @Json(name = "lockout") val lockout: Lockout? = null,
    @Json(name = "length") val length: Length? = null,
    @Json(name = "minCharacters") val minCharacters: Map<String, Int>? = null,
    @Json(name = "populationCount") val populationCount: Int? = null,
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "updatedAt") val updatedAt: String? = null,
    @Json(name = "default") val default: Boolean? = null
) : Parcelable {
    // Reads the fields in the order writeToParcel writes them; a leading 0 marks a null value.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Links.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Environment.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Lockout.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Length.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The entry count comes first, as writeToParcel writes it, so the loop knows how many
            // key/value pairs follow; a count of 0 runs no iterations and yields an empty map.
            val size = parcel.readInt()
            // LinkedHashMap keeps the written order, so a map that is parcelled and read back
            // iterates in the same order.
            val map = LinkedHashMap<String?, Int>(size)
            repeat(size) {
                map.put(parcel.readString(), parcel.readInt())
            }
            map as Map<String, Int>
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * Strings go through writeString with no flag, since readString gives null back on its own;
     * Booleans take two ints, e.g. excludesProfileData = false writes 1 then 0, while null writes
     * a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields right after the flag, and the constructor
            // hands the parcel to that type's CREATOR at the same point.
            links.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        if (environment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            environment.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(description)
        if (excludesProfileData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (excludesProfileData) 1 else 0)
        }
        if (notSimilarToCurrent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (notSimilarToCurrent) 1 else 0)
        }
        if (excludesCommonlyUsed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (excludesCommonlyUsed) 1 else 0)
        }
        if (lockout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lockout.writeToParcel(parcel, flags)
        }
        if (length == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            length.writeToParcel(parcel, flags)
        }
        if (minCharacters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a map of {"a": 2, "b": 1} writes 1 (present), 2 (size), then "a", 2,
            // "b", 1.
            parcel.writeInt(minCharacters.size)
            minCharacters.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeInt(it.value)
            }
        }
        if (populationCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(populationCount)
        }
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // This is the last field written and the constructor reads it last, so anything added
        // after it needs a matching read at the end of the constructor.
        if (default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (default) 1 else 0)
        }
    }

    /**
     * Returns 0, reporting no special objects in the parcelled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class a static CREATOR field, which is where Android
     * looks for the factory when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PasswordPolicyResponse> {
        override fun createFromParcel(parcel: Parcel): PasswordPolicyResponse {
            return PasswordPolicyResponse(parcel)
        }

        /**
         * Gives an array of nulls of the requested size for Parcel to fill when it reads arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<PasswordPolicyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
