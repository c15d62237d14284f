/*
 * Converts PasswordPolicyResponse to and from JSON with Moshi, key by key. fromJson matches each
 * name against a fixed options table whose indices line up with the when branches and the mask
 * bits. It reads each value with a per-type adapter looked up once in the adapter's constructor,
 * then clears that field's bit. When every key was seen it calls the constructor directly;
 * otherwise it passes the leftover bits to the Kotlin default-argument constructor, found by
 * reflection and cached. toJson writes all fifteen keys in the same order as the options table.
 */
package org.galmero.physicianfinder.data.model.idp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasswordPolicyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PasswordPolicyResponse>() {
    /**
     * Position in this list is the index selectName returns, so branch 0 is "_links" and branch 14
     * is "default"; inserting a name shifts every later branch and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_links",
        "id", "environment", "name", "description", "excludesProfileData", "notSimilarToCurrent",
        "excludesCommonlyUsed", "lockout", "length", "minCharacters", "populationCount", "createdAt",
        "updatedAt", "default")

    private val linksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java, emptySet(),
        "links")

    /**
     * One adapter serves all five string fields; "id" is only the name passed with the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val environmentAdapter: JsonAdapter<Environment?> =
        moshi.adapter(Environment::class.java, emptySet(), "environment")

    /**
     * Asks for the boxed Boolean type to match the nullable Boolean? properties; the four flag
     * fields share this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "excludesProfileData")

    private val lockoutAdapter: JsonAdapter<Lockout?> = moshi.adapter(Lockout::class.java,
        emptySet(), "lockout")

    private val lengthAdapter: JsonAdapter<Length?> = moshi.adapter(Length::class.java, emptySet(),
        "length")

    /**
     * Builds the Map<String, Integer> type at runtime so Moshi can pick a map adapter for those
     * key and value types.
     */
    private val minCharactersAdapter: JsonAdapter<Map<String, Int>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Int::class.javaObjectType), emptySet(), "minCharacters")

    private val populationCountAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "populationCount")

    /**
     * Filled on the first read that needs defaults; volatile makes the stored constructor visible
     * to other threads, and two threads racing here only look up the same constructor twice.
     */
    @Volatile
    private var constructorCache: Constructor<PasswordPolicyResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PasswordPolicyResponse"})"

    override fun fromJson(reader: JsonReader): PasswordPolicyResponse {
        // Each bit still set marks a field left at its default value.
        var mask0 = -1
        var links: Links? = null
        var id: String? = null
        var environment: Environment? = null
        var name: String? = null
        var description: String? = null
        var excludesProfileData: Boolean? = null
        var notSimilarToCurrent: Boolean? = null
        var excludesCommonlyUsed: Boolean? = null
        var lockout: Lockout? = null
        var length: Length? = null
        var minCharacters: Map<String, Int>? = null
        var populationCount: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var isDefault: Boolean? = null
        // The reader must be positioned at an object; Moshi fails here otherwise.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key; a key
            // repeated in the object is read again, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    links = linksAdapter.fromJson(reader)
                    // Index n clears bit 1 shl n, so this branch clears bit 0; an explicit JSON
                    // null still clears its bit and counts as present.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    environment = environmentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    excludesProfileData = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    notSimilarToCurrent = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    excludesCommonlyUsed = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    lockout = lockoutAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    length = lengthAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    minCharacters = minCharactersAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    populationCount = populationCountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, even a nested
                    // object, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 is -1 with the low 15 bits cleared, meaning all fifteen keys appeared. For
        // example, JSON missing only "default" leaves bit 0x4000 set, so mask0 is 0xffffc000 and
        // the reflective branch is taken.
        if (mask0 == 0xffff8000.toInt()) {
            return PasswordPolicyResponse(
                links = links,
                id = id,
                environment = environment,
                name = name,
                description = description,
                excludesProfileData = excludesProfileData,
                notSimilarToCurrent = notSimilarToCurrent,
                excludesCommonlyUsed = excludesCommonlyUsed,
                lockout = lockout,
                length = length,
                minCharacters = minCharacters,
                populationCount = populationCount,
                createdAt = createdAt,
                updatedAt = updatedAt,
                default = isDefault
            )
        } else {
            // Kotlin's default-argument constructor takes the fifteen values, then an int mask,
            // then a marker parameter; this parameter list must match the property types and order
            // exactly, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PasswordPolicyResponse> =
                this.constructorCache ?:
                    PasswordPolicyResponse::class.java.getDeclaredConstructor(
                        Links::class.java,
                        String::class.java,
                        Environment::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Lockout::class.java,
                        Length::class.java,
                        Map::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorCache = it }
            // Passing mask0 makes the constructor use the declared default for each field whose
            // bit is still set; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                links,
                id,
                environment,
                name,
                description,
                excludesProfileData,
                notSimilarToCurrent,
                excludesCommonlyUsed,
                lockout,
                length,
                minCharacters,
                populationCount,
                createdAt,
                updatedAt,
                isDefault,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON name in options order, including null ones, so the
     * output reads back through fromJson with all fifteen bits cleared.
     */
    override fun toJson(writer: JsonWriter, value_: PasswordPolicyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The names written here must match the @Json names and the options table, or a round trip
        // would drop the field.
        writer.name("_links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("environment")
        environmentAdapter.toJson(writer, value_.environment)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("excludesProfileData")
        booleanAdapter.toJson(writer, value_.excludesProfileData)
        writer.name("notSimilarToCurrent")
        booleanAdapter.toJson(writer, value_.notSimilarToCurrent)
        writer.name("excludesCommonlyUsed")
        booleanAdapter.toJson(writer, value_.excludesCommonlyUsed)
        writer.name("lockout")
        lockoutAdapter.toJson(writer, value_.lockout)
        writer.name("length")
        lengthAdapter.toJson(writer, value_.length)
        writer.name("minCharacters")
        minCharactersAdapter.toJson(writer, value_.minCharacters)
        writer.name("populationCount")
        populationCountAdapter.toJson(writer, value_.populationCount)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("default")
        // The property is called default while the local in fromJson is isDefault; both map to the
        // JSON key "default".
        booleanAdapter.toJson(writer, value_.default)
        // Closes the object opened by beginObject, leaving the writer ready for whatever follows
        // this value.
        writer.endObject()
    }
}
