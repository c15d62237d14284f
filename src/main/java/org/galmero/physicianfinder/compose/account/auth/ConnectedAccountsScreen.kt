/*
 * Renders the connected accounts page: a hand-gesture greeting with the user's first name, an
 * intro message, and then either an empty label or two account lists. All data is read from the
 * State holders in ConnectedAccountsScreenState, so changing any of them recomposes the screen. A
 * loading indicator is shown whenever the loading flag is true, without hiding the content.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.account.widgets.ConnectedAccountItemsList
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.widgets.GalmeroLoadingIndicator

@Composable
fun ConnectedAccountsScreen(
    state: ConnectedAccountsScreenState,
    modifier: Modifier = Modifier
) {

    // The Box always fills the screen with its own fresh Modifier, while the caller's modifier
    // goes to the indicator and the column. Box stacks its children in order, so the column is
    // placed above the indicator.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The content below is composed whether or not this flag is true, so loading only adds the
        // indicator.
        if (state.isLoading.value) {
            GalmeroLoadingIndicator(modifier = modifier)
        }
        // The scroll modifier comes before the padding, so the padding sits inside the scrolled
        // area and moves with the content.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(getDimens().screenPadding)
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(top = getDimens().spacingMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_hand_gesture),
                        contentDescription = stringResource(id = R.string.cd_connected_accounts_hand_gesture),
                        modifier = Modifier.width(getDimens().handGestureWidth).padding(getDimens().spacingMedium)
                    )

                    // The user's first name fills the greeting's format argument, with an empty
                    // string used instead if no name is there.
                    Text(
                        text = stringResource(id = R.string.connected_accounts_greeting, state.user.value?.firstName ?: ""),
                        style = GalmeroTypography.body1.copy(
                            color = GalmeroColorPalette.primaryText,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = workSansFamily,
                            letterSpacing = 0.01.em
                        )
                    )
                }

                // The intro message is always shown, whatever the list contents.
                Text(
                    text = stringResource(id = R.string.connected_accounts_message),
                    style = GalmeroTypography.body1.copy(
                        color = GalmeroColorPalette.primaryText,
                        fontSize = 16.sp,
                        fontFamily = workSansFamily,
                        letterSpacing = 0.01.em
                    ),
                    modifier = Modifier.padding(top = getDimens().spacingLarge)
                )
                // The empty label appears only when both lists are empty. If either has items,
                // both lists are composed, even if one of them is empty.
                if (state.nonConnectedAccountItems.value.isEmpty()
                    && state.connectedAccountItems.value.isEmpty()) {
                    Text(
                        text = stringResource(id = R.string.empty_connected_accounts_label),
                        style = GalmeroTypography.body1.copy(
                            color = GalmeroColorPalette.primaryText,
                            fontSize = 18.sp,
                            fontFamily = workSansFamily,
                            letterSpacing = 0.01.em,
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier
                            .padding(vertical = getDimens().spacingXLarge)
                            .fillMaxWidth()
                    )
                } else {
                    //populate the non connected accounts
                    ConnectedAccountItemsList(
                        state.nonConnectedAccountItems.value
                    )
                    // The non-connected list is shown first with the default label setting. This
                    // connected list comes after it and passes showLabel as true.
                    ConnectedAccountItemsList(
                        state.connectedAccountItems.value,
                        showLabel = true
                    )
                }
            }
        }
    }
}
