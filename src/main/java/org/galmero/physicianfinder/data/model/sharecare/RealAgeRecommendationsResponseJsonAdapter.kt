/*
 * Reads and writes RealAgeRecommendationsResponse, whose single property is a non-null list.
 * fromJson uses a one-bit mask for the "status" key and skips all other keys. An explicit JSON
 * null for status throws, while a missing key falls back to the property's empty-list default
 * through the reflective defaults constructor. toJson writes the list under "status".
 */
package org.galmero.physicianfinder.data.model.sharecare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RealAgeRecommendationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RealAgeRecommendationsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    /**
     * The parameterized List type makes Moshi decode each element with the adapter it resolves for
     * RealAgeRecommendation.
     */
    private val statusAdapter: JsonAdapter<List<RealAgeRecommendation>> = moshi.adapter(Types.newParameterizedType(List::class.java, RealAgeRecommendation::class.java), emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<RealAgeRecommendationsResponse>? = null

    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").  append("RealAgeRecommendationsResponse").append(')') }

    override fun fromJson(reader: JsonReader): RealAgeRecommendationsResponse {
        reader.beginObject()

        var status: List<RealAgeRecommendation>? = null
        // Only bit 0 is used, and it marks whether "status" was read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Throwing on null keeps status non-null whenever bit 0 is cleared, which the
                    // !! below relies on.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and (1).inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so status was read and is non-null here.
        if (mask0 == -2) {
            return RealAgeRecommendationsResponse(
                status = status!!
            )
        }
        // A missing "status" is filled in with its default by the defaults constructor.
        val localConstructor: Constructor<RealAgeRecommendationsResponse> = this.constructorRef ?: RealAgeRecommendationsResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Reached only when status was absent. It is still null and the mask is -1, so the
        // constructor substitutes emptyList.
        return localConstructor.newInstance(
            status,
            mask0,
            null
        )
    }

    /**
     * Throws on a null value, so a nullable response must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RealAgeRecommendationsResponse?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
