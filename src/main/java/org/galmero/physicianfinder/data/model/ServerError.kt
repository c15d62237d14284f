package org.galmero.physicianfinder.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * @property httpErrorCode The HTTP Error Code returned by the server
 * @property status Status string
 * @property errorBody The full body of the remote server's response
 */
@JsonClass(generateAdapter = true)
data class ServerError(val httpErrorCode: Int? = null, val status: String? = null,
    val errorBody: String? = null) : Parcelable {
    override fun describeContents() = 0

    /**
     * httpErrorCode is nullable, so a 0/1 flag is written before the int, while writeString
     * accepts null directly. The field order must match ServerErrorCreator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (httpErrorCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(httpErrorCode)
        }
        out.writeString(status)
        out.writeString(errorBody)
    }

    object ServerErrorCreator : Parcelable.Creator<ServerError> {
        /**
         * Arguments are evaluated left to right, which reads the flag, the code, status and
         * errorBody in the written order.
         */
        override fun createFromParcel(source: Parcel) = ServerError(
            if (source.readInt() == 0) null else source.readInt(), source.readString(),
            source.readString())

        override fun newArray(size: Int): Array<ServerError?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServerError> = ServerErrorCreator
    }
}
