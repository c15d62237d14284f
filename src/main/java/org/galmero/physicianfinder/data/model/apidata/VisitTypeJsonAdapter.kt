/*
 * Reads and writes VisitType as JSON objects with lower-camel-case keys such as "id" and
 * "slotBlockType". These are the same six fields VisitTypeAltJsonAdapter handles under capitalised
 * names. Each key found clears one bit of a mask. A complete object is built through the primary
 * constructor. A partial one is built through a reflected defaults constructor, which is cached in
 * constructorRef after its first lookup. toJson emits the six keys in the fixed order of options.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VisitTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VisitType>() {
    override fun toString(): String =
        StringBuilder(31).append("GeneratedJsonAdapter(").append("VisitType").append(')').toString()

    /**
     * Order matters: index n here selects branch n in fromJson and bit 1 shl n of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "slotBlockType", "priority",
            "category", "providerIdType")

    /**
     * Nullable boxed Int adapter used for both id and priority.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Nullable String adapter reused for type, slotBlockType, category and providerIdType.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<VisitType>? = null

    override fun fromJson(reader: JsonReader): VisitType {
        var id: Int? = null
        var type: String? = null
        var slotBlockType: String? = null
        var priority: Int? = null
        var category: String? = null
        var providerIdType: String? = null
        // One bit per property; a bit is cleared once that property has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matched index, or -1 for a key outside options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values, including nested objects, are skipped
                    // rather than causing an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A duplicate key just replaces the value. The mask bit is cleared only once.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    slotBlockType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    priority = intAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    category = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    providerIdType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, so it holds only when every key appeared. With
        // priority and category missing, bits 3 and 4 remain and mask0 is -40.
        if (mask0 == -64) {
            // Explicit JSON nulls are kept as null; only absent keys get defaults.
            return VisitType(
                id = id,
                type = type,
                slotBlockType = slotBlockType,
                priority = priority,
                category = category,
                providerIdType = providerIdType
            )
        }
        // Some properties were missing: use the synthetic constructor that fills in their defaults.
        val localConstructor: Constructor<VisitType> = this.constructorRef
            ?: VisitType::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored, so reflection runs at most once per adapter in the single-threaded case.
                this.constructorRef = it
            }
        // The constructor reads each set bit in mask0 as "use the default for this parameter". The
        // final null fills the marker argument.
        return localConstructor.newInstance(id, type, slotBlockType, priority,
                category, providerIdType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: VisitType?) {
        // Nulls must be handled by a nullSafe() wrapper; this method requires a value.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property under the lower-case names that fromJson expects.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("slotBlockType")
        stringAdapter.toJson(writer, value_.slotBlockType)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("providerIdType")
        stringAdapter.toJson(writer, value_.providerIdType)
        writer.endObject()
    }
}
