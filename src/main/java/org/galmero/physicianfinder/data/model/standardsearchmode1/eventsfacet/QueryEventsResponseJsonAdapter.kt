/*
 * Converts QueryEventsResponse to and from JSON with Moshi, using one delegate adapter per
 * property type. fromJson reads the five known keys into local nullable variables, skips any other
 * key, and records in a bitmask which keys appeared. If all five keys were seen it calls the
 * constructor directly. Otherwise it calls the Kotlin defaults constructor by reflection and
 * passes the mask, so that constructor fills in the unset parameters. The reflective constructor
 * is looked up on first use and cached in a volatile field; toJson writes all five keys in a fixed
 * order.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.eventsfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

class QueryEventsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QueryEventsResponse>() {
  /**
   * The index of each name here is the selectName result handled in fromJson, from 0 to 4, and
   * also the bit cleared in the mask; the JSON key "matchingItems" maps to the property
   * eventsFacetSearchMatchingItems.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "matchingGeo",
      "matchingItems", "numFound", "serverTime")

  /**
   * The boxed Boolean type is requested so a JSON null reads as null instead of needing a
   * primitive value; the Int and Double adapters below follow the same pattern.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMore")

  private val listOfMatchingGeoAdapter: JsonAdapter<List<MatchingGeo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchingGeo::class.java),
      emptySet(), "matchingGeo")

  private val listOfEventsFacetSearchMatchingItemAdapter:
      JsonAdapter<List<EventsFacetSearchMatchingItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EventsFacetSearchMatchingItem::class.java), emptySet(), "eventsFacetSearchMatchingItems")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "numFound")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "serverTime")

  /**
   * Stays null until the first object missing a key arrives, then holds the looked-up constructor;
   * concurrent first calls may each look it up, and either result serves.
   */
  @Volatile
  private var constructorRef: Constructor<QueryEventsResponse>? = null

  override fun fromJson(reader: JsonReader): QueryEventsResponse? {
    var hasMore: Boolean? = null
    var matchingGeo: List<MatchingGeo>? = null
    var eventsFacetSearchMatchingItems: List<EventsFacetSearchMatchingItem>? =
        null
    var numFound: Int? = null
    var serverTime: Double? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hasMore = booleanAdapter.fromJson(reader)
          // Clears bit 0 for hasMore; a repeated key overwrites the earlier value and leaves the
          // bit cleared.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          matchingGeo = listOfMatchingGeoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          eventsFacetSearchMatchingItems =
              listOfEventsFacetSearchMatchingItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          numFound = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          serverTime = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with only the low five bits cleared, so it matches only when every known
    // key was read. Example: with just hasMore and numFound present, mask0 is 0xfffffff6, which
    // fails this test, and bits 1, 2 and 4 tell the defaults constructor which parameters to fill.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return QueryEventsResponse(
          hasMore = hasMore,
          matchingGeo = matchingGeo,
          eventsFacetSearchMatchingItems = eventsFacetSearchMatchingItems,
          numFound = numFound,
          serverTime = serverTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<QueryEventsResponse> = this.constructorRef
          ?: QueryEventsResponse::class.java.getDeclaredConstructor(
              Boolean::class.javaObjectType, List::class.java, List::class.java,
              Int::class.javaObjectType, Double::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The arguments follow the lookup signature: the five values, then the mask as the int, then
      // null for the marker parameter.
      return localConstructor.newInstance(
          hasMore,
          matchingGeo,
          eventsFacetSearchMatchingItems,
          numFound,
          serverTime,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null; callers must wrap the adapter with
   * nullSafe() to allow null.
   */
  override fun toJson(writer: JsonWriter, value_: QueryEventsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasMore")
    booleanAdapter.toJson(writer, value_.hasMore)
    writer.name("matchingGeo")
    listOfMatchingGeoAdapter.toJson(writer, value_.matchingGeo)
    writer.name("matchingItems")
    listOfEventsFacetSearchMatchingItemAdapter.toJson(writer,
        value_.eventsFacetSearchMatchingItems)
    writer.name("numFound")
    intAdapter.toJson(writer, value_.numFound)
    writer.name("serverTime")
    doubleAdapter.toJson(writer, value_.serverTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("QueryEventsResponse")
      append(')')
    }
}
