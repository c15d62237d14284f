/*
 * Converts FeaturedChip to and from a JSON object with the keys Abstract, Color, Icon and Title.
 * fromJson matches each key against options, and the index order of options drives the branches.
 * It decodes each value with the string or Icon adapter and records which keys appeared in a bit
 * mask. The mask then picks between the plain constructor and a reflective constructor that
 * applies defaults; that constructor is looked up once and cached in constructorRef. toJson writes
 * the four keys back in a fixed order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeaturedChipJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturedChip>() {
  @Volatile
  private var constructorRef: Constructor<FeaturedChip>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("Abstract", "Color", "Icon",
      "Title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "abstract")

  private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, setOf(),
      "icon")

  /**
   * Capacity 34 is the exact length of GeneratedJsonAdapter(FeaturedChip): 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FeaturedChip").append(')') }

  override fun fromJson(reader: JsonReader): FeaturedChip {
    var abstract: String? = null
    var color: String? = null
    var icon: Icon? = null
    var title: String? = null
    // Each cleared bit marks a field that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          abstract = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          color = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          icon = nullableIconAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing four bits from -1 gives -16, so this path runs only when all four keys were
    // present, even if some values were JSON null. For example, with just Abstract and Title,
    // mask0 is -1 & ~1 & ~8 = -10, and the reflective path below is taken.
    if (mask0 == -16) {
      return FeaturedChip(
          abstract = abstract,
          color = color,
          icon = icon,
          title = title
      )
    }
    // Some fields were absent: use the synthetic constructor that applies the defaults
    val localConstructor: Constructor<FeaturedChip> = this.constructorRef
        ?: FeaturedChip::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Icon::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter. Bits still set in mask0 tell the constructor
    // which arguments to replace with their defaults, and every default in FeaturedChip is null.
    return localConstructor.newInstance(abstract, color, icon, title, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: FeaturedChip?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Abstract")
    stringAdapter.toJson(writer, value.abstract)
    writer.name("Color")
    stringAdapter.toJson(writer, value.color)
    writer.name("Icon")
    nullableIconAdapter.toJson(writer, value.icon)
    writer.name("Title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
