/*
 * Converts GlobalSearchCard values to and from JSON objects with Moshi, mapping capitalised keys
 * such as "Distance" and "ThumbnailImage" onto its thirteen properties. fromJson accepts keys in
 * any order through the options table and hands each value to a Double, String or ThumbnailImage
 * adapter. It also records in a bit mask which keys appeared. When every key was present it calls
 * the constructor directly; otherwise it looks up, caches and calls the constructor that takes the
 * mask, so absent properties get their declared defaults. toJson writes the same thirteen keys in
 * a fixed order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GlobalSearchCardJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalSearchCard>() {
  /**
   * The position of a key in this list is the index selectName returns. fromJson relies on index
   * n, mask bit n and the nth argument of the reflective constructor call all naming the same
   * property, so adding or reordering keys means changing all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Distance", "ItemDisplayName",
      "ItemID", "ItemName", "ItemType", "LinkText", "LinkUrl", "MetaDescription", "OverlineText",
      "Subtitle", "SupplimentalText", "ThumbnailImage", "Title")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "distance")

  /**
   * This one adapter serves all eleven String-valued keys.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "itemDisplayName")

  private val thumbnailImageAdapter: JsonAdapter<ThumbnailImage?> = moshi.adapter(ThumbnailImage::class.java,
      emptySet(), "thumbnailImage")

  @Volatile
  private var cachedConstructor: Constructor<GlobalSearchCard>? = null

  override fun fromJson(reader: JsonReader): GlobalSearchCard {
    var result: GlobalSearchCard? = null
    // All 32 bits start set, and each key that is read clears its own bit. Any bit among the low
    // 13 that is still set marks a property that was absent and should take its default.
    var mask0 = -1
    var distance: Double? = null
    var itemDisplayName: String? = null
    var itemID: String? = null
    var itemName: String? = null
    var itemType: String? = null
    var linkText: String? = null
    var linkUrl: String? = null
    var metaDescription: String? = null
    var overlineText: String? = null
    var subtitle: String? = null
    var supplimentalText: String? = null
    var thumbnailImage: ThumbnailImage? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume an unmatched name, so the unknown name is skipped first
          // and then its value. If a known key appears twice, it keeps its last value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          distance = doubleAdapter.fromJson(reader)
          // A JSON null still clears the bit, so the property is set to null rather than to its
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          itemDisplayName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          itemID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          itemName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          itemType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          linkText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          linkUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          metaDescription = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          overlineText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          subtitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          supplimentalText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          thumbnailImage = thumbnailImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has exactly the low 13 bits clear, which means every key was present. Example: a
    // body with only "Distance" and "Title" leaves the mask at 0xffffeffe, so the else branch
    // runs.
    if (mask0 == 0xffffe000.toInt()) {
      result = GlobalSearchCard(
        distance = distance,
        itemDisplayName = itemDisplayName,
        itemID = itemID,
        itemName = itemName,
        itemType = itemType,
        linkText = linkText,
        linkUrl = linkUrl,
        metaDescription = metaDescription,
        overlineText = overlineText,
        subtitle = subtitle,
        supplimentalText = supplimentalText,
        thumbnailImage = thumbnailImage,
        title = title)
    } else {
      var localConstructor = this.cachedConstructor
      if (localConstructor == null) {
        // Thirteen property types followed by the int mask and the marker class form the signature
        // of Kotlin's default-arguments constructor. If GlobalSearchCard's parameter types or
        // order change without this list, getDeclaredConstructor throws NoSuchMethodException.
        val constructorProperties = arrayOf(
            Double::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            ThumbnailImage::class.java,
            String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        localConstructor = GlobalSearchCard::class.java.getDeclaredConstructor(
            *constructorProperties)
        this.cachedConstructor = localConstructor
              }
      // Arguments are passed by position in options order. The mask tells the constructor which
      // arguments to replace with defaults, and the trailing null fills the marker parameter.
      result = localConstructor.newInstance(
          distance, 
              itemDisplayName, 
              itemID, 
              itemName, 
              itemType, 
              linkText, 
              linkUrl, 
              metaDescription, 
              overlineText, 
              subtitle, 
              supplimentalText, 
              thumbnailImage, 
              title, 
              mask0, 
              
              null

      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: GlobalSearchCard?) {
    // A null card is refused here; callers that need nulls wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All thirteen keys are written whatever their values. Whether keys with null values appear
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("Distance")
    doubleAdapter.toJson(writer, value.distance)
    writer.name("ItemDisplayName")
    stringAdapter.toJson(writer, value.itemDisplayName)
    writer.name("ItemID")
    stringAdapter.toJson(writer, value.itemID)
    writer.name("ItemName")
    stringAdapter.toJson(writer, value.itemName)
    writer.name("ItemType")
    stringAdapter.toJson(writer, value.itemType)
    writer.name("LinkText")
    stringAdapter.toJson(writer, value.linkText)
    writer.name("LinkUrl")
    stringAdapter.toJson(writer, value.linkUrl)
    writer.name("MetaDescription")
    stringAdapter.toJson(writer, value.metaDescription)
    writer.name("OverlineText")
    stringAdapter.toJson(writer, value.overlineText)
    writer.name("Subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("SupplimentalText")
    stringAdapter.toJson(writer, value.supplimentalText)
    writer.name("ThumbnailImage")
    thumbnailImageAdapter.toJson(writer, value.thumbnailImage)
    writer.name("Title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * The capacity of 38 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 16 for "GlobalSearchCard" and 1 for ')'.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GlobalSearchCard").append(')')
    }
}
