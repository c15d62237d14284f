/*
 * Draws a light-grey horizontal divider from a composable function held on an object.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object MpjDividerLambda {
    @Composable
    fun render() {
        HorizontalDivider(color = Color.LightGray)
    }
}
