/*
 * Declares nine constants; their order fixes each ordinal value.
 */
package org.galmero.physicianfinder.compose.uimodels.settings

enum class SettingsType {
    Item,
    WebView,
    MyChart,
    SSO,
    AccountManagement,
    ConnectedAccounts,
    RealAgeTest,
    Biometrics,
    PrenatalCare
}
