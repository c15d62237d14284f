package org.galmero.physicianfinder.ui.webview

import org.galmero.physicianfinder.ui.BaseViewModel

/**
 * Backs the web view screen; its loadingState drives the loading overlay while a page loads.
 */
class WebViewModel : BaseViewModel() {

    fun onPageStarted() {
        loadingState.value = true
    }

    fun onPageFinished() {
        loadingState.value = false
    }
}
