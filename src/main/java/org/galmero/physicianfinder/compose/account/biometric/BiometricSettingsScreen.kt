/*
 * Draws the biometric settings screen as a column whose scrollable upper area holds a tinted
 * header and an enable switch, with a continue button pinned below it. Everything the screen shows
 * or does comes from the passed state: the switch and the button read its observable values, and
 * user actions are forwarded to its callbacks rather than handled here.
 */
package org.galmero.physicianfinder.compose.account.biometric

import org.galmero.physicianfinder.compose.account.biometric.widgets.BiometricsHeader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.screenRoot
import org.galmero.physicianfinder.compose.util.galmeroSwitchColors
import org.galmero.physicianfinder.compose.widgets.GalmeroButton
import org.galmero.physicianfinder.compose.widgets.GalmeroToggle
import androidx.compose.ui.res.stringResource

@Composable
fun BiometricSettingsScreen(
    state: BiometricSettingsScreenState,
    modifier: Modifier = Modifier
) {
    // The resource ids are held in saveable int state, but these read-only delegates never assign
    // them, so each keeps its initial id across recompositions and recreation.
    val authHeader by rememberSaveable { mutableIntStateOf(R.string.galmero_biometric_auth_header) }
    val authDesc by rememberSaveable { mutableIntStateOf(R.string.galmero_biometric_settings_auth_desc) }
    val ctaText by rememberSaveable { mutableIntStateOf(R.string.galmero_biometric_settings_cta) }
    // Without keys, remember keeps the State object from the first composition; reading it through
    // the delegate recomposes the screen whenever that State's value changes.
    val toggleBiometricAuthentication by remember { state.toggleBiometricAuthentication }

    Column(modifier.fillMaxWidth().screenRoot()) {
        // Scrollable content area takes the remaining height above the button
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BiometricsHeader(
    nameRes = authHeader,
    descriptionRes = authDesc,
    tintRes = R.color.biometric_purple
)
            // The switch holds no state of its own: it shows the state's value and passes each new
            // checked value to onToggleBiometrics, so it only flips once the owner updates
            // toggleBiometricAuthentication.
            GalmeroToggle(
                checked = toggleBiometricAuthentication,
                onCheckedChange = state.onToggleBiometrics,
                label = stringResource(R.string.galmero_biometric_settings_enable_text),
                colors = SwitchDefaults.galmeroSwitchColors(
                    checkedTrackColor = colorResource(id = R.color.biometric_success)
                )
            )
        }
        // Reading enableContinue.value during composition makes the button's enabled flag follow
        // that State on each change.
        GalmeroButton(
            modifier = Modifier
                .padding(getDimens().spacingMedium),
            enabled = state.enableContinue.value,
            labelRes = ctaText,
            onClick = {state.onContinue()}
        )
    }
}
