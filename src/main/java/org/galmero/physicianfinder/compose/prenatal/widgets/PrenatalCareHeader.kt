/*
 * Lays out a full-width column with a large bold teal title and, below it, an optional smaller
 * subtitle indented by the shared horizontal padding. The title is first shown as given. When the
 * first text layout reports that it wraps, the layout callback rewrites the remembered title into
 * two roughly equal halves of words joined by a newline, which causes one more composition. The
 * rewritten text and the one-shot split flag are both remembered against title, so passing a new
 * title restores the original text and allows a fresh split.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.util.applyFsMaskTag
import kotlin.math.roundToInt

@Composable
fun PrenatalCareHeader(
    modifier: Modifier = Modifier,
    splitTitle: Boolean = true,
    title: String? = null,
    titleTag: String? = null,
    subtitle: String? = null,
    subtitleTag: String? = null
) {
    // Lets the split run only once per title. The split text still lays out over two lines, so
    // without this flag every later layout would split it again.
    var titleSplit by remember(title) { mutableStateOf(false) }
    // This is seeded from title and reseeded whenever title changes. A null title becomes empty,
    // which hides the title Text.
    var titleMod by remember(title) { mutableStateOf(title ?: "") }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        if (titleMod.isNotEmpty()) {
            Text(
                text = titleMod,
                modifier = Modifier.applyFsMaskTag(titleTag),
                maxLines = 2,
                onTextLayout = {
                    // Auto split long titles into two lines
                    if (splitTitle && it.lineCount > 1 && !titleSplit) {
                        titleSplit = true
                        val twoLineTitle = titleMod.split(" ")
                        // The first line gets half the word count, with ties rounding up: five
                        // words give 2.5, which rounds to 3, so the first line gets three words
                        // and the second gets two. Words are cut only at single spaces, so two
                        // spaces in a row produce an empty word that still counts toward the
                        // total.
                        val lineCount = (twoLineTitle.size / 2.0).roundToInt()
                        val line1 = twoLineTitle.take(lineCount).joinToString(" ")
                        val line2 = twoLineTitle.drop(lineCount).joinToString(" ")
                        // Setting this state recomposes the Text with the two-line value. A
                        // single-word title leaves the second line empty.
                        titleMod = "$line1\n$line2"
                    }
                },
                style = GalmeroTypography.h6.copy(
                    color = GalmeroColorPalette.tealAccent,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = workSansFamily,
                    letterSpacing = 0.002.em,
                    lineHeight = 40.sp
                )
            )
        }

        // Unlike the title, a subtitle that is empty but not null still places its padded Text.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .applyFsMaskTag(subtitleTag)
                    .padding(horizontal = getDimens().horizontalPadding),
                style = GalmeroTypography.h6.copy(
                    color = GalmeroColorPalette.tealAccent,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = workSansFamily,
                    letterSpacing = 0.002.em,
                    lineHeight = 21.6.sp
                )
            )
        }
    }
}
