/*
 * Holds a reassignable composable slot whose default renders MpjGamificationLambda's empty
 * content.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj

import androidx.compose.runtime.Composable

internal object MpjGamificationSingletons {
    var gamificationPreview = @Composable {
        MpjGamificationLambda.render()
    }

}
