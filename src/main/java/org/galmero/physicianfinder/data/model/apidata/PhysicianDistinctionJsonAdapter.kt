/*
 * Maps PhysicianDistinction to and from a JSON object with six string keys, and one shared
 * nullable String adapter reads and writes every value. fromJson clears one mask bit per key
 * found. It then calls the plain constructor when all six keys appeared, or otherwise a lazily
 * cached reflective constructor that defaults the rest. toJson always writes all six keys in
 * declaration order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * AUTO GENERATED CLASS
 */
class PhysicianDistinctionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhysicianDistinction>() {
  /**
   * selectName returns positions 0 to 5 in this list, matching the when branches and mask bits
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("affiliateLabel", "invertedLockup",
      "lockup", "lockupAlt", "starIcon", "swoosh")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "affiliateLabel")

  @Volatile
  private var constructorCache: Constructor<PhysicianDistinction>? = null

  override fun fromJson(reader: JsonReader): PhysicianDistinction {
    var affiliateLabel: String? = null
    var invertedLockup: String? = null
    var lockup: String? = null
    var lockupAlt: String? = null
    var starIcon: String? = null
    var swoosh: String? = null
    // Starts with all bits set; bits 0 to 5 follow the key order above, so lockup clears bit 2 via
    // 0xfffffffb.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          affiliateLabel = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          invertedLockup = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          lockup = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          lockupAlt = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          starIcon = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          swoosh = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared; if only lockup and swoosh arrive, the mask
    // is 0xffffffdb and the else branch runs.
    if (mask == 0xffffffc0.toInt()) {
      return PhysicianDistinction(
          affiliateLabel = affiliateLabel,
          invertedLockup = invertedLockup,
          lockup = lockup,
          lockupAlt = lockupAlt,
          starIcon = starIcon,
          swoosh = swoosh
      )
    } else {
      // Found once, then reused from the volatile field; concurrent first calls only repeat the
      // same lookup.
      val localConstructor: Constructor<PhysicianDistinction> = this.constructorCache ?:
          PhysicianDistinction::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The trailing null fills the marker parameter, and the mask tells the constructor which of
      // the six values to replace with defaults.
      return localConstructor.newInstance(
          affiliateLabel,
          invertedLockup,
          lockup,
          lockupAlt,
          starIcon,
          swoosh,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PhysicianDistinction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("affiliateLabel")
    stringAdapter.toJson(writer, value.affiliateLabel)
    writer.name("invertedLockup")
    stringAdapter.toJson(writer, value.invertedLockup)
    writer.name("lockup")
    stringAdapter.toJson(writer, value.lockup)
    writer.name("lockupAlt")
    stringAdapter.toJson(writer, value.lockupAlt)
    writer.name("starIcon")
    stringAdapter.toJson(writer, value.starIcon)
    writer.name("swoosh")
    stringAdapter.toJson(writer, value.swoosh)
    writer.endObject()
  }

  /**
   * 42 is the length of the built text.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PhysicianDistinction").append(')')
  }
}
