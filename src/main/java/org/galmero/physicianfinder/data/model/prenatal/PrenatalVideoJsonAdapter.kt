/*
 * Moshi adapter that reads and writes PrenatalVideo under its eight JSON keys. fromJson accepts
 * keys in any order, decodes values with four shared adapters and records which keys were seen in
 * a bit mask that decides between the plain constructor and the Kotlin default-argument one;
 * toJson writes all eight properties in a fixed order. The key order in options, the branch
 * indices and the mask bits are tied together.
 */
package org.galmero.physicianfinder.data.model.prenatal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.galmero.physicianfinder.data.model.apidata.ApiCallToAction
import org.galmero.physicianfinder.data.model.apidata.Image

class PrenatalVideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrenatalVideo>() {
  /**
   * selectName returns the index here; CallToAction is 1 and CallToAction2 is 2, and both are
   * decoded by the same adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AppliedTags", "CallToAction",
      "CallToAction2", "Description", "Image", "Title", "VideoLength", "VideoResource")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "appliedTags")

  private val callToActionAdapter: JsonAdapter<ApiCallToAction?> =
      moshi.adapter(ApiCallToAction::class.java, emptySet(), "primaryAction")

  /**
   * One string adapter serves Description, Title, VideoLength and VideoResource.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  /**
   * The reflection lookup happens only when the first object arrives with keys missing, and its
   * result is cached in this volatile field.
   */
  @Volatile
  private var constructorRef: Constructor<PrenatalVideo>? = null

  /**
   * Capacity 35 is exactly the 21-character prefix, the 13-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PrenatalVideo").append(')')
    }

  override fun fromJson(reader: JsonReader): PrenatalVideo {
    reader.beginObject()
    var appliedTags: List<String>? = null
    var primaryAction: ApiCallToAction? = null
    var secondaryAction: ApiCallToAction? = null
    var description: String? = null
    var image: Image? = null
    var title: String? = null
    var videoLength: String? = null
    var videoResourceId: String? = null
    // Bit i stays set until key i is read, so the set bits mark properties whose declared defaults
    // apply.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            appliedTags = listOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000001.inv()
        }

        1 -> {
            primaryAction = callToActionAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000002.inv()
        }

        2 -> {
            secondaryAction = callToActionAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000004.inv()
        }

        3 -> {
            description = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000008.inv()
        }

        4 -> {
            image = imageAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000010.inv()
        }

        5 -> {
            title = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000020.inv()
        }

        6 -> {
            videoLength = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000040.inv()
        }

        7 -> {
            videoResourceId = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000080.inv()
        }

        -1 -> {
          // An unmatched key is consumed with its value so the loop can move on to the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all eight keys read, bits 0 to 7 are clear, leaving 0xffffff00.
    if (mask0 == 0xffffff00.toInt()) {
      return PrenatalVideo(
        appliedTags = appliedTags,
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
        description = description,
        image = image,
        title = title,
        videoLength = videoLength,
        videoResourceId = videoResourceId
      )
    }
    // The parameter list mirrors the eight properties followed by the Int mask and the marker
    // type; if PrenatalVideo's constructor changes, this list must change with it or
    // getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<PrenatalVideo> = this.constructorRef ?:
        PrenatalVideo::class.java.getDeclaredConstructor(List::class.java, ApiCallToAction::class.java,
        ApiCallToAction::class.java, String::class.java, Image::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: an object with only Title and Image gives mask0 0xffffffcf, so the other six
    // properties take null; the last null fills the marker slot.
    return localConstructor.newInstance(
      appliedTags,
      primaryAction,
      secondaryAction,
      description,
      image,
      title,
      videoLength,
      videoResourceId,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrenatalVideo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight properties go through their adapters in declaration order, nulls included.
    writer.beginObject()
    writer.name("AppliedTags")
    listOfStringAdapter.toJson(writer, value_.appliedTags)
    writer.name("CallToAction")
    callToActionAdapter.toJson(writer, value_.primaryAction)
    writer.name("CallToAction2")
    callToActionAdapter.toJson(writer, value_.secondaryAction)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("Image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("Title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("VideoLength")
    stringAdapter.toJson(writer, value_.videoLength)
    writer.name("VideoResource")
    stringAdapter.toJson(writer, value_.videoResourceId)
    writer.endObject()
  }
}
