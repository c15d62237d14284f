/*
 * Holds either a drawable resource id or an ImageVector and turns it into a Painter during
 * composition. The private constructor means only the two factories create instances, and each
 * factory sets exactly one of the two.
 */
package org.galmero.physicianfinder.compose.util

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import org.galmero.physicianfinder.compose.R

class IconResource private constructor(
    @DrawableRes private val resID: Int?,
    private val imageVector: ImageVector?
) {

    @Composable
    fun asPainterResource(): Painter = when {
        resID != null -> painterResource(resID)
        imageVector != null -> rememberVectorPainter(imageVector)
        else -> painterResource(R.drawable.ic_wmg_badge)
    }

    companion object {
        fun fromResId(@DrawableRes resID: Int): IconResource {
            return IconResource(resID, null)
        }

        fun fromImageVector(imageVector: ImageVector): IconResource {
            return IconResource(null, imageVector)
        }
    }
}
