/*
 * Shows a full-screen purple splash with a centered logo. While state.showPrompt is true, it also
 * shows a dialog explaining biometric sign-in. Dismissing the dialog and pressing its button both
 * call state.setDialogFalse, so whatever flips showPrompt back to false is owned by the caller. A
 * FullStory unmask modifier is applied to the splash box and to the dialog's column, which exempts
 * them from masking in session capture.
 */
package org.galmero.physicianfinder.compose.splash

import org.galmero.physicianfinder.compose.account.biometric.widgets.BiometricsHeader

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.fullstory.compose.fsUnmask
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.widgets.GalmeroButton
import org.galmero.physicianfinder.compose.widgets.GalmeroDialog

@Composable
fun SplashScreen(state: SplashScreenState) {
    // The modifier is built once and passed to both the splash box and the dialog content, so the
    // dialog's column is unmasked as well.
    val unmaskedModifier = Modifier.fsUnmask()
    Box(
        modifier =
            unmaskedModifier
                .fillMaxSize()
                .background(GalmeroColorPalette.purple500),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            modifier =
                Modifier
                    .height(getDimens().splashLogoHeight)
                    .width(getDimens().splashLogoWidth),
            painter = painterResource(id = R.drawable.ic_galmero_splash_logo),
            contentDescription = stringResource(id = R.string.splash_screen_content_description),
        )

        // remember has no key, so the State object captured on the first composition keeps being
        // read even if a later state argument carries a different one. The delegated read
        // subscribes to that State, so flipping its value recomposes this block.
        val showPrompt by remember { state.showPrompt }
        if (showPrompt) {
            GalmeroDialog(onDismissRequest = state.setDialogFalse) {
                BiometricsDialogContent(
                    modifier = unmaskedModifier,
                    state = state,
                )
            }
        }
    }
}

@Composable
private fun BiometricsDialogContent(
    modifier: Modifier = Modifier,
    state: SplashScreenState,
) {
    // Wrapping the content in a scrolling column keeps the acknowledgement button reachable when
    // the header and description are taller than the dialog.
    Box(modifier = Modifier.fillMaxHeight()) {
        Column(
            modifier = modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BiometricsHeader(
    bannerRes = R.drawable.ic_wmg_badge,
    nameRes = R.string.galmero_biometric_auth_header,
    descriptionRes = R.string.galmero_biometric_desc,
    tintRes = R.color.biometric_purple,
    headerSpacing = getDimens().contentPadding
)

            // The button is always enabled and uses the same callback as dialog dismissal.
            GalmeroButton(
                modifier = Modifier.padding(getDimens().contentPadding),
                enabled = true,
                labelRes = R.string.galmero_biometric_acknowledgement_cta,
                onClick = state.setDialogFalse,
            )
        }
    }
}
