/*
 * Hosts the account management Compose screen and connects it to the host activity's toolbar. Once
 * created, it sets the activity title and starts collectors. Toolbar save, edit, close and cancel
 * events drive the profile view model, and that model's edit-mode and can-save flows are copied
 * into the activity's toolbar state. Unit events open a date picker whose chosen date returns as a
 * date-of-birth change, and once started, dialog events go to the activity or its view model.
 */
package org.galmero.physicianfinder.ui.auth

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.account.auth.AccountManagementScreen
import org.galmero.physicianfinder.ui.BaseComposeFragment
import org.galmero.physicianfinder.ui.MainActivityViewModel
import org.galmero.physicianfinder.ui.ToolbarActionEvent
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted
import org.galmero.physicianfinder.ui.util.showDatePicker
import org.galmero.physicianfinder.util.ResourceResolver

class AccountManagementFragment : BaseComposeFragment<UserProfileViewModel>() {

    override val fragmentViewModel by viewModel<UserProfileViewModel>()
    /**
     * Shared with the host activity, so the title, toolbar flags and back handling written here
     * belong to the activity.
     */
    override val activityViewModel by activityViewModel<MainActivityViewModel>()

    override val fragmentTitle = ""

    override val analyticsScreen: ViewInfo
        get() = ViewInfo(AnalyticsViewTypes.ACCOUNTMANAGEVIEW)

    override val screenComposable: @Composable () -> Unit
        get() = {
            AccountManagementScreen(fragmentViewModel.toState())
        }

    init {
        launchWhenCreated {
            // fragmentTitle is empty, so the visible title is written here instead once the
            // fragment is created.
            activityViewModel.titleText.value = ResourceResolver.StringResolver(R.string.update_profile).getString()
        }
        launchWhenCreated {
            activityViewModel.saveEditEvents.collectLatest { event ->
                when (event) {
                    ToolbarActionEvent.Save -> fragmentViewModel.saveProfile()
                    ToolbarActionEvent.Edit -> fragmentViewModel.togglePasswordFields()
                    else -> {}
                }
            }
        }
        launchWhenCreated {
            activityViewModel.closeCancelEvents.collectLatest { event ->
                when (event) {
                    ToolbarActionEvent.Close -> activityViewModel.emitBack()
                    // Cancel reloads the stored profile, clears typed passwords and sets edit
                    // mode, which the edit-mode collector below also observes.
                    ToolbarActionEvent.Cancel -> {
                        fragmentViewModel.loadUserProfile()
                        fragmentViewModel.clearPasswordInputs()
                        fragmentViewModel.isEditMode.value = true
                    }
                    else -> {}
                }
            }
        }
        launchWhenCreated {
            fragmentViewModel.unitEvents.collectLatest {
                showDatePicker {
                    fragmentViewModel.emitDobChanged(it)
                }
            }
        }
        launchWhenCreated {
            // Each edit-mode value is copied to the toolbar, and a true value reloads the profile.
            fragmentViewModel.isEditMode.collect { profileEditMode ->
                activityViewModel.isToolbarChangeEvent.value = profileEditMode
                if (profileEditMode)
                    fragmentViewModel.loadUserProfile()
            }
        }
        launchWhenCreated {
            fragmentViewModel.canSave.collect { canSave ->
                activityViewModel.isSaveEnabled.value = canSave
            }
        }

        // These collectors wait for the started state, so dialogs are only shown or forwarded
        // while the fragment is at least started.
        launchWhenStarted {
            fragmentViewModel.dialogEvents.collectLatest { event ->
                activity?.showDialog(event)
            }
        }

        launchWhenStarted {
            fragmentViewModel.mobileDialogEvents.collectLatest { event ->
                activityViewModel.launchDialogEvent(event)
            }
        }
    }
}
