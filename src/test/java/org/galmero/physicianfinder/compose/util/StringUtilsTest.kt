/*
 * Checks the HTML-to-Markdown path used for text, plus the two string extensions used for address
 * lines and image URLs.
 */
package org.galmero.physicianfinder.compose.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The text rules that the HTML text widget and the address and image lines rest on. */
class StringUtilsTest {
    @Test
    fun escapedHtmlBecomesMarkdownWithItsLinksAndBoldAndEntitiesDecodedOnce() {
        // The markup is escaped once, so decoding once yields real tags. The doubly escaped
        // &amp;lt; comes out as the literal text &lt; and is kept as text.
        val escaped = "&lt;p&gt;See &lt;a href=&quot;https://example.org/care&quot;&gt;our &lt;b&gt;clinic&lt;/b&gt;&lt;/a&gt;&lt;/p&gt;" +
            "&lt;ul&gt;&lt;li&gt;Tom &amp; Jerry&lt;/li&gt;&lt;li&gt;&amp;lt;3&lt;/li&gt;&lt;/ul&gt;"
        // The paragraph becomes plain text and the link and bold become Markdown. The list items
        // become dash lines after a blank line.
        assertEquals(
            "See [our **clinic**](https://example.org/care)\n\n- Tom & Jerry\n- &lt;3",
            convertHTMLToMarkdown(decodeHTMLString(escaped)),
        )
    }

    @Test
    fun zipCodesAreCutOnlyAtTheEndAndRelativeImagePathsGetTheSite() {
        assertEquals("Marietta, GA", "Marietta, GA 30060-1234".stripZipCode())
        assertEquals("Marietta, GA", "Marietta, GA 30060".stripZipCode())
        // A five-digit number at the start is kept, because only a zip at the end is cut.
        assertEquals("30060 Main St", "30060 Main St".stripZipCode())
        assertNull(null.stripZipCode())
        // A relative path gets the site's host and loses its query string, while an absolute URL
        // comes back unchanged.
        assertEquals("https://www.health-system.example/images/a.png", "/images/a.png?w=5".toAbsoluteUrl())
        assertEquals("https://cdn.example.org/a.png", "https://cdn.example.org/a.png".toAbsoluteUrl())
    }
}
