package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object MpjScreenLambda1 {
    @Composable
    fun render() {
        HorizontalDivider(color = Color.LightGray)
    }
}
