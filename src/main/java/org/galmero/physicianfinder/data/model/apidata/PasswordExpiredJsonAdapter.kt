/*
 * Maps PasswordExpired to and from a JSON object keyed userName and enabled, with Moshi String and
 * Boolean adapters handling each value. fromJson records which keys it found in a bit mask, and
 * the mask picks either the plain constructor or a cached reflective one that fills in defaults.
 * toJson always writes both keys.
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
class PasswordExpiredJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PasswordExpired>() {
  /**
   * selectName returns the index of the matched name in this list, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userName", "enabled")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enabled")

  @Volatile
  private var constructorCache: Constructor<PasswordExpired>? = null

  override fun fromJson(reader: JsonReader): PasswordExpired {
    var username: String? = null
    var enabled: Boolean? = null
    // -1 has every bit set, and each key found clears its own bit even if its value is null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          username = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          enabled = booleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc; with only enabled present the mask stays 0xfffffffd and
    // the default path runs.
    if (mask == 0xfffffffc.toInt()) {
      return PasswordExpired(
          username = username,
          enabled = enabled
      )
    }
    // The Kotlin default-arguments constructor treats each mask bit still set as a field to
    // default; it is looked up once and cached.
    val localConstructor: Constructor<PasswordExpired> = this.constructorCache ?:
        PasswordExpired::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorCache = it }
    return localConstructor.newInstance(
        username,
        enabled,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PasswordExpired?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userName")
    stringAdapter.toJson(writer, value.username)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }

  /**
   * 37 is the length of the built text.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PasswordExpired").append(')')
  }
}
