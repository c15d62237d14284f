/*
 * Draws the prenatal resources screen: a Scaffold whose content first applies the loading toggle
 * for the state's loadingState, then lays out a full-width ivory column holding a single header
 * whose title comes from a string resource.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalCareHeader
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.util.toggleLoadingComposable

/**
 * Reads only loadingState from state; the rest of the screen is static.
 */
@Composable
fun PrenatalResourcesScreen(
    state: PrenatalResourcesState,
) {
    // The Scaffold hands its content an innerPadding value, which the Column below applies so
    // content stays clear of any Scaffold bars.
    Scaffold() { innerPadding ->
        toggleLoadingComposable(state.loadingState)
        // Modifier order matters here: padding comes before background, so the ivory fill covers
        // only the area inside the Scaffold's padding.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
                .background(GalmeroColorPalette.ivory),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header is the column's only child, so Top arrangement with horizontal centring
            // places it at the top middle of the screen.
            PrenatalCareHeader(
                title = stringResource(id = R.string.resources_title)
            )
        }
    }
}
