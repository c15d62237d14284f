/*
 * Shows typed text through a mask in which each '#' is a slot for one typed character and every
 * other character is a literal added only on display. filter builds the shown string, and its
 * offset mapping moves cursor positions between typed and shown text by counting '#' slots.
 */
package org.galmero.physicianfinder.compose.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.absoluteValue

class MaskVisualTransformation(private val mask: String) : VisualTransformation {
    /**
     * Mask positions of the literals, which filter steps over.
     */
    private val literalIndices = mask.indices.filter { mask[it] != '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        var maskIndex = 0
        // Before each typed character, any run of literals at the current mask position is
        // emitted; past the mask end, characters are copied without literals.
        text.forEach { char ->
            while (literalIndices.contains(maskIndex)) {
                out += mask[maskIndex]
                maskIndex++
            }
            out += char
            maskIndex++
        }

        return TransformedText(AnnotatedString(out), createOffsetMapping())
    }

    private fun createOffsetMapping(): OffsetMapping {
        return object : OffsetMapping {
            override fun transformedToOriginal(offset: Int): Int {
                val offsetValue = offset.absoluteValue
                val frontPart = mask.take(offsetValue)
                // The typed characters before a shown position are the '#' slots before it.
                var counter = 0
                frontPart.forEach { if (it == '#') counter++ }
                return counter
            }

            override fun originalToTransformed(offset: Int): Int {
                val offsetValue = offset.absoluteValue
                if (offsetValue == 0) return 0
                var counter = 0
                var output = mask
                // Finds the mask index of the offset-th '#' slot; with mask "##/##" and offset 3
                // the loop stops at index 3.
                for (i in mask.indices) {
                    output.get(i).let { maskChar ->
                        if (maskChar == '#') counter++
                    }
                    if (counter == offsetValue) {
                        output = output.substring(startIndex = 0, endIndex = i)
                        break
                    }
                }
                // One past that slot: index 3 plus one gives shown position 4, just after "12/3".
                return output.length + 1
            }
        }
    }
}
