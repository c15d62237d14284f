/*
 * Converts ThumbnailImage to and from a JSON object keyed ImageAlt, ImagePath and ImageTitle, with
 * a shared string adapter reading and writing each value. fromJson clears one mask bit per key
 * found. It uses the plain constructor when all three keys appear and a cached defaults
 * constructor otherwise. toJson needs a non-null value.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "RedundantVisibilityModifier", "USELESS_CAST")
public class ThumbnailImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThumbnailImage>() {
  /**
   * The order of these names sets the indexes 0 to 2 that fromJson matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ImageAlt",
      "ImagePath",
      "ImageTitle"
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageAlt")

  @Volatile
  private var constructorRef: Constructor<ThumbnailImage>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ThumbnailImage").append(')') }

  override fun fromJson(reader: JsonReader): ThumbnailImage {
    var imageAlt: String? = null
    var imagePath: String? = null
    var imageTitle: String? = null
    // Bits 0, 1 and 2 track imageAlt, imagePath and imageTitle; a bit still set after the loop
    // means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared. Example: JSON holding only ImagePath
    // leaves mask0 at 0xfffffffd, so imageAlt and imageTitle get their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      return ThumbnailImage(
          imageAlt,
          imagePath,
          imageTitle
      )
    } else {
      val localConstructor: Constructor<ThumbnailImage> = this.constructorRef ?:
          ThumbnailImage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults, and the last null
      // fills the marker parameter.
      return localConstructor.newInstance(
          imageAlt,
          imagePath,
          imageTitle,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ThumbnailImage?) {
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
}
