/*
 * Reads and writes UserAccomplishmentsResponse as a JSON object with one list key, passing each
 * item to an adapter obtained from the supplied Moshi. When the key is missing, the class default
 * applies through a constructor found by reflection and cached for later calls.
 */
package org.galmero.physicianfinder.data.model.userdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserAccomplishmentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAccomplishmentsResponse>() {
    /**
     * Index 0 from selectName below matches this single name; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accomplishments")

    private val accomplishmentsAdapter: JsonAdapter<List<UserAccomplishmentItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserAccomplishmentItem::class.java),
            emptySet(), "accomplishments")

    @Volatile
    private var constructorRef: Constructor<UserAccomplishmentsResponse>? = null

    override fun fromJson(reader: JsonReader): UserAccomplishmentsResponse {
        var accomplishments: List<UserAccomplishmentItem>? = null
        // All bits start set, and bit 0 is cleared once the key is read, so -1 at the end means
        // the key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accomplishments = accomplishmentsAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while a missing key leaves the
                    // default to apply.
                    if (accomplishments == null) {
                        throw Util.unexpectedNull("accomplishments", "accomplishments", reader)
                    }
                    mask = mask and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, so this branch runs only when the list was supplied.
        return if (mask == -2) {
            UserAccomplishmentsResponse(
                accomplishments = accomplishments!!)
        } else {
            // Otherwise the default-argument constructor receives the list, the mask and a marker;
            // because mask bit 0 is still set, it uses emptyList. It is stored in the volatile
            // field so later calls skip the lookup.
            val localConstructor = constructorRef
            val constructor = localConstructor ?: let {
                val arrayOfClassesAtIndex = arrayOf<Class<*>?>(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                UserAccomplishmentsResponse::class.java.getDeclaredConstructor(*arrayOfClassesAtIndex)
            }.also {
                constructorRef = it
            }
            constructor.newInstance(accomplishments, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserAccomplishmentsResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accomplishments")
        accomplishmentsAdapter.toJson(writer, value.accomplishments)
        writer.endObject()
    }

    /**
     * Capacity 49 is exactly the length of the built text.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UserAccomplishmentsResponse").append(')') }
}
