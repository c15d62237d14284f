package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.runtime.Composable
import org.galmero.physicianfinder.compose.prenatal.MockPrenatalData

object MpjMockScreenLambda {
    @Composable
    fun render() {
        // Uses the mock screen state, so no stored user data is needed.
        MPJScreen(
            MockPrenatalData.mpjScreenState()
        )
    }
}
