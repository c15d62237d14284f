/*
 * Converts VideoInterceptor to and from a JSON object whose only known key is values, and hands
 * the nested object to the Video adapter from the same Moshi instance. fromJson records in a
 * bitmask whether the key appeared and chooses a constructor path from it. toJson always writes
 * the values key.
 */
package org.galmero.physicianfinder.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class VideoInterceptorJsonAdapter(moshi: Moshi) : JsonAdapter<VideoInterceptor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("values")

  private val videoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java, emptySet(), "video")

  @Volatile
  private var constructorRef: Constructor<VideoInterceptor>? = null

  public override fun fromJson(reader: JsonReader): VideoInterceptor {
    var video: Video? = null
    // All bits start set, and bit 0 is cleared once values is read. So -1 means the key was absent
    // and -2 means it was present, even when its value is JSON null.
    var _mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          video = videoAdapter.fromJson(reader)
          _mask0 = _mask0 and 1.inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields do not make parsing
          // fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_mask0 == -2) {
      return VideoInterceptor(
          video = video
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VideoInterceptor> = this.constructorRef ?:
          VideoInterceptor::class.java.getDeclaredConstructor(Video::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      return localConstructor.newInstance(
          video,
          _mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: VideoInterceptor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    videoAdapter.toJson(writer, value_.video)
    writer.endObject()
  }

  /**
   * The capacity 38 is the exact length of the label: 21 characters of prefix, 16 for the class
   * name and one for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VideoInterceptor").append(')') }
}
