package org.galmero.physicianfinder.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.galmero.physicianfinder.compose.toolbar.AppToolbarState

/**
 * Collects view-model flows into a compose-friendly AppToolbarState.
 *
 * @receiver MainActivityViewModel source for toolbar state.
 * @return AppToolbarState bound to UI callbacks.
 */
@Composable
fun MainActivityViewModel.toolbarState(): AppToolbarState = AppToolbarState(
    isAuthenticated = isBusy.collectAsStateWithLifecycle(),
    showLogo = isNavigationDrawerOpen.collectAsStateWithLifecycle(),
    showTitle = isBackButtonVisible.collectAsStateWithLifecycle(),
    title = toolbarTitle.collectAsStateWithLifecycle(),
    showBack = isSecondaryToolbarShown.collectAsStateWithLifecycle(),
    onBackSelected = ::emitBack,
    showSettings = isTitleBarVisible.collectAsStateWithLifecycle(),
    onSettingsSelected = ::emitDismiss,
)
