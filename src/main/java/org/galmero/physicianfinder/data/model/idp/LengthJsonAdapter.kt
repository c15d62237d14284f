/*
 * Converts Length to and from a JSON object with keys max and min. fromJson accepts the keys in
 * any order, skips unknown ones and tracks in a bit mask which keys appeared. When both appeared,
 * it calls the constructor directly. Otherwise it calls the synthetic constructor that takes the
 * mask, so the missing fields get their declared defaults. toJson writes both keys every time.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Generated adapter.
class LengthJsonAdapter(moshi: Moshi) : JsonAdapter<Length>() {
  private val options: JsonReader.Options = JsonReader.Options.of("max", "min")

  private val intAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "max")

  @Volatile
  private var constructorRef: Constructor<Length>? = null

  override fun fromJson(reader: JsonReader): Length {
    reader.beginObject()
    var max: Int? = null
    var min: Int? = null
    // With all bits set, no field has been seen yet. Clearing bit 0 marks max and clearing bit 1
    // marks min, so -4 (binary ...11100) means both were present.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          max = intAdapter.fromJson(reader).also { mask = mask and 1.inv() }
        }
        1 -> {
          min = intAdapter.fromJson(reader).also { mask = mask and 2.inv() }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"max":3} leaves mask at -2, so this check fails and the reflective path runs
    // with min defaulted.
    if (mask == -4) {
      return Length(
          max,
          min,
      )
    } else {
      // The constructor lookup is cached in the volatile field; a race between threads only
      // repeats the lookup.
      @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef ?:
          Length::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      return localConstructor.newInstance(
          max,
          min,
          mask,
          null,
      )
    }
  }

  /**
   * Rejects a null Length instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Length?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max")
    intAdapter.toJson(writer, value_.max)
    writer.name("min")
    intAdapter.toJson(writer, value_.min)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Length").append(')') }
}
