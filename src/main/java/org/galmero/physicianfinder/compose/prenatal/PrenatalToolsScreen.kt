/*
 * Renders the prenatal tools screen as a Scaffold whose content first passes the state's loading
 * flag to toggleLoadingComposable, then lays out a full-width ivory column with the heading
 * centred at the top.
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
 * Only the tools heading is rendered, and loadingState is the only part of state this screen reads.
 */
@Composable
fun PrenatalToolsScreen(state: PrenatalToolsState) {
    // The lambda's padding holds the Scaffold's content insets; because it comes before background
    // in the modifier chain, the ivory fill is drawn only inside those insets.
    Scaffold { padding ->
        toggleLoadingComposable(state.loadingState)
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth()
                .background(GalmeroColorPalette.ivory),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // stringResource reads the title during composition, so it follows the current locale.
            PrenatalCareHeader(
                title = stringResource(id = R.string.tools_title)
            )
        }
    }
}
