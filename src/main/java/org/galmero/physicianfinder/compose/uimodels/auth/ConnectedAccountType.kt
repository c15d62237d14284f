/*
 * Lists the supported connected-account kinds, each carrying the text shown to users.
 */
package org.galmero.physicianfinder.compose.uimodels.auth

enum class ConnectedAccountType(val text: String) {
    MyChart("MyChart"),
    ActiveDirectory("Active Directory")
}
