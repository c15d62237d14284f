/*
 * On true, marks the main view model as fetching and sends the activity home; false does nothing.
 */
package org.galmero.physicianfinder.ui

private class MainActivityBusyCollector(
    private val activity: MainActivity
) {
    suspend fun emitBoolean(value : Boolean) {
        if (value) {
            activity.mainViewModel.isFetching.value = true
            activity.navigateToHome()
        }
    }
}
