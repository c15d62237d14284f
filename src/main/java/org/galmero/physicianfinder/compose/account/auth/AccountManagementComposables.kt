/*
 * Supplies ready-made composable lambdas: a gray trash icon and three previews of
 * AccountManagementScreen fed by the mock populated account state. Each variant copies that mock
 * state and overrides only its flags, wrapping each new value with stateOf, so the other mock
 * fields stay as provided.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.account.creation.provideMockPopulatedAccountScreen
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.stateOf

object AccountManagementComposables {
    /**
     * Width and padding come from the shared dimension set, and the tint is a color resource
     * rather than the theme's default icon color.
     */
    val trashIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_account_trash
            ),
            contentDescription = "",
            modifier = Modifier
                .width(
                    width = getDimens().iconWidth
                )
                .padding(
                    getDimens().iconPadding
                ),
            tint = colorResource(R.color.specialty_gray)
        )
    }

    /**
     * Uses the mock state unchanged.
     */
    val creationScreenLambda: @Composable () -> Unit = {
        AccountManagementScreen(
            state = provideMockPopulatedAccountScreen()
        )
    }

    /**
     * Overrides only the read-only flag, setting it to false.
     */
    val creationScreenDisabledLambda: @Composable () -> Unit = {
        AccountManagementScreen(
            state = provideMockPopulatedAccountScreen().copy(
                isAccountReadOnly = (false).stateOf()
            )
        )
    }

    /**
     * Sets read-only to false and loading to true, so the screen gets a loading state on top of
     * the populated mock data.
     */
    val creationScreenEnabledLambda: @Composable () -> Unit = {
        AccountManagementScreen(
            state = provideMockPopulatedAccountScreen().copy(
                isAccountReadOnly = (false).stateOf(),
                isLoading = (true).stateOf()
            )
        )
    }
}
