/*
 * Moshi adapter that reads and writes PrenatalPage under its five capitalized JSON keys. fromJson
 * takes keys in any order, decodes each value with a per-type adapter and tracks which keys were
 * seen in a bit mask that picks the constructor; toJson writes the properties in a fixed order.
 * The options list, the when branches and the mask constants must change together.
 */
package org.galmero.physicianfinder.data.model.prenatal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.galmero.physicianfinder.data.model.apidata.GlobalSearchCard

class PrenatalPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrenatalPage>() {
  /**
   * The index of a key in this list is what selectName returns, matched exactly, and key i owns
   * mask bit 1 shl i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Content", "ContentTaxonomyTags",
      "GlobalSearchCard", "Name", "Tags")

  /**
   * Shared by Content and Name, just as the list adapter below serves both ContentTaxonomyTags and
   * Tags.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "contentTaxonomyTags")

  private val globalSearchCardAdapter: JsonAdapter<GlobalSearchCard?> =
      moshi.adapter(GlobalSearchCard::class.java, emptySet(), "globalSearchCard")

  /**
   * Reflection lookup of the default-argument constructor is cached here; if two threads race,
   * each looks it up and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<PrenatalPage>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PrenatalPage").append(')')
    }

  override fun fromJson(reader: JsonReader): PrenatalPage {
    reader.beginObject()
    var content: String? = null
    var contentTaxonomyTags: List<String>? = null
    var globalSearchCard: GlobalSearchCard? = null
    var name: String? = null
    var tags: List<String>? = null
    // All bits start set; reading a key clears its bit even when the JSON value is null, and a
    // repeated key simply overwrites the earlier value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            content = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000001.inv()
        }

        1 -> {
            contentTaxonomyTags = listOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000002.inv()
        }

        2 -> {
            globalSearchCard = globalSearchCardAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000004.inv()
        }

        3 -> {
            name = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000008.inv()
        }

        4 -> {
            tags = listOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0000010.inv()
        }

        -1 -> {
          // Unknown keys are consumed along with their values and otherwise ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all five keys clears bits 0 to 4, leaving 0xffffffe0, so the plain constructor
    // suffices.
    if (mask0 == 0xffffffe0.toInt()) {
      return PrenatalPage(
        content = content,
        contentTaxonomyTags = contentTaxonomyTags,
        globalSearchCard = globalSearchCard,
        name = name,
        tags = tags
      )
    }
    val localConstructor: Constructor<PrenatalPage> = this.constructorRef ?:
        PrenatalPage::class.java.getDeclaredConstructor(String::class.java, List::class.java,
        GlobalSearchCard::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Otherwise the Kotlin default-argument constructor gets the mask: with only Content and Name
    // present, mask0 is 0xfffffff6, so the three unseen properties take their declared defaults;
    // the trailing null fills the marker parameter.
    return localConstructor.newInstance(
      content,
      contentTaxonomyTags,
      globalSearchCard,
      name,
      tags,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrenatalPage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is passed to its adapter in declaration order, whether null or not.
    writer.beginObject()
    writer.name("Content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("ContentTaxonomyTags")
    listOfStringAdapter.toJson(writer, value_.contentTaxonomyTags)
    writer.name("GlobalSearchCard")
    globalSearchCardAdapter.toJson(writer, value_.globalSearchCard)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
