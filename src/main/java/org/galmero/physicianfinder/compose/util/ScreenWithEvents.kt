package org.galmero.physicianfinder.compose.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.toolbar.GalmeroToolbar
import org.galmero.physicianfinder.compose.toolbar.GalmeroToolbarState

/**
 * A hosted screen: the toolbar for [toolbarState] above [screen], a snackbar for the view model's
 * text messages, and the fragment's bottom sheet, shown, expanded and dismissed as the view model
 * asks through [viewModelFlow].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenWithEvents(
    viewModelFlow: Flow<ContentModel>,
    sheetState: SheetState,
    toolbarState: GalmeroToolbarState,
    bottomSheetComposable: @Composable () -> Unit,
    bottomSheetDragHandle: @Composable () -> Unit,
    screen: @Composable () -> Unit,
) {
    var showSheet by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(viewModelFlow) {
        // Each event runs on its own, so that a hide that the sheet's opening animation cancels, or a snackbar
        // that waits for its dismissal, holds back no later event.
        viewModelFlow.collect { event ->
            launch {
                when (event) {
                    is ContentModel.TextContent -> snackbarHostState.showSnackbar(event.text)
                    is ContentModel.SheetVisible -> showSheet = event.visible
                    is ContentModel.SheetExpanded -> if (event.expanded) showSheet = true else {
                        sheetState.hide()
                        showSheet = false
                    }
                    ContentModel.DismissSheet -> {
                        sheetState.hide()
                        showSheet = false
                    }
                }
            }
        }
    }
    Scaffold(
        topBar = { GalmeroToolbar(toolbarState) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) { screen() }
    }
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = sheetState,
            dragHandle = bottomSheetDragHandle,
        ) {
            bottomSheetComposable()
        }
    }
}
