/*
 * Converts MatchingGeo to and from JSON objects with Moshi. fromJson matches each key against a
 * fixed options table and reads its value through one shared nullable Double adapter. For each
 * recognised key it clears one bit in a mask. If all five keys were seen, it calls the normal
 * constructor. Otherwise it calls the defaults constructor through reflection and passes the mask,
 * so the fields that were not seen take their declared defaults. toJson writes the five keys in a
 * fixed order through the same Double adapter.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MatchingGeoJsonAdapter(moshi: Moshi) : JsonAdapter<MatchingGeo>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so this order
     * must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distance", "geoIndex", "lat",
            "lon", "matchingItemIndex")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "distance")

    /**
     * Looked up on the first object that is missing a key, then reused; it is volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var cachedConstructor: Constructor<MatchingGeo>? = null

    override fun fromJson(reader: JsonReader): MatchingGeo? {
        var distance: Double? = null
        var geoIndex: Double? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var matchingItemIndex: Double? = null
        // Starts as all ones, and bit n is cleared when option n is read. For example, reading
        // only lat and lon clears bits 2 and 3, which leaves 0xfffffff3.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // response do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    distance = doubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    geoIndex = doubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    matchingItemIndex = doubleAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // This value means all five low bits are cleared, so every key appeared and the ordinary
        // constructor can be used without defaults.
        if (mask == 0xffffffe0.toInt()) {
            return MatchingGeo(
                    distance = distance,
                    geoIndex = geoIndex,
                    latitude = latitude,
                    longitude = longitude,
                    matchingItemIndex = matchingItemIndex
            )
        }

        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<MatchingGeo> = this.cachedConstructor
                ?: MatchingGeo::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                        Double::class.javaObjectType, Double::class.javaObjectType,
                        Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        // The mask's set bits mark the arguments the constructor replaces with their defaults, and
        // the trailing null fills the marker parameter that Kotlin's defaults constructor
        // requires.
        return localConstructor.newInstance(distance, geoIndex, latitude, longitude, matchingItemIndex,
                mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MatchingGeo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance")
        doubleAdapter.toJson(writer, value_.distance)
        writer.name("geoIndex")
        doubleAdapter.toJson(writer, value_.geoIndex)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("matchingItemIndex")
        doubleAdapter.toJson(writer, value_.matchingItemIndex)
        writer.endObject()
    }

    override fun toString(): String {
        // The builder starts with room for 33 characters.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("MatchingGeo").append(')')
                .toString()
    }
}
