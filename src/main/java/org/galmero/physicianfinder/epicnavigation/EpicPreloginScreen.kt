/*
 * Lists the pre-login screens EpicNavigatorImpl maps to WPAPIPrelogin intents.
 */
package org.galmero.physicianfinder.epicnavigation

enum class EpicPreloginScreen {
    SignUp, RecoverUsername, RecoverPassword, ResetPasswordOnMaxPasswordAttemptsExceeded
}
