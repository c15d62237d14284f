package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.material3.h0
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.t1

object MpjScreenLambda1 {
    @Composable
    fun render() {
        h0.a(color = t1.h())
    }
}
