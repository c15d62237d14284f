/*
 * Converts QueryProvidersResponse to and from JSON with Moshi, and gives each of the five
 * properties its own delegate adapter. fromJson finds each name's index in options and records in
 * a bit mask which properties appeared. From that mask it picks a constructor: the plain one if
 * all five were present, or else a defaults constructor found by reflection and cached.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.providersfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import org.galmero.physicianfinder.data.model.apidata.MatchingGeo

class QueryProvidersResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<QueryProvidersResponse>() {

	/**
	 * Each name's index here is the case number in fromJson, so the two must keep the same order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"hasMore",
		"matchingGeo",
		"matchingItems",
		"numFound",
		"serverTime"
	)

	private val hasMoreAdapter: JsonAdapter<Boolean?> = moshi.adapter(
		Boolean::class.javaObjectType,
		emptySet(),
		"hasMore"
	)

	private val matchingGeoAdapter: JsonAdapter<List<MatchingGeo>?> = moshi.adapter(
		Types.newParameterizedType(List::class.java, MatchingGeo::class.java),
		emptySet(),
		"matchingGeo"
	)

	private val matchingItemsAdapter: JsonAdapter<List<ProvidersFacetSearchMatchingItem>?> = moshi.adapter(
		Types.newParameterizedType(List::class.java, ProvidersFacetSearchMatchingItem::class.java),
		emptySet(),
		"matchingItems"
	)

	private val numFoundAdapter: JsonAdapter<Int?> = moshi.adapter(
		Int::class.javaObjectType,
		emptySet(),
		"numFound"
	)

	private val serverTimeAdapter: JsonAdapter<Double?> = moshi.adapter(
		Double::class.javaObjectType,
		emptySet(),
		"serverTime"
	)

	@Volatile
	private var constructorRef: Constructor<QueryProvidersResponse>? = null

	override fun fromJson(reader: JsonReader): QueryProvidersResponse {
		var hasMore: Boolean? = null
		var matchingGeo: List<MatchingGeo>? = null
		var matchingItems: List<ProvidersFacetSearchMatchingItem>? = null
		var numFound: Int? = null
		var serverTime: Double? = null
		// Each cleared bit marks a property that was present in the JSON.
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Each branch clears one bit: -2, -3, -5, -9 and -17 are the complements of 1, 2,
				// 4, 8 and 16. Example: if only hasMore and numFound are present, the mask ends as
				// -10.
				0 -> { hasMore = hasMoreAdapter.fromJson(reader); mask = mask and -2 }
				1 -> { matchingGeo = matchingGeoAdapter.fromJson(reader); mask = mask and -3 }
				2 -> { matchingItems = matchingItemsAdapter.fromJson(reader); mask = mask and -5 }
				3 -> { numFound = numFoundAdapter.fromJson(reader); mask = mask and -9 }
				4 -> { serverTime = serverTimeAdapter.fromJson(reader); mask = mask and -17 }
				-1 -> {
					// selectName consumes no name when it returns -1, so both the name and its
					// value must be skipped here.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// -32 is -1 with its low five bits cleared, so every property was present.
		return if (mask == -32) {
			QueryProvidersResponse(hasMore, matchingGeo, matchingItems, numFound, serverTime)
		} else {
			/**
			 * ```
			 * QueryProvidersResponse(Boolean?, List<MatchingGeo>?, List<ProvidersFacetSearchMatchingItem>?, Int?, Double?, Int, DefaultConstructorMarker?)
			 * ```
			 */
			var constructor = constructorRef
			if (constructor == null) {
				constructor = QueryProvidersResponse::class.java.getDeclaredConstructor(
					Boolean::class.javaObjectType,
					List::class.java,
					List::class.java,
					Int::class.javaObjectType,
					Double::class.javaObjectType,
					Int::class.javaPrimitiveType,
					DefaultConstructorMarker::class.java
				)
						.also { constructorRef = it }
			}
			// Set mask bits tell the constructor to use the declared default for that parameter,
			// and the trailing null fills the DefaultConstructorMarker slot. Every default here is
			// null.
			return constructor.newInstance(hasMore, matchingGeo, matchingItems, numFound, serverTime, mask, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: QueryProvidersResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
			// Null property values still reach the writer, and the writer's null setting decides
			// whether they appear.
			writer.name("hasMore"); hasMoreAdapter.toJson(writer, value_.hasMore)
			writer.name("matchingGeo"); matchingGeoAdapter.toJson(writer, value_.matchingGeo)
			writer.name("matchingItems"); matchingItemsAdapter.toJson(writer, value_.matchingItems)
			writer.name("numFound"); numFoundAdapter.toJson(writer, value_.numFound)
			writer.name("serverTime"); serverTimeAdapter.toJson(writer, value_.serverTime)
		writer.endObject()
	}

	/**
	 * Returns a fixed label that names the target type, for use in logs.
	 */
	override fun toString() = buildString(capacity = 44) {
		append("GeneratedJsonAdapter")
		append('(')
		append("QueryProvidersResponse")
		append(')')
	}
}
