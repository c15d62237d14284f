/*
 * Holds a userName/enabled pair that Moshi reads from JSON and Android passes between components
 * as a Parcelable. writeToParcel and PasswordExpiredCreator must handle fields in the same order:
 * the username string, then a presence flag for enabled, then its 0/1 value only when the flag is
 * 1.
 */
package org.galmero.physicianfinder.data.model.apidata

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordExpired (

    @Json(name="userName") val username : String? = null,
    @Json(name="enabled") val enabled: Boolean? = null
) : Parcelable{
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(username)
            if (enabled == null) {
                writeInt(0)
            } else {
                writeInt(1) // marks a non-null value
                writeInt(if (enabled)
                    1
                else
                    0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PasswordExpired> = PasswordExpiredCreator()
        }

        class PasswordExpiredCreator : Parcelable.Creator<PasswordExpired> {
            /**
             * Reads the flag first. 0 gives null; any other value reads one more int, where
             * nonzero means true.
             */
            override fun createFromParcel(source: Parcel): PasswordExpired =
                PasswordExpired(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0
                )

            override fun newArray(size: Int): Array<PasswordExpired?> = arrayOfNulls(size)
        }

    }
