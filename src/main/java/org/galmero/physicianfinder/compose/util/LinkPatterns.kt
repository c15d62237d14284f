package org.galmero.physicianfinder.compose.util

import java.util.regex.Pattern

/**
 * Phone numbers as written in the app's content ("555-123-4567", "(555) 123-4567",
 * "1-800-555-1234"), matched anywhere in a text (no anchors), beside android.util.Patterns.
 */
object LinkPatterns {
    val Unanchored: Pattern = Pattern.compile("(?:\\+?1[-. ]?)?\\(?\\d{3}\\)?[-. ]?\\d{3}[-. ]\\d{4}")

    fun pattern(): String = Unanchored.pattern()
}
