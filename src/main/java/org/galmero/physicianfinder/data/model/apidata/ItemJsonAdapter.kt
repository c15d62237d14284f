/*
 * Converts Item to and from a JSON object with the keys Id, IsLinkable, Name and URL. It uses one
 * shared adapter for the three strings and a boxed Boolean adapter for IsLinkable. fromJson
 * records which keys arrived in a bit mask. When all four are present it calls the primary
 * constructor; otherwise it calls the default-argument constructor, which it looks up by
 * reflection and caches in constructorRef.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Item>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("Id", "IsLinkable", "Name", "URL")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requests the adapter for the boxed java.lang.Boolean type, which matches the nullable
     * Boolean property.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLinkable")

    @Volatile
    private var constructorRef: Constructor<Item>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Item"})"

    override fun fromJson(reader: JsonReader): Item {
        var id: String? = null
        var isLinkable: Boolean? = null
        var name: String? = null
        var uRL: String? = null

        // Bits 0 to 3 stand for Id, IsLinkable, Name and URL in option order. Each bit starts set
        // and is cleared when its key is read.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    isLinkable = booleanAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    uRL = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                -1 -> {
                    // An unknown key is skipped together with its whole value, however deeply
                    // nested, so extra fields in the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xfffffff0 means all four low bits were cleared. For example, a body with only Id and
        // Name gives mask 0xfffffffa, so the reflective constructor runs and IsLinkable and URL
        // take their null defaults.
        return if (mask == 0xfffffff0.toInt()) {
            Item(
                id,
                isLinkable,
                name,
                uRL
            )
        } else {
            // These parameter types must match Item's constructor parameters followed by the int
            // mask and the marker type; otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor = constructorRef
                ?: Item::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            localConstructor.newInstance(
                id,
                isLinkable,
                name,
                uRL,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Item?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("IsLinkable")
        booleanAdapter.toJson(writer, value_.isLinkable)

        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("URL")
        stringAdapter.toJson(writer, value_.uRL)

        writer.endObject()
    }
}
