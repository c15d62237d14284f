/*
 * Maps UserProfileResponse to and from a JSON object with five nullable keys, using the delegate
 * adapters taken from the Moshi instance. While reading, each recognised key clears one bit of a
 * mask. The final mask decides between a direct constructor call and a reflective default-argument
 * constructor, which is cached once found. Writing emits every key in declaration order.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileResponse>() {
    /**
     * Positions in this list are the indices returned by selectName: dueDate is 0 and optedIn is
     * 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dueDate", "language", "languageId",
        "level", "optedIn")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "dueDate")

    private val languageItemAdapter: JsonAdapter<LanguageItem?> = moshi.adapter(LanguageItem::class.java,
        emptySet(), "language")

    /**
     * Int and Boolean use their object classes so a JSON null decodes to null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "level")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "optedIn")

    @Volatile
    private var constructorRef: Constructor<UserProfileResponse>? = null

    override fun fromJson(reader: JsonReader): UserProfileResponse {
        var dueDate: String? = null
        var language: LanguageItem? = null
        var languageId: String? = null
        var level: Int? = null
        var optedIn: Boolean? = null
        // Bits 0x1 to 0x10 track dueDate through optedIn; a bit is cleared whenever its key is
        // seen, including with a null value.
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
        // -0x20 is -1 with the low five bits cleared, so all keys appeared. For input holding only
        // dueDate and optedIn, mask is -1 & ~1 & ~0x10 = -18, and the reflective path is taken.
        return if (mask == -0x20) {
            UserProfileResponse(
                dueDate = dueDate,
                language = language,
                languageId = languageId,
                level = level,
                optedIn = optedIn
            )
        } else {
            // The parameter list matches the constructor Kotlin generates for default arguments:
            // the five fields, an int mask, and a marker passed as null. Set bits select defaults,
            // which are all null here.
            val localConstructor = constructorRef
            val constructor = localConstructor ?: let {
                val arrayOfClassesAtIndex = arrayOf<Class<*>?>(String::class.java,
                    LanguageItem::class.java, String::class.java, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                UserProfileResponse::class.java.getDeclaredConstructor(*arrayOfClassesAtIndex)
            }.also {
                constructorRef = it
            }
            constructor.newInstance(dueDate, language, languageId, level, optedIn, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserProfileResponse?
    ) {
        // Nullable input is accepted by the signature but rejected here; use nullSafe() when a
        // null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes keys in the same fixed order for every value; null fields reach the writer, whose
        // serializeNulls setting decides if they are kept.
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
     * Capacity 41 matches the length of the resulting text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserProfileResponse").append(')') }
}
