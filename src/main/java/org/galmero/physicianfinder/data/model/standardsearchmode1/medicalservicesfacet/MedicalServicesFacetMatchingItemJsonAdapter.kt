/*
 * Converts between JSON objects and MedicalServicesFacetMatchingItem using Moshi, mapping the
 * capitalised JSON keys to the data class properties. fromJson reads each known key with a
 * type-specific adapter, skips unknown keys, and clears one bit of mask0 per key seen. If all six
 * keys appeared, the primary constructor is called. Otherwise a cached defaults constructor, found
 * by reflection, receives the mask and fills the absent properties with their declared defaults,
 * all null here.
 */
package org.galmero.physicianfinder.data.model.standardsearchmode1.medicalservicesfacet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import org.galmero.physicianfinder.data.model.apidata.GlobalSearchCard
import java.lang.reflect.Constructor

class MedicalServicesFacetMatchingItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MedicalServicesFacetMatchingItem>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson depend
   * on it: Content is 0 through Tags at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Content", "ContentTaxonomyTags",
      "GlobalSearchCard", "ItemID", "Name", "Tags")

  /**
   * Shared by content, itemID and name; nullableListOfStringAdapter is likewise shared by
   * contentTaxonomyTags and tags.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "contentTaxonomyTags")

  private val nullableGlobalSearchCardAdapter: JsonAdapter<GlobalSearchCard?> =
      moshi.adapter(GlobalSearchCard::class.java, emptySet(), "globalSearchCard")

  @Volatile
  private var constructorCache: Constructor<MedicalServicesFacetMatchingItem>? = null

  override fun fromJson(reader: JsonReader): MedicalServicesFacetMatchingItem {
    var mask0 = 0xffffffff.toInt()
    var content: String? = null
    var contentTaxonomyTags: List<String>? = null
    var globalSearchCard: GlobalSearchCard? = null
    var itemID: String? = null
    var name: String? = null
    var tags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          contentTaxonomyTags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          globalSearchCard = nullableGlobalSearchCardAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          itemID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // The low six bits track the six keys, so 0xffffffc0 means each was read. Example: a body
    // holding only Name clears bit 4 and leaves 0xffffffef. The defaults constructor then runs and
    // the other five properties become null, the same result a direct call with the null variables
    // would give.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MedicalServicesFacetMatchingItem(
          content = content,
          contentTaxonomyTags = contentTaxonomyTags,
          globalSearchCard = globalSearchCard,
          itemID = itemID,
          name = name,
          tags = tags
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<MedicalServicesFacetMatchingItem> =
          this.constructorCache ?:
          MedicalServicesFacetMatchingItem::class.java.getDeclaredConstructor(
              String::class.java, List::class.java, GlobalSearchCard::class.java,
              String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorCache = it }
      // The type list in getDeclaredConstructor mirrors the property order plus the int mask and
      // DefaultConstructorMarker. Adding, removing or reordering a property means updating that
      // list, the options names and the mask values together.
      localConstructor.newInstance(
          content,
          contentTaxonomyTags,
          globalSearchCard,
          itemID,
          name,
          tags,
          mask0,
          null
      )
    }
  }

  /**
   * Throws instead of writing JSON null for a missing value; a caller that needs null support
   * wraps this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MedicalServicesFacetMatchingItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("ContentTaxonomyTags")
    nullableListOfStringAdapter.toJson(writer, value_.contentTaxonomyTags)
    writer.name("GlobalSearchCard")
    nullableGlobalSearchCardAdapter.toJson(writer, value_.globalSearchCard)
    writer.name("ItemID")
    nullableStringAdapter.toJson(writer, value_.itemID)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("Tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  /**
   * Capacity 54 is the exact result length: 21 prefix characters, 32 for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("MedicalServicesFacetMatchingItem").append(')')
  }
}
