/*
 * Shows a biometric authentication screen. It has a scrollable header, tinted according to the
 * outcome in state.wasSuccessful, and a confirm button below it that calls state.onConfirmClick.
 * The whole layout is padded above the system navigation bar.
 */
package org.galmero.physicianfinder.compose.account.biometric

import org.galmero.physicianfinder.compose.account.biometric.widgets.BiometricsHeader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.applySystemNavBarPadding
import org.galmero.physicianfinder.compose.widgets.BottomInsetSpacer
import org.galmero.physicianfinder.compose.widgets.GalmeroButton

@Composable
fun BiometricScreen(
    state: BiometricScreenState,
    modifier: Modifier = Modifier
) {
    // These string resource IDs are kept with rememberSaveable, so they are restored after the
    // screen is recreated. Nothing here reassigns them, so they keep their initial biometric
    // texts.
    val headerLabelState = rememberSaveable { mutableIntStateOf(R.string.galmero_biometric_auth_header) }
    val descriptionLabelState = rememberSaveable { mutableIntStateOf(R.string.galmero_biometric_auth_desc) }
    val ctaLabelState = rememberSaveable { mutableIntStateOf(R.string.galmero_biometric_auth_cta) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .applySystemNavBarPadding(),
    ) {
        // weight(1f) gives this column the height left over after the button and spacer. The
        // button stays at the bottom while the header scrolls if it is too tall.
        Column (
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null outcome means no result yet and uses the default color. True uses the success
            // color, and false uses the error color.
            val statusColor = when(state.wasSuccessful.value) {
                null -> R.color.biometric_default
                true -> R.color.biometric_success
                else -> R.color.biometric_error
            }

            BiometricsHeader(
    nameRes = headerLabelState.intValue,
    descriptionRes = descriptionLabelState.intValue,
    tintRes = statusColor
)
        }

        GalmeroButton(
            modifier = Modifier.padding(getDimens().buttonPadding),
            true,
            labelRes = ctaLabelState.intValue,
            onClick = { state.onConfirmClick() },
        )

        // Reserves space at the bottom below the button.
        BottomInsetSpacer()
    }

}
