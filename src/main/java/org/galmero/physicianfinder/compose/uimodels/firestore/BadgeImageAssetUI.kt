/*
 * Holds an optional disabled and an optional enabled BadgeImageUI and moves them through an
 * Android Parcel. writeToParcel handles each slot in turn. It writes an int presence flag, and for
 * a present image it follows the flag with that image's own fields. CREATOR reads the same flags
 * in the same order and delegates to BadgeImageUI.CREATOR, so the two sides must change together.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BadgeImageAssetUI(
    val disabled: BadgeImageUI? = null,
    val enabled: BadgeImageUI? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null image costs a single 0; the reader treats only 0 as absent, so any other flag
            // value means nested data follows.
            if (disabled != null) {
                writeInt(1)
                disabled.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
            if (enabled != null) {
                writeInt(1)
                enabled.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeImageAssetUI> = object : Parcelable.Creator<BadgeImageAssetUI> {
            override fun createFromParcel(source: Parcel): BadgeImageAssetUI {
                // Named arguments are evaluated in the order written, so disabled is read before
                // enabled, matching the write order.
                return BadgeImageAssetUI(
                    disabled = if (source.readInt() == 0) null else BadgeImageUI.CREATOR.createFromParcel(source),
                    enabled = if (source.readInt() == 0) null else BadgeImageUI.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<BadgeImageAssetUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
