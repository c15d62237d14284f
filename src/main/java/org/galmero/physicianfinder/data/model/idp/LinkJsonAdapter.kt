/*
 * Reads and writes Link as a JSON object holding one key, href. During fromJson, unknown keys are
 * skipped with their values, and mask starts at -1 and loses bit 0 once href is read. Seeing href,
 * even with a null value, leads to the direct constructor. An object without href goes through the
 * synthetic constructor with mask -1, so the declared default applies.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Generated adapter.
class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  /**
   * Delegates string reads and writes to whatever adapter this Moshi instance supplies for String.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "href")

  @Volatile
  private var constructorRef: Constructor<Link>? = null

  override fun fromJson(reader: JsonReader): Link {
    reader.beginObject()
    var href: String? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          href = stringAdapter.fromJson(reader)
          mask = 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffe.toInt()) {
      return Link(
          href = href,
      )
    } else {
      @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef ?:
          Link::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
          it }
      return localConstructor.newInstance(
          href,
          mask,
          null,
      )
    }
  }

  /**
   * Throws on a null Link, so callers that need null support must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Link?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Link").append(')') }
}
