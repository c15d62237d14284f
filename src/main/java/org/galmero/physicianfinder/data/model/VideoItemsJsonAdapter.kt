/*
 * Converts VideoItems to and from a JSON object keyed by Interceptors. The array goes to a
 * List<VideoInterceptor> adapter that Moshi builds from the parameterized type, and that adapter
 * uses the VideoInterceptor adapter for each element. fromJson records in a bitmask whether the
 * key appeared, and toJson writes the list back under the same name.
 */
package org.galmero.physicianfinder.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class VideoItemsJsonAdapter(moshi: Moshi) : JsonAdapter<VideoItems>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Interceptors")

  /**
   * The parameterized type is needed because List::class.java alone loses the element type, and
   * Moshi would then not decode the elements as VideoInterceptor.
   */
  private val videoInterceptorsAdapter: JsonAdapter<List<VideoInterceptor>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoInterceptor::class.java), emptySet(),
      "videoInterceptors")

  /**
   * Cached after the first use of the default-filling constructor. Because the field is volatile,
   * other threads see it once it is set, and a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VideoItems>? = null

  public override fun fromJson(reader: JsonReader): VideoItems {
    var videoInterceptors: List<VideoInterceptor>? = null
    var _mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          videoInterceptors = videoInterceptorsAdapter.fromJson(reader)
          _mask0 = _mask0 and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_mask0 == -2) {
      return VideoItems(
          videoInterceptors = videoInterceptors
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VideoItems> = this.constructorRef ?:
          VideoItems::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          videoInterceptors,
          _mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: VideoItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Interceptors")
    videoInterceptorsAdapter.toJson(writer, value_.videoInterceptors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("VideoItems").append(')') }
}
