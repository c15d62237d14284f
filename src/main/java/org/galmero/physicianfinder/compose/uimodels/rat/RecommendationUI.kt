/*
 * Describes one recommendation by its ShareCareBenefitCost category, a description and details. It
 * is written to a Parcel as three strings, so it can travel on its own or inside
 * RealAgeRecommendationsUI's list.
 */
package org.galmero.physicianfinder.compose.uimodels.rat

import android.os.Parcel
import android.os.Parcelable
import org.galmero.physicianfinder.data.model.sharecare.ShareCareBenefitCost

data class RecommendationUI(
    val category : ShareCareBenefitCost,
    val description : String,
    val details : String
) : Parcelable{
    class RecommendationParcelCreator : Parcelable.Creator<RecommendationUI> {
        override fun createFromParcel(parcel: Parcel): RecommendationUI {
            // The category travels as its enum constant name, and valueOf throws if the name
            // matches no constant. The reads must keep the same order as writeToParcel.
            return RecommendationUI(ShareCareBenefitCost.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<RecommendationUI?>{ return arrayOfNulls(size)}
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category.name)
        parcel.writeString(description)
        parcel.writeString(details)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationUI> = RecommendationParcelCreator()
    }
}
