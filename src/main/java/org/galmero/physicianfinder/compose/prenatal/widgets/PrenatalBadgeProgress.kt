/*
 * Stacks a Text over a ring in a centred Box. The box, the ring and the text size all scale by the
 * same factor from 72dp and 16sp.
 */
package org.galmero.physicianfinder.compose.prenatal.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.workSansFamily

/**
 * The badge header's ring: the share of earned badges ([itemsCount] of [totalItemsCount]) with the
 * count in its middle, drawn at [scale] times its design size.
 */
@Composable
fun PrenatalBadgeProgress(
    itemsCount: Int,
    totalItemsCount: Int,
    modifier: Modifier = Modifier,
    scale: Float = 1f,
) {
    // With scale 1.5 the box is 108dp square and the count text is 24sp.
    Box(modifier = modifier.size((72 * scale).dp), contentAlignment = Alignment.Center) {
        // A total of 3 items out of 4 fills 0.75 of the ring. A total of zero shows an empty ring,
        // because the division is skipped and 0 is used.
        CircularProgressIndicator(
            progress = { if (totalItemsCount > 0) itemsCount.toFloat() / totalItemsCount else 0f },
            modifier = Modifier.size((72 * scale).dp),
            color = GalmeroColorPalette.tealAccent,
            trackColor = GalmeroColorPalette.ivory,
        )
        // Shows the raw counts, such as "3/4", so a zero total reads "0/0".
        Text(
            text = "$itemsCount/$totalItemsCount",
            color = GalmeroColorPalette.textPrimary,
            fontFamily = workSansFamily,
            fontWeight = FontWeight.Bold,
            fontSize = (16 * scale).sp,
        )
    }
}
