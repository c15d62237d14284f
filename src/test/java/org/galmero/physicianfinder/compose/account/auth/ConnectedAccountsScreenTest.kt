/*
 * Checks ConnectedAccountsScreen's two lists. Each item reports its own ConnectedAccountType to
 * the test through its listener, and the empty message appears only when both lists are empty. The
 * lists are mutable states that the test replaces to drive recomposition.
 */
package org.galmero.physicianfinder.compose.account.auth

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountItem
import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountType
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectedAccountsScreenTest : ComposeScreenTest() {
    /**
     * Every item built by item appends to this one list, so its order records the order of taps
     * across both lists.
     */
    private val tapped = mutableListOf<ConnectedAccountType>()

    /**
     * The title reuses the type's own text, and the listener is set after construction; that
     * listener is the only link from a tap back to the test.
     */
    private fun item(type: ConnectedAccountType, connected: Boolean) =
        ConnectedAccountItem(title = type.text, isConnected = connected, itemType = type).apply { listener = { tapped += it } }

    @Test
    fun aConnectedAccountIsRemovedAndAnotherAddedThroughTheirOwnType() {
        val connected = mutableStateOf(listOf(item(ConnectedAccountType.MyChart, true)))
        val notConnected = mutableStateOf(listOf(item(ConnectedAccountType.ActiveDirectory, false)))
        setScreen {
            ConnectedAccountsScreen(
                ConnectedAccountsScreenState(
                    connectedAccountItems = connected,
                    nonConnectedAccountItems = notConnected,
                    user = mutableStateOf(UserUI(firstName = "Jamie")),
                    isLoading = mutableStateOf(false),
                )
            )
        }
        compose.onNodeWithText("Hello, Jamie").assertExists()
        // The connected list holds only MyChart, so the single Remove account node belongs to it,
        // and the single Add account node belongs to ActiveDirectory; a second node with either
        // description would make the lookup fail.
        compose.onNodeWithContentDescription("Remove account").performClick()
        compose.onNodeWithContentDescription("Add account").performClick()
        assertEquals(listOf(ConnectedAccountType.MyChart, ConnectedAccountType.ActiveDirectory), tapped)
        compose.onNodeWithText("You have no accounts to connect.").assertDoesNotExist()
        // Both lists are emptied before the message is expected; while both held an item it stayed
        // hidden.
        connected.value = emptyList()
        notConnected.value = emptyList()
        compose.onNodeWithText("You have no accounts to connect.").assertExists()
    }
}
