/*
 * Hosts the account settings screen as a Compose-based view component, builds the intents that
 * open it, and draws the view model's setting groups as cards of rows. onCreate registers two
 * local broadcast receivers, which onDestroy unregisters; both receivers feed results or reload
 * requests into the view model. onResume reloads first if a refresh was flagged, then refreshes
 * settings. Composition reads the view model's initialized, loading, group and setting state
 * values, and row taps call each setting's onBindView with this view. launchForResult lets a
 * caller start an activity and get its result back through a launcher registered when the view is
 * constructed.
 */
package epic.mychart.android.library.accountsettings.accountsettings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.brivitra.patientengagement.core.compose.ComposableViewComponent
import com.brivitra.patientengagement.core.compose.MyChartCard
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.compose.MyChartTextSegment
import com.brivitra.patientengagement.core.compose.MyChartTextSegmentAttribute
import com.brivitra.patientengagement.core.compose.MyChartToggleSwitch
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.accountsettings.settings.AbstractSettingsItem
import epic.mychart.android.library.accountsettings.accountsettings.settings.AccountSettingItem
import epic.mychart.android.library.accountsettings.accountsettings.settings.PushNotificationSettings
import epic.mychart.android.library.accountsettings.accountsettings.settings.SettingsGroup
import epic.mychart.android.library.accountsettings.accountsettings.settings.ToggleSettings
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.springboard.BaseFeatureType

/**
 * Screen component that shares one lazily built view model between its lifecycle callbacks, its
 * broadcast receivers and its composables.
 */
class AccountSettingsView : ComposableViewComponent() {
    /**
     * Built on first access rather than at construction, because requireContext only succeeds once
     * the component is attached; the first access comes from a lifecycle callback, a receiver or
     * composition.
     */
    private val viewModel by lazy { AccountSettingsViewModel(false, requireContext()) }
    /**
     * Set from outside through setRefreshPending and consumed by the next onResume, so each flag
     * produces at most one reload.
     */
    private var refreshPending: Boolean = false
    /**
     * Holds only the most recent listener; a second launchForResult before the first result
     * arrives replaces it, so that first result reaches the newer listener.
     */
    private var activityResultListener: ((ActivityResult) -> Unit)? = null

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = getIntent(context, verifiedPassword = null)

        /**
         * Only adds the password extra when it is non-null, so an intent built with null carries
         * an empty argument bundle and no password key at all.
         */
        fun getIntent(context: Context, verifiedPassword: String?): Intent {
            val componentView =
                AccountSettingsView()
            val arguments = Bundle()
            verifiedPassword?.let { arguments.putString("EXTRA_VERIFIED_PASSWORD", verifiedPassword) }
            componentView.arguments = arguments
            return ComponentActivity.makeIntent(context, componentView)
        }

