/*
 * Models one link's label, target, text and URL, all nullable, mapped from the JSON keys named in
 * @Json and carried between Android components as a Parcelable.
 */
package org.galmero.physicianfinder.data.model.prenatal

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrenatalLink(
	@Json(name = "AriaLabel")
	val ariaLabel: String? = null,

	@Json(name = "Target")
	val target: String? = null,

	@Json(name = "Text")
	val text: String? = null,

	@Json(name = "Url")
	val url: String? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(ariaLabel)
		writeString(target)
		writeString(text)
		writeString(url)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PrenatalLink> {
			// Reads the strings in the same order writeToParcel wrote them; swapping either order
			// would shift values between fields.
			override fun createFromParcel(source: Parcel) = PrenatalLink(
				ariaLabel = source.readString(),
				target = source.readString(),
				text = source.readString(),
				url = source.readString()
			)
			override fun newArray(size: Int) = arrayOfNulls<PrenatalLink?>(size)
		}
	}
}
