/*
 * Holds two reassignable composable slots: one renders MpjDividerLambda, the other the mock-data
 * MPJ screen.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.runtime.Composable

internal object MpjScreenSingletons {

    var screenPreview = @Composable {
        MpjDividerLambda.render()
    }

    var screenSecondPreview = @Composable {
        MpjMockScreenLambda.render()
    }


}
