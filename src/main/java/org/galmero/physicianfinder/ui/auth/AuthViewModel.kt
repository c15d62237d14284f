/*
 * Drives the connected-accounts screen by chaining flows: the account repository's user flow feeds
 * userState, each user change rebuilds availableAccounts from the repository, and that list is
 * split into linked and unlinked lists whose items get click listeners attached. Tapping a linked
 * item asks for confirmation, then hands authService.unlinkConnectedAccount a copy of the user
 * with the matching field cleared. Tapping an unlinked item either emits an ActiveDirectory auth
 * event or navigates to MyChart setup. loadingState mirrors authService, and each change of it to
 * false rebuilds the lists so they reflect the outcome.
 */
package org.galmero.physicianfinder.ui.auth

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountItem
import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountType
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.data.repository.ConnectedAccountRepository
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.service.AuthEventType
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.util.ResourceResolver
import org.galmero.physicianfinder.ui.util.log

class AuthViewModel : BaseViewModel() {
    /**
     * Used only to build the account list in updateAvailableAccounts; the user itself comes from
     * accountRepository.
     */
    private val repository by inject<ConnectedAccountRepository>()

    /**
     * Created with no replay or buffer, so an emit while nothing collects is dropped rather than
     * queued.
     */
    val dialogEvents = MutableSharedFlow<DialogEvent>()

