/*
 * Holds the result of a medical services facet query, decodable by Moshi and passable between
 * Android components as a Parcelable. writeToParcel encodes each nullable property as a presence
 * int followed by its value. ResponseCreator decodes them in the same order into a new instance,
 * so any change to one side must be mirrored on the other.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.medicalservicesfacet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class QueryMedicalServicesResponse(
    @Json(name = "hasMore")
    val hasMore: Boolean? = null,
    @Json(name = "matchingGeo")
    val matchingGeo: List<MatchingGeo>? = null,
    @Json(name = "matchingItems")
    val matchingItems: List<MedicalServicesFacetMatchingItem>? = null,
    @Json(name = "numFound")
    val numFound: Int? = null,
    @Json(name = "serverTime")
    val serverTime: Double? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // hasMore takes up to two ints: false writes 1 then 0, true writes 1 then 1, and null writes
    // only 0.
    if (hasMore == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (hasMore == true) 1 else 0)
    }
    if (matchingGeo == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Lists write their size before the elements so the reader knows how many records to
      // consume; an empty list writes 1 then 0 and reads back as an empty list, not null.
      parcel.writeInt(matchingGeo.size)
      matchingGeo.forEach { it.writeToParcel(parcel, flags)}
    }
    if (matchingItems == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(matchingItems.size)
      matchingItems.forEach { it.writeToParcel(parcel, flags) }
    }
    if (numFound == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(numFound)
    }
    if (serverTime == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(serverTime)
    }
  }
  class ResponseCreator : Parcelable.Creator<QueryMedicalServicesResponse> {
    override fun createFromParcel(parcel: Parcel): QueryMedicalServicesResponse {
      // Reads the presence int first; when it is 0 no value int follows, so the next read belongs
      // to matchingGeo.
      val hasMore = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      val matchingGeo = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        // The ArrayList is pre-sized to the read count and filled by calling the element CREATOR
        // once per entry.
        ArrayList<MatchingGeo>(size).apply {
          repeat(size) { add(MatchingGeo.CREATOR.createFromParcel(parcel)) }
         }
      }
      val matchingItems = if (parcel.readInt() == 0) {
          null
      } else {
          val size = parcel.readInt()
          ArrayList<MedicalServicesFacetMatchingItem>(size).apply {
              repeat(size) { add(MedicalServicesFacetMatchingItem.CREATOR.createFromParcel(parcel)) }
          }
      }
      val numFound = if (parcel.readInt() == 0) null else parcel.readInt()
      val serverTime = if (parcel.readInt() == 0) null else parcel.readDouble()
      return QueryMedicalServicesResponse(
          hasMore = hasMore,
          matchingGeo = matchingGeo,
          matchingItems = matchingItems,
          numFound = numFound,
          serverTime = serverTime
        )
    }

    override fun newArray(size: Int): Array<out QueryMedicalServicesResponse?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<QueryMedicalServicesResponse> = ResponseCreator()
  }
}
