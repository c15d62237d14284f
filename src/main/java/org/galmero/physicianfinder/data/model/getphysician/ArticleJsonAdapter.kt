/*
 * Converts Article to and from a JSON object with six keys. The nested articleImage object goes to
 * the adapter Moshi supplies for ArticleImage, and the five text fields go to one shared String
 * adapter. fromJson clears one mask bit per key seen and skips unknown keys. It then uses the
 * plain constructor if all six keys appeared, or else a defaults constructor found by reflection
 * and cached in constructorRef. toJson writes all six keys in the options order.
 */
package org.galmero.physicianfinder.data.model.getphysician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
    /**
     * selectName returns an index into this list, so its order fixes the when branches and the
     * bits 1 through 0x20 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleImage", "description", "publishDate", "subTitle", "title",
            "url")

    /**
     * Resolved once here and reused for every articleImage value.
     */
    private val articleImageAdapter: JsonAdapter<ArticleImage> = moshi.adapter(ArticleImage::class.java, emptySet(),
            "articleImage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Volatile, so a constructor cached by one thread is seen by the others; a race only repeats
     * the same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Article>? = null

    @Suppress("ConvertToStringTemplate")
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Article").append(')')
    }

    override fun fromJson(reader: JsonReader): Article? {
        var articleImage: ArticleImage? = null
        var description: String? = null
        var publishDate: String? = null
        var subTitle: String? = null
        var title: String? = null
        var url: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The bit is cleared whatever value is read, so a key that is present never
                    // falls back to the constructor default.
                    articleImage = articleImageAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    publishDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the six low bits cleared, so it means every key was present. For example,
        // if only title and url are present, the mask is -1 & ~0x10 & ~0x20 = -49, and the
        // defaults constructor supplies the other four fields.
        if (mask0 == -64) {
            return Article(
                articleImage,
                description,
                publishDate,
                subTitle,
                title,
                url)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter types must match the six properties in declaration order, followed by
            // the Int mask and the marker, or the lookup fails.
            val constructor = Article::class.java.getDeclaredConstructor(ArticleImage::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            localConstructor = constructor
        }
        return localConstructor.newInstance(
            articleImage,
            description,
            publishDate,
            subTitle,
            title,
            url,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Article?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleImage")
        articleImageAdapter.toJson(writer, value_.articleImage)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("publishDate")
        stringAdapter.toJson(writer, value_.publishDate)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
