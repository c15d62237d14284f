package org.galmero.physicianfinder.compose.uimodels.settings

import android.os.Bundle

/**
 * A row of the settings list: its label, what kind of entry it is, and where it leads (a web
 * [url], or a [navigation] destination with its [bundle]). Tapping the row calls [listener] with
 * [itemType]; the view model sets it through [setListener].
 */
data class SettingsItem(
    val title: String? = null,
    val itemType: SettingsType? = null,
    val url: String? = null,
    val navigation: Int? = null,
    val bundle: Bundle? = null,
    val fsTag: String? = null,
) {
    private var onClick: (SettingsType?) -> Unit = {}

    val listener: (SettingsType?) -> Unit get() = onClick

    fun setListener(listener: (SettingsType?) -> Unit) {
        onClick = listener
    }
}
