/*
 * Converts between JSON objects and QueryMedicalServicesResponse for Moshi. fromJson matches each
 * key against options and reads its value with the delegate for that field's type. It then clears
 * the field's bit in mask0, and it skips keys that are not in options. If all five keys were seen,
 * it calls the primary constructor. Otherwise it calls the Kotlin default-argument constructor,
 * which is found once by reflection and cached in constructorRef, so absent fields get the class's
 * defaults. toJson writes the five keys back in the same fixed order.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.medicalservicesfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo
import java.lang.reflect.Constructor

internal class QueryMedicalServicesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QueryMedicalServicesResponse>() {
  /**
   * The index of each name here is the value selectName returns and the branch number in fromJson,
   * and branch k clears bit 1 shl k, so reordering or adding a name means changing all three
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "matchingGeo",
      "matchingItems", "numFound", "serverTime")

  /**
   * javaObjectType asks for the boxed type, so the delegate returns null for a JSON null instead
   * of failing as a primitive would.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMore")

  private val matchingGeoAdapter: JsonAdapter<List<MatchingGeo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchingGeo::class.java),
      emptySet(), "matchingGeo")

  private val matchingItemsAdapter:
      JsonAdapter<List<MedicalServicesFacetMatchingItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MedicalServicesFacetMatchingItem::class.java), emptySet(), "matchingItems")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numFound")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "serverTime")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("QueryMedicalServicesResponse").append(')') }

  @Volatile private var constructorRef: Constructor<QueryMedicalServicesResponse>? = null

  override fun fromJson(reader: JsonReader): QueryMedicalServicesResponse {
    reader.beginObject()
    var hasMore: Boolean? = null
    var matchingGeo: List<MatchingGeo>? = null
    var matchingItems: List<MedicalServicesFacetMatchingItem>? = null
    var numFound: Int? = null
    var serverTime: Double? = null
    // All bits start set, and each key read clears its own bit. A bit still set at the end marks a
    // parameter that the default-argument constructor fills with its default. A key whose value is
    // JSON null still clears its bit, so null is passed rather than the default.
    var mask0 = -1
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                hasMore = booleanAdapter.fromJson(reader)
                mask0 = mask0 and (1.inv())
                }
            1 -> {
                matchingGeo = matchingGeoAdapter.fromJson(reader)
                mask0 = mask0 and (2.inv())
                }
            2 -> {
                matchingItems = matchingItemsAdapter.fromJson(reader)
                mask0 = mask0 and (4.inv())
                }
            3 -> {
                numFound = integerAdapter.fromJson(reader)
                mask0 = mask0 and (8.inv())
                }
            4 -> {
                serverTime = doubleAdapter.fromJson(reader)
                mask0 = mask0 and (16.inv())
                }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // -1 with bits 0 to 4 cleared is -32, reached only when all five keys were read; with only
    // hasMore and numFound, mask0 is -1 - 1 - 8 = -10, which takes the reflective branch.
    if (mask0 == -32) {
        return QueryMedicalServicesResponse(
            hasMore = hasMore,
            matchingGeo = matchingGeo,
            matchingItems = matchingItems,
            numFound = numFound,
            serverTime = serverTime
        )
    } else {
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The types are the five properties in declaration order, then the Int mask and the
            // DefaultConstructorMarker, matching the synthetic constructor Kotlin generates for
            // default arguments; this list must change whenever the properties do.
            localConstructor = QueryMedicalServicesResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, List::class.java, List::class.java,
                Int::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        val localInstance = localConstructor.newInstance(
            hasMore,
            matchingGeo,
            matchingItems,
            numFound,
            serverTime,
            mask0,
            null
        )
        return localInstance
    }
  }

  override fun toJson(writer: JsonWriter, `value`: QueryMedicalServicesResponse?) {
    if (`value` === null)
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("hasMore")
    booleanAdapter.toJson(writer, `value`.hasMore)

    writer.name("matchingGeo")
    matchingGeoAdapter.toJson(writer, `value`.matchingGeo)

    writer.name("matchingItems")
    matchingItemsAdapter.toJson(writer, `value`.matchingItems)

    writer.name("numFound")
    integerAdapter.toJson(writer, `value`.numFound)

    writer.name("serverTime")
    doubleAdapter.toJson(writer, `value`.serverTime)

    writer.endObject()
  }
}
