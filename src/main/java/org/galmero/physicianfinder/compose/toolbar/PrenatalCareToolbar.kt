package org.galmero.physicianfinder.compose.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.PrenatalUiEvent
import org.galmero.physicianfinder.compose.util.applyCommonModifiers

/**
 * The prenatal screens' toolbar: the title, the selected language (when languages can be picked)
 * and a menu button. Opening the language options sends BooleanToggleEvent(true); the menu button
 * sends DismissUiEvent.
 */
@Composable
fun PrenatalCareToolbar(state: PrenatalCareToolbarState) {
    Row(
        modifier = Modifier
            .applyCommonModifiers()
            .fillMaxWidth()
            .height(getDimens().toolbarHeight)
            .padding(horizontal = getDimens().contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = state.title.value,
            style = GalmeroTypography.titleMedium.copy(color = GalmeroColorPalette.toolbarContentColor),
            modifier = Modifier.weight(1f),
        )
        if (state.showLanguageOptions.value) {
            TextButton(onClick = { state.onEvent(PrenatalUiEvent.BooleanToggleEvent(true)) }) {
                Text(state.selectedLanguage.value.language)
            }
        }
        Box {
            IconButton(onClick = { state.onEvent(PrenatalUiEvent.DismissUiEvent) }) {
                Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.app_name))
            }
        }
    }
}
