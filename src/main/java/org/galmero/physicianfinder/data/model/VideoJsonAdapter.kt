/*
 * Converts Video to and from a JSON object with eight optional string keys, using one nullable
 * String adapter for all of them. fromJson matches each key by index, stores its value and clears
 * that key's bit in a mask. If all eight keys were present it calls the constructor directly;
 * otherwise it passes the mask so that absent keys take their null defaults. toJson writes every
 * key in the same fixed order.
 */
package org.galmero.physicianfinder.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
  /**
   * The order of these names sets the indexes that selectName returns. The when branches and mask
   * bits below rely on that order: index n clears bit 2^n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentPath", "fullPath", "videoId", "__Name",
      "videoDescription", "linkText", "videoLink", "_VideoLinksItem")

  /**
   * One adapter serves all eight properties because each is a nullable String.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contentPath")

  @Volatile
  private var constructorRef: Constructor<Video>? = null

  public override fun fromJson(reader: JsonReader): Video {
    var contentPath: String? = null
    var fullPath: String? = null
    var videoId: String? = null
    var name: kotlin.String? = null
    var videoDescription: String? = null
    var linkText: String? = null
    var videoLink: String? = null
    var videoLinksItem: kotlin.String? = null
    // Starts with all bits set. Each key read clears its own bit, from bit 0 for contentPath up to
    // bit 7 (0x80) for _VideoLinksItem. A repeated key overwrites the value and clears the same
    // bit again.
    var _mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentPath = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 1.inv()
        }
        1 -> {
          fullPath = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 2.inv()
        }
        2 -> {
          videoId = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 4.inv()
        }
        3 -> {
          name = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 8.inv()
        }
        4 -> {
          videoDescription = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x10.inv()
        }
        5 -> {
          linkText = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x20.inv()
        }
        6 -> {
          videoLink = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x40.inv()
        }
        7 -> {
          videoLinksItem = stringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0x80.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -256 is -1 with the low eight bits cleared, meaning every key appeared. If only videoLink is
    // missing, bit 6 stays set and the mask is -192, so the else branch lets that one property
    // take its default.
    if (_mask0 == -256) {
      return Video(
          contentPath = contentPath,
          fullPath = fullPath,
          videoId = videoId,
          name = name,
          videoDescription = videoDescription,
          linkText = linkText,
          videoLink = videoLink,
          videoLinksItem = videoLinksItem
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Video> = this.constructorRef ?:
          Video::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, kotlin.String::class.java, String::class.java, String::class.java, String::class.java, kotlin.String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          contentPath,
          fullPath,
          videoId,
          name,
          videoDescription,
          linkText,
          videoLink,
          videoLinksItem,
          _mask0,
          null
      )
    }
  }

  /**
   * Every key is written, whether null or not. Whether a null property appears in the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentPath")
    stringAdapter.toJson(writer, value_.contentPath)
    writer.name("fullPath")
    stringAdapter.toJson(writer, value_.fullPath)
    writer.name("videoId")
    stringAdapter.toJson(writer, value_.videoId)
    writer.name("__Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("videoDescription")
    stringAdapter.toJson(writer, value_.videoDescription)
    writer.name("linkText")
    stringAdapter.toJson(writer, value_.linkText)
    writer.name("videoLink")
    stringAdapter.toJson(writer, value_.videoLink)
    writer.name("_VideoLinksItem")
    stringAdapter.toJson(writer, value_.videoLinksItem)
    writer.endObject()
  }

  /**
   * The capacity 27 is the exact length of the label: 21 characters of prefix, five for the class
   * name and one for the parenthesis.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Video").append(')') }
}
