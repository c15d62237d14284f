/*
 * Parcels the badge asset list and then the gamification rules, each behind its own null marker,
 * and rebuilds them in that same order. The rules delegate to GamificationRules, which writes its
 * own marker as well. So non-null rules with a null rewards list write 1 then 0.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

/**
 * Gamification data: the badge assets and the rules that apply to them.
 */
@Keep
data class GamificationUI(
    val badgeAssets: List<BadgeAssetUI>? = emptyList(),
    val rules: GamificationRules? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (badgeAssets == null) {
            parcel.writeInt(0) // Null marker
        } else {
            parcel.writeInt(1) // Non-null marker
            parcel.writeInt(badgeAssets.size)

            // Elements get no per-item null marker, so each element must be non-null, and the
            // reader expects exactly size entries to follow.
            badgeAssets.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (rules == null) {
            parcel.writeInt(0) // Null marker
        } else {
            parcel.writeInt(1) // Non-null marker
            rules.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GamificationUI> = GamificationUICreator()
    }

    class GamificationUICreator : Parcelable.Creator<GamificationUI> {
        override fun createFromParcel(parcel: Parcel): GamificationUI {
            val badgeAssets = if (parcel.readInt() == 0) {
                null // List is null
            } else {
                val size = parcel.readInt()
                // parcelableCreator finds the BadgeAssetUI CREATOR at runtime. It must consume
                // exactly the bytes that BadgeAssetUI wrote, or the rules marker read next would
                // be misaligned.
                List(size) { parcelableCreator<BadgeAssetUI>().createFromParcel(parcel) }
            }

            val rules = if (parcel.readInt() == 0) {
                null // Rules are null
            } else {
                GamificationRules.CREATOR.createFromParcel(parcel)
            }
            return GamificationUI(badgeAssets, rules)
        }

        override fun newArray(size: Int): Array<GamificationUI?> = arrayOfNulls(size)
    }
}
