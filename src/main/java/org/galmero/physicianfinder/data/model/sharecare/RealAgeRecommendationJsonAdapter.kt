/*
 * Reads and writes RealAgeRecommendation, whose three properties are all nullable and have
 * defaults. fromJson keeps one mask bit per known key, clears a bit when that key is read and
 * skips other keys. If all three keys were present, it uses the primary constructor. Otherwise it
 * uses the reflective defaults constructor, cached in constructorRef, so unset bits take their
 * defaults. toJson writes all three keys in a fixed order.
 */
package org.galmero.physicianfinder.data.model.sharecare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RealAgeRecommendationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RealAgeRecommendation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("benefitCost", "body", "teaser")

    /**
     * Delegates the nested benefitCost object to whatever adapter Moshi resolves for
     * ShareCareBenefitCost.
     */
    private val benefitCostAdapter: JsonAdapter<ShareCareBenefitCost?> = moshi.adapter(ShareCareBenefitCost::class.java, emptySet(), "benefitCost")

    /**
     * One nullable string adapter serves both body and teaser.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "body")

    @Volatile
    private var constructorRef: Constructor<RealAgeRecommendation>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").  append("RealAgeRecommendation").append(')') }

    override fun fromJson(reader: JsonReader): RealAgeRecommendation {
        reader.beginObject()

        var benefitCost: ShareCareBenefitCost? = null
        var body: String? = null
        var teaser: String? = null
        // Bit 0 stands for benefitCost, bit 1 for body and bit 2 for teaser, and all bits start
        // set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    benefitCost = benefitCostAdapter.fromJson(reader)
                    // Cleared even when the value is null, so an explicit null counts as present.
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    body = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    teaser = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
            }
        }
        reader.endObject()
        // -8 is ...11111000, meaning all three keys were present. With only body and teaser
        // present, the mask is -7, so bit 0 sends benefitCost to its default.
        if (mask0 == -8) {
            return RealAgeRecommendation(
                benefitCost = benefitCost,
                body = body,
                teaser = teaser
            )
        }
        // Bits still set in the mask mark absent properties; the defaults constructor fills them in.
        val localConstructor: Constructor<RealAgeRecommendation> = this.constructorRef ?: RealAgeRecommendation::class.java.getDeclaredConstructor(ShareCareBenefitCost::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The argument order must match the constructor lookup above: three properties, then the
        // mask, then null for the marker.
        return localConstructor.newInstance(
            benefitCost,
            body,
            teaser,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RealAgeRecommendation?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("benefitCost")
        // A null benefitCost is passed to the nested adapter, which decides how it is written.
        benefitCostAdapter.toJson(writer, value.benefitCost)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("teaser")
        stringAdapter.toJson(writer, value.teaser)
        writer.endObject()
    }
}
