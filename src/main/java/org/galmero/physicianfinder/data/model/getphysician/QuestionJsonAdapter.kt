/*
 * Reads and writes Question as a JSON object with "question" and "rating" string fields. fromJson
 * records in a bitmask which fields appeared. It then calls the plain constructor when both
 * appeared, and otherwise a defaults constructor that it finds by reflection and caches for later
 * calls.
 */
package org.galmero.physicianfinder.data.model.getphysician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class QuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Question>() {
    /**
     * The order here fixes what selectName returns: 0 is question, 1 is rating, and -1 is any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "rating")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "question")

    @Volatile
    private var constructorRef: Constructor<Question>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Question {
        var question: String? = null
        var rating: String? = null
        // All bits start set, and reading a field clears its bit (0 for question, 1 for rating). A
        // field missing from the JSON keeps its bit, so it is filled from its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    question = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    rating = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // With both fields read, the mask is -1 & ~1 & ~2 = 0xfffffffc. With only question present
        // it stays 0xfffffffe, so this call takes the reflective branch.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Question(
                question = question,
                rating = rating
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Question> = this.constructorRef ?:
                Question::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached in the volatile field so later calls skip the lookup. Threads that
                    // race on the first call may each look it up and store an equal constructor.
                    this.constructorRef = it
                }
            return localConstructor.newInstance(question, rating, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Question?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("rating")
        stringAdapter.toJson(writer, value_.rating)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(30)
        .append("GeneratedJsonAdapter(").append("Question").append(')')
        .toString()
}
