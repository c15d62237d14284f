package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.prenatal.MockPrenatalData

object MpjScreenLambda2 {
    @Composable
    fun render() {
        // Uses the mock preferences repository, so no stored user data is needed.
        MPJScreen(
            MockPrenatalData.preferencesRepository
        )
    }
}
