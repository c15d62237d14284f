/*
 * Holds one matching item of a medical services facet search as a Moshi-decodable, Parcelable
 * value whose fields all default to null. writeToParcel writes the fields in a fixed order, and
 * MatchingItemCreator reads them back in that same order, so the two must change together.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.medicalservicesfacet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.apidata.GlobalSearchCard

@JsonClass(generateAdapter = true)
data class MedicalServicesFacetMatchingItem(
    @Json(name = "Content")
    val content: String? = null,
    @Json(name = "ContentTaxonomyTags")
    val contentTaxonomyTags: List<String>? = null,
    @Json(name = "GlobalSearchCard")
    val globalSearchCard: GlobalSearchCard? = null,
    @Json(name = "ItemID")
    val itemID: String? = null,
    @Json(name = "Name")
    val name: String? = null,
    @Json(name = "Tags")
    val tags: List<String>? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(content)
    parcel.writeStringList(contentTaxonomyTags)
    // A 0 or 1 flag precedes the card so the reader knows whether a nested GlobalSearchCard
    // follows; the card's own writeToParcel must stay in step with GlobalSearchCard.CREATOR.
    if (globalSearchCard == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      globalSearchCard.writeToParcel(parcel, flags)
    }
    parcel.writeString(itemID)
    parcel.writeString(name)
    parcel.writeStringList(tags)
  }

  class MatchingItemCreator : Parcelable.Creator<MedicalServicesFacetMatchingItem> {
    override fun createFromParcel(parcel: Parcel): MedicalServicesFacetMatchingItem {
      return MedicalServicesFacetMatchingItem(
        content = parcel.readString(),
        contentTaxonomyTags = parcel.createStringArrayList(),
        globalSearchCard = if (parcel.readInt() == 0) null else GlobalSearchCard.CREATOR.createFromParcel(parcel),
      itemID = parcel.readString(),
        name = parcel.readString(),
        tags = parcel.createStringArrayList()
      )
     }

    override fun newArray(size: Int): Array<MedicalServicesFacetMatchingItem?> {
      return arrayOfNulls(size)
    }

  }
  companion object {
		@JvmField val CREATOR: Parcelable.Creator<MedicalServicesFacetMatchingItem> = MatchingItemCreator()
  }
}
