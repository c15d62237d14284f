package org.galmero.physicianfinder.ui.itemdetails.provider

/**
 * Lists the actions that the provider location details view can report back.
 */
enum class ProviderLocationDetailsResult {
    HeartClicked,
    CallLocation,
    GetDirections
}
