/*
 * Writes a nullable list of reward rule sets into an Android Parcel and rebuilds it from one. An
 * int marker tells a null list from a present one, and a size prefix comes before the elements.
 * The creator must read ints in the same order that writeToParcel writes them.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Gamification rules, given as a list of the reward rule sets.
 */
@Keep
data class GamificationRules(
    val rewards: List<RewardsRuleSet>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rewards == null) {
            parcel.writeInt(0) // Null marker
        } else {
            parcel.writeInt(1) // Non-null marker
            // The size goes first so the creator knows how many elements to read. An empty list
            // writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(rewards.size)

            rewards.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GamificationRules> = GamificationRulesCreator()
    }

    class GamificationRulesCreator : Parcelable.Creator<GamificationRules> {
        override fun createFromParcel(parcel: Parcel): GamificationRules {
            val rewards = if (parcel.readInt() == 0) {
                null // List is null
            } else {
                val size = parcel.readInt()
                List(size) {
                    RewardsRuleSet.CREATOR.createFromParcel(parcel)
                }
            }
            return GamificationRules(rewards)
        }

        override fun newArray(size: Int): Array<GamificationRules?> = arrayOfNulls(size)
    }
}
