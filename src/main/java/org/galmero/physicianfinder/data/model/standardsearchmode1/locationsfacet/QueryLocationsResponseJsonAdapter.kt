/*
 * Converts between JSON objects and QueryLocationsResponse using Moshi. fromJson matches each key
 * against options and reads the value with a type-specific adapter. It skips unknown keys and
 * clears one bit of mask0 for each known key it sees. When every key appeared, the primary
 * constructor is called directly. Otherwise the defaults constructor is found once by reflection,
 * cached, and passed the mask so that missing fields take the class defaults.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.locationsfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo
import java.lang.reflect.Constructor

class QueryLocationsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QueryLocationsResponse>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson depend
   * on it: hasMore is 0 through serverTime at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasMore",
      "matchingGeo", "matchingItems", "numFound", "serverTime")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMore")

  private val nullableListOfMatchingGeoAdapter: JsonAdapter<List<MatchingGeo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchingGeo::class.java),
      emptySet(), "matchingGeo")

  private val nullableListOfLocationsFacetSearchMatchingItemAdapter:
      JsonAdapter<List<LocationsFacetSearchMatchingItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LocationsFacetSearchMatchingItem::class.java), emptySet(), "matchingItems")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numFound")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "serverTime")

  @Volatile
  private var constructorCache: Constructor<QueryLocationsResponse>? = null

  override fun fromJson(reader: JsonReader): QueryLocationsResponse {
    // Starts with all bits set; bit n is cleared when the name at options index n is read, even if
    // its value is JSON null.
    var mask0 = 0xffffffff.toInt()
    var hasMore: Boolean? = null
    var matchingGeo: List<MatchingGeo>? = null
    var matchingItems: List<LocationsFacetSearchMatchingItem>? = null
    var numFound: Int? = null
    var serverTime: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          hasMore = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          matchingGeo = nullableListOfMatchingGeoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          matchingItems = nullableListOfLocationsFacetSearchMatchingItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          numFound = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          serverTime = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Only the low five bits track fields, so 0xffffffe0 means all five keys were present.
    // Example: a body with only hasMore and numFound leaves 0xfffffff6, with bits 1, 2 and 4 still
    // set, so the else branch runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      QueryLocationsResponse(
          hasMore = hasMore,
          matchingGeo = matchingGeo,
          matchingItems = matchingItems,
          numFound = numFound,
          serverTime = serverTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<QueryLocationsResponse> =
          this.constructorCache ?:
          QueryLocationsResponse::class.java.getDeclaredConstructor(
              Boolean::class.javaObjectType,
              List::class.java, List::class.java, Int::class.javaObjectType,
              Double::class.javaObjectType, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorCache = it }
      // The types given to getDeclaredConstructor must follow the primary constructor's order,
      // then the int mask and DefaultConstructorMarker. The mask's set bits tell that constructor
      // which parameters take their defaults, and the trailing null fills the marker slot.
      localConstructor.newInstance(
          hasMore,
          matchingGeo,
          matchingItems,
          numFound,
          serverTime,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value instead of writing JSON null. Names are written in a fixed order, and
   * the writer's serializeNulls setting decides whether a null field appears.
   */
  override fun toJson(writer: JsonWriter, value_: QueryLocationsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasMore")
    nullableBooleanAdapter.toJson(writer, value_.hasMore)
    writer.name("matchingGeo")
    nullableListOfMatchingGeoAdapter.toJson(writer, value_.matchingGeo)
    writer.name("matchingItems")
    nullableListOfLocationsFacetSearchMatchingItemAdapter.toJson(writer, value_.matchingItems)
    writer.name("numFound")
    nullableIntAdapter.toJson(writer, value_.numFound)
    writer.name("serverTime")
    nullableDoubleAdapter.toJson(writer, value_.serverTime)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact result length: 21 prefix characters, 22 for the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("QueryLocationsResponse").append(')')
  }
}
