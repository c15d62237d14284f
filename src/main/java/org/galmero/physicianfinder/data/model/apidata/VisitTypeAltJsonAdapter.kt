/*
 * Converts VisitTypeAlt values to and from JSON objects whose keys are capitalised, such as "ID"
 * and "ProviderIdType". fromJson matches each key against options by position and reads its value
 * through one of two shared delegate adapters. It then clears that property's bit in a mask. If
 * all six keys appeared, the primary constructor is called directly. Otherwise a synthetic
 * constructor is found by reflection once, cached in constructorRef, and given the mask so it
 * fills defaults for the absent properties. toJson writes the same six keys in the same order.
 */
package org.galmero.physicianfinder.data.model.apidata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VisitTypeAltJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VisitTypeAlt>() {
    override fun toString(): String =
        StringBuilder(34).append("GeneratedJsonAdapter(").append("VisitTypeAlt").append(')').toString()

    /**
     * selectName returns a key's position in this list, so position n must match branch n in
     * fromJson and mask bit 1 shl n. Matching is exact, so a lower-case "id" would count as an
     * unknown key here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Type", "SlotBlockType", "Priority",
            "Category", "ProviderIdType")

    /**
     * Boxed Int, so JSON null can be read and written. This one adapter serves both ID and
     * Priority.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by all four String properties: Type, SlotBlockType, Category and ProviderIdType.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<VisitTypeAlt>? = null

    override fun fromJson(reader: JsonReader): VisitTypeAlt {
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
            // A result of -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped, so that the next hasNext and
                    // selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // If a key repeats, the later value overwrites the earlier one and the already
                    // cleared bit stays cleared.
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
        // Clearing bits 0 to 5 of -1 gives -64. If Category never appeared, bit 4 stays set, mask0
        // is -48, and the reflective path below is taken.
        if (mask0 == -64) {
            // A key that was present with JSON null reaches the constructor as null here, not as a
            // default.
            return VisitTypeAlt(
                id = id,
                type = type,
                slotBlockType = slotBlockType,
                priority = priority,
                category = category,
                providerIdType = providerIdType
            )
        }
        // Some properties were missing: use the synthetic constructor that fills in their defaults.
        val localConstructor: Constructor<VisitTypeAlt> = this.constructorRef
            ?: VisitTypeAlt::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached, so later objects with missing keys skip getDeclaredConstructor.
                this.constructorRef = it
            }
        // Set bits in mask0 mark the arguments the synthetic constructor replaces with defaults.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(id, type, slotBlockType, priority,
                category, providerIdType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: VisitTypeAlt?) {
        // A null value is rejected here. Wrapping the adapter with nullSafe() deals with nulls
        // before this method runs.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names match the spelling in options, so fromJson recognises every key written here.
        writer.name("ID")
        intAdapter.toJson(writer, value_.id)
        writer.name("Type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("SlotBlockType")
        stringAdapter.toJson(writer, value_.slotBlockType)
        writer.name("Priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("Category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("ProviderIdType")
        stringAdapter.toJson(writer, value_.providerIdType)
        writer.endObject()
    }
}
