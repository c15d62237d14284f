/*
 * Converts PrenatalLink to and from a JSON object keyed AriaLabel, Target, Text and Url. fromJson
 * matches each key to its index in options, keeps the value and clears that index's bit in a mask.
 * It then builds the object with the primary constructor if every key came, or else through the
 * reflected default-argument constructor cached in constructorRef. toJson writes the same four
 * keys in order.
 */
package org.galmero.physicianfinder.data.model.prenatal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrenatalLinkJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PrenatalLink>() {

	private val options: JsonReader.Options = JsonReader.Options.of("AriaLabel",
			"Target",
			"Text",
			"Url")

	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"ariaLabel")

	@Volatile
	private var constructorRef: Constructor<PrenatalLink>? = null

	override fun fromJson(reader: JsonReader): PrenatalLink {
		// Every bit starts set; reading key index i clears bit i, so a key that is present counts
		// as supplied even when its value is JSON null.
		var mask0 = -1
		var ariaLabel: String? = null
		var target: String? = null
		var text: String? = null
		var url: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					ariaLabel = stringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					target = stringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					text = stringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					url = stringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, with only Text and Url present mask0 ends as 0xfffffff3, and the set bits 0
		// and 1 make the default constructor use defaults for ariaLabel and target.
		if (mask0 == 0xfffffff0.toInt()) {
			// All parameters were read, so the primary constructor can be called directly
			@Suppress("UNCHECKED_CAST")
			return PrenatalLink(
					ariaLabel = ariaLabel,
					target = target,
					text = text,
					url = url
			)
		} else {
			val localConstructor: Constructor<PrenatalLink> = this.constructorRef ?:
					PrenatalLink::class.java.getDeclaredConstructor(String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Some parameters were absent: the synthetic default constructor gets the mask and a null marker
			return localConstructor.newInstance(
					ariaLabel,
					target,
					text,
					url,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: PrenatalLink?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("AriaLabel")
		stringAdapter.toJson(writer, value.ariaLabel)
		writer.name("Target")
		stringAdapter.toJson(writer, value.target)
		writer.name("Text")
		stringAdapter.toJson(writer, value.text)
		writer.name("Url")
		stringAdapter.toJson(writer, value.url)
		writer.endObject()
	}

	override fun toString(): String {
		// 34 is the exact length: 21 prefix characters, 12 for the name and 1 parenthesis.
		return buildString(34) {
			append("GeneratedJsonAdapter(").append("PrenatalLink").append(')')
		}
	}
}
