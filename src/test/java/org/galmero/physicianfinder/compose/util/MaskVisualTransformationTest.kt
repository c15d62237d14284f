package org.galmero.physicianfinder.compose.util

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The phone fields' mask (patient details, account management, create account). */
class MaskVisualTransformationTest {
    private val phone = MaskVisualTransformation("(###) ###-##################")

    @Test
    fun typedDigitsTakeTheMaskLiteralsBeforeThemAndTheCursorFollowsTheDigits() {
        assertEquals("(404) 555-1234", phone.filter(AnnotatedString("4045551234")).text.text)
        // Literals come only before a typed digit, so a partial number has no trailing ") ".
        assertEquals("(404", phone.filter(AnnotatedString("404")).text.text)

        val offsets = phone.filter(AnnotatedString("4045551234")).offsetMapping
        // After the third digit the cursor sits before ") ", after the fourth past the "5".
        assertEquals(4, offsets.originalToTransformed(3))
        assertEquals(7, offsets.originalToTransformed(4))
        assertEquals(0, offsets.originalToTransformed(0))
        assertEquals(4, offsets.transformedToOriginal(7))
    }
}