        /**
         * Returns an intent to launch passcode settings directly.
         *
         * @param context The context.
         * @return The intent to launch passcode settings.
         */
        @JvmStatic
        fun getPasscodeIntent(context: Context): Intent {
            // Builds a fresh component whose arguments carry only the passcode flag and no
            // verified password, then wraps it in an intent just as getIntent does.
            val componentView =
                AccountSettingsView()
            val arguments = Bundle()
            // Flag the view to open the passcode settings immediately.
            arguments.putBoolean("EXTRA_OPEN_PASSCODE_IMMEDIATELY", true)
            componentView.arguments = arguments
            return ComponentActivity.makeIntent(context, componentView)
        }
    }

    /**
     * Set whether Account Settings needs to reload due to the user editing
     * settings in a different activity.
     */
    fun setRefreshPending(pending: Boolean) {
        // Only records the flag; the reload itself waits until this view resumes.
        refreshPending = pending
    }

    /**
     * Launches activity for result from within a Compose host.
     */
    fun launchForResult(
        intent: Intent,
        listener: (ActivityResult) -> Unit
    ) {
        // The listener must be stored before launching, because the launcher callback reads
        // activityResultListener when the result comes back.
        activityResultListener = listener
        // The launcher is a property initializer, so it is registered during construction, as
        // registerForActivityResult requires; calling it here only starts the activity.
        activityResultLauncher.launch(intent)
    }

    /**
     * Hides the close button and shows user info in the nav bar for this screen.
     */
    override fun shouldShowCloseButton(): Boolean = false
    override fun shouldShowUserInfoInNavBar(): Boolean = true

    @Composable
    override fun getTitle(): String {
        // Composable because the title name is resolved through the composition's LocalContext.
        return BaseFeatureType.ACCOUNT_SETTINGS.getName(LocalContext.current)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receivers are registered here and unregistered in onDestroy, so broadcasts reach the
        // view model only between those two callbacks.
        BroadcastManager.registerLocalReceiver(
            requireContext(),
            pushNotificationReceiver,
            "epic.mychart.android.library.broadcast.RegistrationIntentService#ACTION_PUSH_NOTIFICATION_REGISTRATION_COMPLETE"
        )
        BroadcastManager.registerLocalReceiver(
            requireContext(),
            refreshAccountSettingsReceiver,
            "epic.mychart.android.library.broadcast.IMyChartRefComponentAPI#ACTION_REFRESH_ACCOUNT_SETTINGS"
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters the same two receiver objects that onCreate registered, ending the pairing
        // started there.
        BroadcastManager.unregisterReceiver(requireContext(), pushNotificationReceiver)
        BroadcastManager.unregisterReceiver(requireContext(), refreshAccountSettingsReceiver)
    }

    /**
     * Reload runs before refreshSettings, so a flagged reload and the routine refresh both happen
     * on the same resume, in that order.
     */
    override fun onResume() {
        super.onResume()

        // Reload if a change was made to an underlying data source in another activity.
        if (refreshPending) {
            // Cleared before reloading, so a later resume without a new flag skips the reload.
            refreshPending = false
            viewModel.reload(requireContext())
        }

        // Always refresh settings when this view becomes visible.
        viewModel.refreshSettings(requireContext())
    }

    /**
     * On each push registration broadcast, warns the user on failure, then passes the intent to
     * every push notification setting in every group.
     */
    private val pushNotificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Show a message if the push registration failed.
            if (intent.hasExtra("RegistrationIntentService#EXTRA_PUSH_NOTIFICATION_REGISTRATION_RESULT") &&
                intent.getBooleanExtra("RegistrationIntentService#EXTRA_PUSH_NOTIFICATION_REGISTRATION_RESULT", false) == false
            ) {
                // Reached only when the result extra is present and false; an intent without the
                // extra shows no toast.
                Toast.makeText(
                    context,
                    R.string.wp_account_settings_push_registration_failed_message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Notify push settings of the broadcast result.
            viewModel.settingGroups.forEach {
                // Runs whatever the registration result, so push settings see successes, failures
                // and intents without the result extra alike.
                it.settings.forEach { setting ->
                    if (setting is PushNotificationSettings) {
                        setting.onPushRegistrationResult(requireContext(), intent)
                    }
                }
            }
        }
    }

    /**
     * Any refresh broadcast triggers a full reload, using the context supplied with the broadcast.
     */
    private val refreshAccountSettingsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.reload(context)
        }
    }

    @Composable
    override fun ComposableContent(topBarOffSet: Float) {
        // Passes the component's own view model, so the content composable reads the same instance
        // that the lifecycle callbacks and receivers update.
        AccountSettingsContent(viewModel, topBarOffSet)
    }

    @Composable
    fun AccountSettingsContent(viewModel: AccountSettingsViewModel, topBarOffSet: Float) {
        // The outer Box stacks the scrolling settings column and, when something is loading, a
        // scrim on top of it, over the branded background color.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(
                    color = Color(
                        PEThemeProvider.currentTheme.getBrandedColor(
                            LocalContext.current,
                            IPETheme.BrandedColor.BACKGROUND_COLOR
                        )
                    )
                )
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 8.dp,
                        end = 12.dp,
                        bottom = 8.dp
                    )
                    .verticalScroll(expandBasedOnColumn())
            ) {
                // Pushes the first group down by topBarOffSet, taken as dp, so the content starts
                // below the area the top bar covers.
                Spacer(modifier = Modifier.height(topBarOffSet.dp))
                // Before initialization no groups are drawn, leaving only the spacers and possibly
                // the loading overlay.
                if (viewModel.isInitialized.value) {
                    // Counts only groups actually drawn, so separators fall between visible
                    // groups. Example: with groups A hidden, B shown and C shown, no spacer comes
                    // before B and one 28 dp spacer comes before C.
                    var shownGroupCount = 0
                    viewModel.settingGroups.forEach { group ->
                        if (viewModel.skipInitialLoad || group.stateHolder.value) {
                            // When skipInitialLoad is true, every group is drawn regardless of its
                            // stateHolder value.
                            if (shownGroupCount > 0) {
                                Spacer(modifier = Modifier.height(28.dp))
                            }
                            AccountSettingsGroupView(
                                viewModel,
                                group
                            )
                            shownGroupCount++
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Any one of the four loading flags shows the overlay; it is declared after the
            // Column, so it draws over the settings.
            if (viewModel.refreshing.value || viewModel.preferencesLoading.value || viewModel.twoFactorLoading.value || viewModel.deviceLoading.value) {
                // Fills the whole Box with black at 30% alpha and centers a spinner in the branded
                // tint color.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color(0f, 0f, 0f, 0.3f)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = Color(
                            PEThemeProvider.currentTheme.getBrandedColor(
                                LocalContext.current,
                                IPETheme.BrandedColor.TINT_COLOR
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Draws one group: a heading-marked title, an optional selected line, then a card listing the
     * group's visible settings separated by gray dividers.
     */
    @Composable
    private fun AccountSettingsGroupView(
        viewModel: AccountSettingsViewModel,
        group: SettingsGroup
    ) {
        Column {
            MyChartText(
                text = group.type,
                fontRamp = FontRamp.H3,
                modifier = Modifier.semantics { heading() }
            )
            // Copied to a local val so the null check smart-casts and the same value is used in
            // the call below.
            val selected = group.selected
            if (selected != null) {
                // The selected text is always shown when present, but taps only register when the
                // group has an onChanged handler, which receives the view model and this view.
                MyChartText(
                    segments = selected,
                    modifier = Modifier.clickable(
                        enabled = group.onChanged != null,
                        onClick = {
                            group.onChanged?.invoke(viewModel, this@AccountSettingsView)
                        }
                    )
                )
            }
            MyChartCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                false,
                content = {
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 12.dp,
                                top = 8.dp,
                                end = 12.dp,
                                bottom = 8.dp
                            )
                    ) {
                        // Counts drawn settings, not list positions, so a 1 dp gray divider comes
                        // only between two visible settings, never before the first one.
                        var shownSettingCount = 0
                        group.settings.forEach { setting ->
                            if (viewModel.skipInitialLoad || setting.enabledState.value) {
                                if (shownSettingCount > 0) {
                                    Box(
                                        modifier = Modifier
                                            .padding(top = 8.dp, bottom = 8.dp)
                                    ) {
                                        Spacer(
                                            modifier = Modifier
                                                .height(1.dp)
                                                .background(color = Color.Gray)
                                                .fillMaxWidth()
                                        )
                                    }
                                }
                                // With skipInitialLoad true every setting is drawn, even if its
                                // enabledState is false.
                                AccountSettingEntryView(setting)
                                shownSettingCount++
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Draws one setting row: title, optional detail and subtitle on the left, and a trailing
     * arrow, switch or status on the right, chosen by the setting's type.
     */
    @Composable
    private fun AccountSettingEntryView(
            setting: AccountSettingItem
    ) {
        val topBottomPadding = 6.dp

        // Remembered so the ripple indication keeps the same interaction source across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // A title-only row centers its content vertically; once a detail or subtitle adds lines,
        // both columns align to the top.
        val verticalAlignment = if (setting.subtitleState.value == null && setting.detailState.value == null)
            Alignment.CenterVertically else Alignment.Top
        // A click label comes from a resource only for toggle settings whose toggleState is false;
        // every other row gets a null label.
        val toggleOnAxText = if ((setting is ToggleSettings) && !setting.toggleState.value) {
            stringResource(R.string.wp_account_settings_toggle_new_page_ax_android)
        } else {
            null
        }

        // IntrinsicSize.Max sizes the row to its tallest child, so the trailing column's
        // fillMaxHeight matches the text column and its weighted spacers have room to split.
        Row(
            verticalAlignment = verticalAlignment,
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .heightIn(min = 52.dp)
                .padding(
                    top = topBottomPadding,
                    bottom = topBottomPadding
                )
                .clickable(
                    onClickLabel = toggleOnAxText,
                    onClick = {
                        setting.onBindView(this@AccountSettingsView)
                    }
                )
                .indication(
                    interactionSource = interactionSource,
                    indication = ripple(
                        color = Color(
                            PEThemeProvider.currentTheme
                                .getBrandedColor(LocalContext.current, IPETheme.BrandedColor.TINT_COLOR)
                        )
                    )
                )
                .semantics(mergeDescendants = true) {}
                .then(
                    if (setting is ToggleSettings) {
                        // For toggle settings the row is also toggleable, exposing statusState as
                        // the toggle value; toggling calls onBindView just as a click does.
                        Modifier.toggleable(
                            value = setting.statusState.value,
                            enabled = true
                        ) {
                            setting.onBindView(this@AccountSettingsView)
                        }
                    } else {
                        Modifier
                    }
                )
                .clearAndSetSemantics {
                    // Override the node description with the active status and the title, detail and
                    // subtitle texts, so screen readers announce the current state.
                    contentDescription = buildAccessibilityText(setting, requireContext())
                }

        ) {
            // Takes all width the trailing column leaves, so long titles wrap instead of pushing
            // the trailing control off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MyChartText(
                    text = setting.titleState.value,
                    fontRamp = FontRamp.Body

                )
                // Detail text, when present, is drawn bold in the subtle font, above the subtitle.
                setting.detailState.value?.let {
                    MyChartText(
                        segments = listOf(
                            MyChartTextSegment(
                                text = it,
                                fontRamp = FontRamp.Subtle,
                                attributes = listOf(MyChartTextSegmentAttribute.BOLD)
                            )
                        ),
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }
                setting.subtitleState.value?.let {
                    MyChartText(
                        text = it,
                        modifier = Modifier.padding(top = 8.dp),
                        fontRamp = FontRamp.Subtle

                    )
                }
            }
            // Keeps at least 48 dp of width on the right, even when nothing is drawn in it.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = 16.dp,
                        end = 4.dp
                    )
                    .defaultMinSize(minWidth = 48.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Kotlin picks the first matching branch, so a setting that is both an
                // AbstractSettingsItem and a ToggleSettings gets the arrow; any other type leaves
                // the column empty.
                when (setting) {
                    is AbstractSettingsItem -> ShowButtonDetailEntry()
                    is ToggleSettings -> ShowToggleDetailEntry(setting)
                    else -> {}
                }
            }
        }
    }

    /**
     * Joins the title, the on or off text for toggles, then any detail and subtitle, with newlines
     * between. Example: a toggle titled Passcode with statusState true, no detail and subtitle
     * Required yields Passcode, then the on string, then Required, on three lines.
     */
    private fun buildAccessibilityText(settingItem: AccountSettingItem, context: Context): String {
        return buildString {
            append(settingItem.titleState.value)
            // The on or off state is read from statusState, the same value the row's toggleable
            // modifier reports.
            if (settingItem is ToggleSettings) {
                append("\n")
                append(
                    context.getString( if (settingItem.statusState.value) {
                        R.string.wp_account_settings_toggle_on_ax
                    } else {
                        R.string.wp_account_settings_toggle_off_ax
                    })
                )
            }
            // Null detail or subtitle values are skipped along with their newline, so the text
            // never holds empty lines.
            settingItem.detailState.value?.let { detail ->
                append("\n")
                append(detail)
            }
            settingItem.subtitleState.value?.let { subtitle ->
                append("\n")
                append(subtitle)
            }
        }
    }

    /**
     * Two equal weighted spacers put the arrow in the vertical middle of the trailing column.
     */
    @Composable
    private fun ColumnScope.ShowButtonDetailEntry() {
        Spacer(modifier = Modifier.weight(1f, fill = true))

        Image(
            modifier = Modifier
                .size(28.dp, 28.dp),
            painter = painterResource(id = R.drawable.arrowrightsmall),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Color.DarkGray)
        )
        Spacer(modifier = Modifier.weight(1f, fill = true))
    }

    /**
     * When toggleState is true, an inline switch shows statusState. Otherwise the row shows a
     * check with on text or plain off text, followed by the arrow.
     */
    @Composable
    private fun ColumnScope.ShowToggleDetailEntry(settingItem: ToggleSettings) {
        // The inline switch takes no click handler here; changes go through the row's click and
        // toggleable modifiers, which both call onBindView.
        if (settingItem.toggleState.value) {
            // Only show the switch
            val subtitleText = settingItem.subtitleState.value
            val detailText = settingItem.detailState.value
            // With no detail and no subtitle the switch is centered between two spacers; otherwise
            // only the trailing spacer remains, so the switch sits at the top beside the title.
            if (subtitleText == null && detailText == null) {
                Spacer(modifier = Modifier.weight(1f, fill = true))
            }
            MyChartToggleSwitch(
                context = LocalContext.current,
                checked = settingItem.statusState.value,
                themedContext = PEThemeProvider.currentTheme
            )
            Spacer(modifier = Modifier.weight(1f, fill = true))
        } else {
            // The on state pairs a white check on a circle in the positive semantic color with
            // bold on text in that same color.
            if (settingItem.statusState.value) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.wp_checkmark),
                        contentDescription = null,
                        modifier = Modifier
                            .size(28.dp, 28.dp)
                            .padding(4.dp)
                            .background(
                                color = Color(
                                    PEThemeProvider.currentTheme.getBrandedColor(
                                        LocalContext.current,
                                        IPETheme.BrandedColor.POSITIVE_SEMANTIC_COLOR
                                    )
                                ),
                                shape = CircleShape
                            ),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    MyChartText(
                        segments = listOf(
                            MyChartTextSegment(
                                text = LocalContext.current.getString(R.string.wp_account_settings_toggle_on),
                                fontRamp = FontRamp.Subtle,
                                attributes = listOf(MyChartTextSegmentAttribute.BOLD),
                                overrideColor = PEThemeProvider.currentTheme.getBrandedColor(
                                    LocalContext.current,
                                    IPETheme.BrandedColor.POSITIVE_SEMANTIC_COLOR
                                )
                            )
                        ),
                    )
                }
            } else {
                // The off state is plain subtle text with no icon.
                MyChartText(
                    text = R.string.wp_account_settings_toggle_off,
                    fontRamp = FontRamp.Subtle
                )
            }
            // Status text stays at the top, while these two spacers center the arrow in the
            // column's remaining height.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            Image(
                modifier = Modifier
                    .size(28.dp, 28.dp),
                painter = painterResource(id = R.drawable.arrowrightsmall),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.DarkGray)
            )
            Spacer(modifier = Modifier.weight(1f, fill = true))
        }
    }

    /**
     * Registered during construction so the launcher exists before the fragment is created.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        activityResultListener?.invoke(result)
    }
}
