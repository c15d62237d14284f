/*
 * Converts PrenatalCareResponseItem to and from a JSON object with the keys Content, Location,
 * Page, Videos and FAQs. Each value is passed to a nested adapter that is taken from Moshi once,
 * at construction. fromJson records which keys it saw in a bitmask and uses that to choose between
 * the plain constructor and the synthetic defaults constructor, which is looked up by reflection
 * and cached. toJson writes all five keys in a fixed order.
 */
package org.galmero.physicianfinder.data.model.prenatal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class PrenatalCareResponseItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrenatalCareResponseItem>() {
  /**
   * The index of each name here is the value selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Content", "Location", "Page",
      "Videos", "FAQs")

  private val nullableListOfPrenatalContentAdapter:
      JsonAdapter<List<PrenatalContent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrenatalContent::class.java),
      emptySet(), "content")

  private val nullablePrenatalLocationAdapter: JsonAdapter<PrenatalLocation?> =
      moshi.adapter(PrenatalLocation::class.java, emptySet(), "location")

  private val nullablePrenatalPageAdapter: JsonAdapter<PrenatalPage?> =
      moshi.adapter(PrenatalPage::class.java, emptySet(), "page")

  private val nullableListOfPrenatalVideoAdapter:
      JsonAdapter<List<PrenatalVideo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrenatalVideo::class.java),
      emptySet(), "videos")

  private val nullableListOfFAQItemAdapter:
      JsonAdapter<List<FAQItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FAQItem::class.java),
      emptySet(), "faqs")

  @Volatile
  private var constructorRef: Constructor<PrenatalCareResponseItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "PrenatalCareResponseItem" + ")"

  override fun fromJson(reader: JsonReader): PrenatalCareResponseItem? {
    var content: List<PrenatalContent>? = null
    var location: PrenatalLocation? = null
    var page: PrenatalPage? = null
    var videos: List<PrenatalVideo>? = null
    var faqs: List<FAQItem>? = null
    // The mask starts with all bits set, and reading key n clears bit n (Content is bit 0, FAQs is
    // bit 4). A key that is present with a JSON null still counts as read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Content
          content = nullableListOfPrenatalContentAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // Location
          location = nullablePrenatalLocationAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // Page
          page = nullablePrenatalPageAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // Videos
          videos = nullableListOfPrenatalVideoAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
            // A repeated key overwrites the earlier value.
            faqs = nullableListOfFAQItemAdapter.fromJson(reader)
            mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask == 0xffffffe0.toInt()) {
      // Every property was read, so the primary constructor is called directly
      PrenatalCareResponseItem(
          content = content,
          location = location,
          page = page,
          videos = videos,
          faqs = faqs
      )
    } else {
      // For example, if only Content and Page are present, the mask is 0xfffffffa. The set bits 1,
      // 3 and 4 tell the synthetic constructor to use the defaults for location, videos and faqs.
      val localConstructor: Constructor<PrenatalCareResponseItem> = this.constructorRef ?:
          PrenatalCareResponseItem::class.java.getDeclaredConstructor(List::class.java,
          PrenatalLocation::class.java, PrenatalPage::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      // The trailing null fills the DefaultConstructorMarker parameter, and the argument order
      // must match the parameter types given to getDeclaredConstructor.
      localConstructor.newInstance(content, location, page, videos, faqs, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PrenatalCareResponseItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Content")
    // Every key is emitted even when its value is null. Whether such a pair appears in the output
    // depends on the writer's serializeNulls setting.
    nullableListOfPrenatalContentAdapter.toJson(writer, value.content)
    writer.name("Location")
    nullablePrenatalLocationAdapter.toJson(writer, value.location)
    writer.name("Page")
    nullablePrenatalPageAdapter.toJson(writer, value.page)
    writer.name("Videos")
    nullableListOfPrenatalVideoAdapter.toJson(writer, value.videos)
    writer.name("FAQs")
    nullableListOfFAQItemAdapter.toJson(writer, value.faqs)
    writer.endObject()
  }
}