    val userState = MutableStateFlow<UserUI?>(null)
    private val availableAccounts = MutableStateFlow<List<ConnectedAccountItem>>(emptyList())
    val linkedAccounts = MutableStateFlow<List<ConnectedAccountItem>>(emptyList())
    val unlinkedAccounts = MutableStateFlow<List<ConnectedAccountItem>>(emptyList())
    /**
     * Set to true only after a successful MyChart unlink with a non-blank username, and never set
     * back to false here.
     */
    val myChartPromptVisible = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // A null user triggers loadSession instead of clearing userState, so userState keeps
            // its last non-null user.
            accountRepository.getUserFlow().collectLatest { userStateUI ->
                if (userStateUI == null) {
                    accountRepository.loadSession()
                } else {
                    userState.value = userStateUI
                }
            }
        }

        viewModelScope.launch {
            // StateFlow delivers its current value first, so this also runs once at start with
            // null, which updateAvailableAccounts ignores.
            userState.collectLatest {
                updateAvailableAccounts()
            }
        }

        viewModelScope.launch {
            // Example: items A (connected) and B (not connected) give unlinkedAccounts [B] and
            // linkedAccounts [A].
            availableAccounts.collectLatest { items ->
                applyUnlinkedAccounts(items.filter { !it.isConnected })
                applyLinkedAccounts(items.filter { it.isConnected })
            }
        }

        viewModelScope.launch {
            authService.observeLoading().collectLatest { loading ->
                loadingState.value = loading
            }
        }

        viewModelScope.launch {
            // StateFlow skips equal consecutive values, so the list is rebuilt only when loading
            // changes to false, such as when an unlink callback ends it.
            loadingState.collectLatest { loading ->
                if (!loading) updateAvailableAccounts()
            }
        }

        viewModelScope.launch {
            authService.observeConnectedAccounts().collectLatest { connectedAccount ->
                showAccountConnectedMessage(connectedAccount)
            }
        }
    }

    private fun emitActiveDirectoryEvent() = viewModelScope.launch {
        authEvents.emit(AuthEventType.ActiveDirectory)
    }

    private fun updateAvailableAccounts() {
        // With no user yet, the current lists stay as they are.
        val current = userState.value ?: return
        // Empty or whitespace-only IDs count as absent; a myChartID of " " gives hasMyChart false.
        val hasMyChart = !current.myChartID.isNullOrBlank()
        val hasActiveDirectory = !current.galmeroEmail.isNullOrBlank()
        availableAccounts.value = repository.getConnectedAccounts(hasMyChart, hasActiveDirectory)
    }

    /**
     * The message is only logged; the dialog is built from DialogEvent().withLink() and does not
     * include it.
     */
    private fun logAndShowFailure(message: String) = launchDefault {
        log(message)
        dialogEvents.emit(DialogEvent().withLink())
    }

    private fun openMyChartSetupScreen() = viewModelScope.launch {
        getNavigationDirections().postLiveValue(NavigationCommand.Directions(
                ConnectedAccountsToLoginDirections.createAction(
                    connectMyChartToIDPAccount = true
                )
            ))
    }

    private fun applyLinkedAccounts(items: List<ConnectedAccountItem>) {
        // The same item objects get their listener set in place; items with a null itemType keep
        // whatever listener they had.
        linkedAccounts.value = items.map { item ->
            val type = item.itemType
            item.also {
                if (type != null) {
                    it.listener = { _ ->
                        showDisconnectConfirmation(item) {
                            when (type) {
                                ConnectedAccountType.ActiveDirectory -> unlinkActiveDirectory()
                                ConnectedAccountType.MyChart -> unlinkMyChart()
                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
    }

    private fun applyUnlinkedAccounts(items: List<ConnectedAccountItem>) {
        // Unlike linked items, these act straight away with no confirmation dialog.
        unlinkedAccounts.value = items.map { item ->
            val type = item.itemType
            item.also {
                if (type != null) {
                    it.listener = { _ ->
                        when (type) {
                            ConnectedAccountType.ActiveDirectory -> emitActiveDirectoryEvent()
                            ConnectedAccountType.MyChart -> openMyChartSetupScreen()
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun showAccountConnectedMessage(accountType: ConnectedAccountType) = viewModelScope.launch {
        sheetEventChannel.send(ContentModel.TextContent("Success! ${accountType.text} has been connected."))
    }

    private fun showDisconnectConfirmation(
        item: ConnectedAccountItem,
        onConfirm: () -> Unit
    ) = launchDefault {
        // Both strings are resolved before the event is emitted, and the template is filled with
        // the item's title.
        val question = ResourceResolver.StringResolver(R.string.question).getString()
        val message = ResourceResolver.StringResolver(R.string.connected_accounts_dialog_message_template, item.title).getString()
        dialogEvents.emit(
            DialogEvent(
                title = question,
                stringMessage = message,
                positive = R.string.yes_option,
                positiveFun = { onConfirm() },
                dismissOnFun = false,
                negative = R.string.cancel_option,
                isCancellable = false,
                exitVisibility = View.GONE
            )
        )
    }

    /**
     * With no positiveFun, the positive button supplies no action of its own.
     */
    private fun showErrorDialog(description: String) = launchDefault {
        dialogEvents.emit(
            DialogEvent(
                title = ResourceResolver.StringResolver(R.string.connected_accounts_error_title).getString(),
                stringMessage = ResourceResolver.StringResolver(R.string.connected_accounts_error_description_template, description).getString(),
                positive = R.string.connected_accounts_error_positive,
                dismissOnFun = false,
                isCancellable = false,
                exitVisibility = View.GONE
            )
        )
    }

    private fun unlinkActiveDirectory() = viewModelScope.launch {
        // With no user, nothing happens and loadingState is left as it is.
        userState.value?.let { user ->
            loadingState.value = true
            // Only the copy loses the email; userState changes only when the repository's user
            // flow emits again.
            val updated = user.copy(galmeroEmail = null)
            persistConnectedAccount(updated, ConnectedAccountType.ActiveDirectory)
        }
    }

    private fun persistConnectedAccount(user: UserUI, accountType: ConnectedAccountType) = viewModelScope.launch {
        // Both callbacks set loadingState back to false, which makes the loadingState collector
        // rebuild the account lists.
        authService.unlinkConnectedAccount(
            updatedUser = user,
            onSuccessCallback = {
                loadingState.value = false
                if (accountType == ConnectedAccountType.MyChart) {
                    // The MyChart prompt appears only after a MyChart unlink succeeds and the
                    // wrapper reports a non-blank username.
                    val username = epicWrapper.getUsername()
                    if (!username.isNullOrBlank()) {
                        myChartPromptVisible.value = true
                    }
                }
            },
            onFailedCallback = {
                loadingState.value = false
                logAndShowFailure("[Failure] unable to update user")
            }
        )
    }

    private fun unlinkMyChart() = viewModelScope.launch {
        userState.value?.let { user ->
            loadingState.value = true
            // Works like unlinkActiveDirectory but clears myChartID, so the success callback also
            // checks for the MyChart prompt.
            val updated = user.copy(myChartID = null)
            persistConnectedAccount(updated, ConnectedAccountType.MyChart)
        }
    }
}
