/*
 * Converts Icon to and from JSON with Moshi, using three String-valued keys. fromJson clears one
 * mask bit for each key read. If all three appeared it calls the constructor directly; otherwise
 * it calls the cached reflective default-arguments constructor and passes the mask, so missing
 * fields get their defaults. toJson writes all three keys in a fixed order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IconJsonAdapter(moshi: Moshi) : JsonAdapter<Icon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ImageAlt", "ImagePath", "ImageTitle")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageAlt")

  @Volatile
  private var cachedConstructor: Constructor<Icon>? = null

  override fun fromJson(reader: JsonReader): Icon {
    var result: Icon? = null
    // Bits 0, 1 and 2 stand for imageAlt, imagePath and imageTitle. A JSON null still clears its
    // bit.
    var mask0 = -1
    var imageAlt: String? = null
    var imagePath: String? = null
    var imageTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          imageAlt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          imagePath = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          imageTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has exactly bits 0 to 2 clear. Example: a body with only "ImagePath" gives
    // 0xfffffffd, so the reflective path runs with imageAlt and imageTitle at their null defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      result = Icon(
          imageAlt = imageAlt,
          imagePath = imagePath,
          imageTitle = imageTitle)
    } else {
      // The constructor is looked up once and reused. @Volatile makes the stored reference visible
      // to other threads.
      var localConstructor = this.cachedConstructor
      if (localConstructor == null) {
        val constructorProperties = arrayOf(String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        localConstructor = Icon::class.java.getDeclaredConstructor(*constructorProperties)
        this.cachedConstructor = localConstructor
              }
      // The trailing null fills the marker parameter of the default-arguments constructor.
      result = localConstructor.newInstance(
          imageAlt, 
              imagePath, 
              imageTitle, 
              mask0, 
              
              null

      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: Icon?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ImageAlt")
    stringAdapter.toJson(writer, value.imageAlt)
    writer.name("ImagePath")
    stringAdapter.toJson(writer, value.imagePath)
    writer.name("ImageTitle")
    stringAdapter.toJson(writer, value.imageTitle)
    writer.endObject()
  }

  /**
   * The capacity of 26 is 21 + 4 + 1 characters.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Icon").append(')')
    }
}
