/*
 * Maps PhotoImage to and from a JSON object keyed ImageAlt, ImagePath and ImageTitle, with one
 * nullable String adapter shared by all three values. fromJson marks each key it finds in a bit
 * mask. A complete object uses the plain constructor, and anything less goes through a cached
 * reflective constructor that substitutes defaults. toJson always writes all three keys.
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
class PhotoImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhotoImage>() {
  /**
   * Indices 0 to 2 here match the when branches in fromJson, so the order matters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ImageAlt", "ImagePath",
      "ImageTitle")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageAlt")

  @Volatile
  private var constructorCache: Constructor<PhotoImage>? = null

  override fun fromJson(reader: JsonReader): PhotoImage {
    var imageAlt: String? = null
    var imagePath: String? = null
    var imageTitle: String? = null
    // Bits 0, 1 and 2 belong to ImageAlt, ImagePath and ImageTitle; a key's bit is cleared
    // whatever its value, and unknown keys change nothing.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imageAlt = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          imagePath = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          imageTitle = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits were cleared; given only ImagePath the mask is 0xfffffffd,
    // which leaves bits 0 and 2 set.
    if (mask == 0xfffffff8.toInt()) {
      return PhotoImage(
          imageAlt = imageAlt,
          imagePath = imagePath,
          imageTitle = imageTitle
      )
    } else {
      // Each set bit makes that argument take its default, so the nulls passed for missing keys
      // are ignored.
      val localConstructor: Constructor<PhotoImage> = this.constructorCache ?:
          PhotoImage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      return localConstructor.newInstance(
          imageAlt,
          imagePath,
          imageTitle,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PhotoImage?) {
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
   * 32 is the length of the built text.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PhotoImage").append(')')
  }
}
