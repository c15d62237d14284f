/*
 * Converts Distinction to and from JSON objects whose six capitalized keys map onto the lowercase
 * properties, and one string adapter serves every field. fromJson fills local variables and marks
 * in a bitmask which keys it saw. It then calls either the direct constructor or a cached
 * reflective default-argument constructor. toJson writes all six keys in a fixed order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DistinctionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Distinction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("AffiliateLabel", "InvertedLockup",
        "Lockup", "LockupAlt", "StarIcon", "Swoosh")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "affiliateLabel")

    @Volatile
    private var constructorRef: Constructor<Distinction>? = null

    /**
     * A capacity of 33 fits the result exactly: 21 characters of prefix, 11 for the class name and
     * one for the closing parenthesis.
     */
    override fun toString(): String = buildString (33) {
        append("GeneratedJsonAdapter(").append("Distinction").append(')')
    }

    override fun fromJson(reader: JsonReader): Distinction {
        var affiliateLabel: String? = null
        var invertedLockup: String? = null
        var lockup: String? = null
        var lockupAlt: String? = null
        var starIcon: String? = null
        var swoosh: String? = null

        // Each of the six bits from 0x1 to 0x20 starts set and is cleared when its key is read. An
        // explicit JSON null still clears the bit and stores null.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    affiliateLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    invertedLockup = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    lockup = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    lockupAlt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    starIcon = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    swoosh = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffc0 means all six bits were cleared. If only Lockup and Swoosh arrived, the mask
        // is -1 with 0x4 and 0x20 cleared, so the other four properties take their defaults.
        if (mask0 == 0xffffffc0.toInt()) {
            return Distinction(affiliateLabel, invertedLockup, lockup, lockupAlt, starIcon, swoosh)
        } else {
            // The reflective lookup runs on the first incomplete object. Because the field is
            // volatile, later calls on any thread can reuse the result, though two threads may
            // each do the lookup once.
            val localConstructor: Constructor<Distinction> = this.constructorRef ?:
            Distinction::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                affiliateLabel, invertedLockup, lockup, lockupAlt, starIcon, swoosh, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Distinction?): Unit = with(writer) {

        // A null Distinction is rejected instead of written. The fields are then written in the
        // same order as options.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()
        name("AffiliateLabel")
        stringAdapter.toJson(writer, value.affiliateLabel)
        name("InvertedLockup")
        stringAdapter.toJson(writer, value.invertedLockup)
        name("Lockup")
        stringAdapter.toJson(writer, value.lockup)
        name("LockupAlt")
        stringAdapter.toJson(writer, value.lockupAlt)
        name("StarIcon")
        stringAdapter.toJson(writer, value.starIcon)
        name("Swoosh")
        stringAdapter.toJson(writer, value.swoosh)
        endObject()
    }

}
