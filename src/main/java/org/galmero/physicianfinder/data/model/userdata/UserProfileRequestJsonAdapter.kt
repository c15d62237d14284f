/*
 * Converts UserProfileRequest to and from a JSON object with five optional keys. fromJson accepts
 * keys in any order and records in a bit mask which ones appeared. It then uses the ordinary
 * constructor when all five were present, and otherwise a default-argument constructor found by
 * reflection and cached. toJson writes the keys in a fixed order.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileRequest>() {
    /**
     * The order here fixes the indices 0 to 4 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dueDate", "language", "languageId",
        "level", "optedIn")

    /**
     * This adapter reads and writes both dueDate and languageId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "dueDate")

    private val languageItemAdapter: JsonAdapter<LanguageItem?> = moshi.adapter(LanguageItem::class.java,
        emptySet(), "language")

    /**
     * Boxed types let level and optedIn hold a JSON null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "level")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "optedIn")

    @Volatile
    private var constructorRef: Constructor<UserProfileRequest>? = null

    override fun fromJson(reader: JsonReader): UserProfileRequest {
        var dueDate: String? = null
        var language: LanguageItem? = null
        var languageId: String? = null
        var level: Int? = null
        var optedIn: Boolean? = null
        // Each key owns one bit, from 0x1 to 0x10; reading a key clears its bit even when its
        // value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dueDate = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    language = languageItemAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    languageId = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    level = integerAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    optedIn = booleanAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 4 from -1 gives -0x20 (-32), meaning every key was present. If only
        // level arrived, mask is -1 and not 8, which is -9, so the else branch runs.
        return if (mask == -0x20) {
            UserProfileRequest(
                dueDate = dueDate,
                language = language,
                languageId = languageId,
                level = level,
                optedIn = optedIn
            )
        } else {
            // The synthetic constructor takes the five values, the mask and a marker, and uses the
            // default wherever a mask bit is still set; it is looked up once and kept in the
            // volatile field.
            val localConstructor = constructorRef
            val constructor = localConstructor ?: let {
                val arrayOfClassesAtIndex = arrayOf<Class<*>?>(String::class.java,
                    LanguageItem::class.java, String::class.java, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                UserProfileRequest::class.java.getDeclaredConstructor(*arrayOfClassesAtIndex)
            }.also {
                constructorRef = it
            }
            constructor.newInstance(dueDate, language, languageId, level, optedIn, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserProfileRequest?
    ) {
        // A null top-level value throws; wrapping this adapter with nullSafe() allows null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five names are always emitted in this order; whether null values appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("dueDate")
        stringAdapter.toJson(writer, value.dueDate)
        writer.name("language")
        languageItemAdapter.toJson(writer, value.language)
        writer.name("languageId")
        stringAdapter.toJson(writer, value.languageId)
        writer.name("level")
        integerAdapter.toJson(writer, value.level)
        writer.name("optedIn")
        booleanAdapter.toJson(writer, value.optedIn)
        writer.endObject()
    }

    /**
     * 40 equals the length of the text built here.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserProfileRequest").append(')') }
}
