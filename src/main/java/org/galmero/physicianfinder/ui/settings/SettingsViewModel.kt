/*
 * Drives the settings screen by building the settings list from sessionRepository and biometric
 * state, attaching a click handler to each item by its type, and exposing state and event flows
 * for the screen to collect. Coroutines started in init rebuild the list whenever loadingFlag,
 * userPresenceFlag, the biometric setting or feature-flag updates change. Derived StateFlows
 * combine those flags to decide what the screen shows. Clicks open web views, start IDP sign-in,
 * navigate (account items first refresh user info through authRepository), or emit item-click
 * events, and certain types also record analytics.
 */
package org.galmero.physicianfinder.ui.settings

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsValues
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState
import org.galmero.physicianfinder.compose.uievents.AccountUiEvent
import org.galmero.physicianfinder.compose.uimodels.settings.SettingsItem
import org.galmero.physicianfinder.compose.uimodels.settings.SettingsType
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.idp.UserResponse
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.IdpUserApi
import org.galmero.physicianfinder.data.repository.SettingsProvider
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.service.AuthEventType
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.domainmodels.toUserUI
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.truncate
import org.galmero.physicianfinder.ui.util.uriPath
import org.galmero.physicianfinder.ui.util.log

class SettingsViewModel : BaseViewModel() {
	private val sessionRepository: SettingsProvider by inject()
	private val environment: EnvironmentProvider by inject()
	private val authRepository: IdpUserApi by inject()
	private val userRepository: FeatureFlagRepository by inject()
	private val biometricService: BiometricPromptService by inject()
	private val shareCareViewModel: RealAgeTestingHandler by inject()

	/**
	 * These MutableSharedFlows have no replay or buffer, so emit suspends until collectors take
	 * the value, and a value emitted while nothing collects is dropped.
	 */
	@JvmField val messageEvents = MutableSharedFlow<String>()
	@JvmField val dialogEvents = MutableSharedFlow<DialogEvent>()
	@JvmField val secondaryDialogEvents = MutableSharedFlow<DialogEvent>()
	@JvmField val settingsItems = MutableStateFlow<List<SettingsItem>>(emptyList())
	@JvmField val itemClickEvents = MutableSharedFlow<SettingsItem>()

	@JvmField val currentUserId = MutableStateFlow(sessionRepository.getVersionName())
	@JvmField val loadingFlag = MutableStateFlow(false)
	@JvmField val userPresenceFlag = MutableStateFlow(false)
	@JvmField val authInProgress = MutableStateFlow(false)
	@JvmField val idpEnabled = MutableStateFlow(FeatureFlags.IDP.isActive)
	private val myChartSsoEnabled = MutableStateFlow(FeatureFlags.MyChartSSO.isActive)
	private val _myChartFlag = MutableStateFlow(false)
	@JvmField val showIdpItem: StateFlow<Boolean> =
		idpEnabled.combine(loadingFlag) { a, b -> a && b }.stateInScopeOrDefault(false)
	@JvmField val showMyChartItem: StateFlow<Boolean> =
		loadingFlag.combine(userPresenceFlag) { _, _ -> false }.stateInScopeOrDefault(false)

	// With IDP enabled, the items also show while loading once a MyChart account is linked and MyChart SSO is on
	@JvmField val showSettingsItems: StateFlow<Boolean> = combine(loadingFlag, userPresenceFlag, _myChartFlag, idpEnabled, myChartSsoEnabled) { a, b, x, y, z ->
			if (y) {
				// With IDP on, loading true, no user present, a linked MyChart account and SSO on
				// gives false || (true && true && true) = true; with IDP off only userPresenceFlag
				// counts.
				b || (a && x && z)
			} else {
				b
			}
		}.stateInScopeOrDefault(false)

	init {
		// A null or empty myChartID counts as not linked.
		viewModelScope.launch {
			accountRepository.getUserFlow().collectLatest {
				_myChartFlag.value = !it?.myChartID.isNullOrEmpty()
			}
		}
		// If observeBiometricEnabled returns null, the safe call skips collection and biometric
		// changes never rebuild the list.
		viewModelScope.launch {
			biometricService.observeBiometricEnabled()?.collectLatest {
				loadSettingsItems()
			}
		}
		// StateFlows emit their current value on collection, so these two collectors each build
		// the list once at start; collectLatest cancels a rebuild still suspended when a newer
		// value arrives.
		viewModelScope.launch {
			loadingFlag.collectLatest {
				loadSettingsItems()
			}
		}
		viewModelScope.launch {
			userPresenceFlag.collectLatest {
				loadSettingsItems()
			}
		}
		viewModelScope.launch {
			userRepository.getFlagUpdates().collectLatest {
				refreshFeatureFlags()
			}
		}
	}

	fun getDialogEvents(): MutableSharedFlow<DialogEvent> = dialogEvents

	/**
	 * Only title and url that are present are added, and the map passed on keeps only non-null
	 * values.
	 */
	private fun trackSettingsItemView(type: AnalyticsViewTypes, item: SettingsItem) {
		val map = mutableMapOf<AnalyticsParamTypes, Any?>()
		item.title?.let { map[AnalyticsParamTypes.ItemName] = it.truncate() }
		item.url?.let { map[AnalyticsParamTypes.Source] = it.uriPath() }
		trackAnalyticClickEvent(type, map.filterValues { it != null }.mapValues { it.value!! }.toMutableMap())
	}

	private fun openUrl(url: String) {
		// The URL is rewritten for the current environment before the link opens.
		val updated = resolveEnvironmentUrl(url, environment)
		openWebLink(updated)
	}

	private suspend fun loadSettingsItems() {
		// Listeners are set on each item before the list is published, so collectors never see
		// items without handlers; items with a null itemType get no listener, and unlisted types
		// do nothing on click.
		val builtMenuItems = sessionRepository.buildSettings(loadingFlag.value, biometricService.checkBiometricEnrollment())
		builtMenuItems.forEach { item ->
			val type = item.itemType
			if (type != null) {
				item.setListener {
					when (type) {
						SettingsType.WebView -> openWebView(item)

						SettingsType.SSO -> startIdpSignIn()

						SettingsType.MyChart -> emitItemClick(item)

						SettingsType.Item,
						SettingsType.RealAgeTest,
						SettingsType.Biometrics -> navigateToItem(item)

						SettingsType.ConnectedAccounts,
						SettingsType.AccountManagement -> startLinkCurrentSession(item)

						SettingsType.PrenatalCare -> handleItemClick(item)

						else -> {}
					}
				}
			}
		}
		settingsItems.value = builtMenuItems
	}

	/**
	 * A null or blank access token only logs; the item is not opened. Otherwise loadingState is
	 * raised until startFetchUserInfo finishes.
	 */
	private fun startLinkCurrentSession(item: SettingsItem): Job = viewModelScope.launch {
		val current = authService.getAccessToken()
		if (current.isNullOrBlank()) {
			log("[Failure] no current user session found")
		} else {
			loadingState.value = true
			startFetchUserInfo(item, current)
		}
	}

	private fun startFetchUserInfo(item: SettingsItem, token: String): Job = viewModelScope.launch {
		// Success and Failure both clear loadingState and navigate, so a failed fetch still opens
		// the item with the existing session. Any other result leaves loadingState unchanged and
		// does not navigate.
		when (val result = authRepository.getUser(token)) {
			is ApiResult.Success<*> -> {
				// The cast throws if Success carries anything other than a UserResponse.
				val user = (result.data as UserResponse).toUserUI()
				accountRepository.updateUserSession(user)
				loadingState.value = false
				navigateToItem(item)
			}

			is ApiResult.Failure -> {
				loadingState.value = false
				log("[Failure] unable to latest fetch user info")
				navigateToItem(item)
			}

			else -> {}
		}
	}

	/**
	 * Only these three types get an analytics view type; null means the click is not tracked.
	 */
	private fun resolveViewType(itemType: SettingsType?): AnalyticsViewTypes? = when (itemType) {
		SettingsType.ConnectedAccounts -> AnalyticsViewTypes.CONNECTEDACCOUNTSVIEW
		SettingsType.AccountManagement -> AnalyticsViewTypes.ACCOUNTSETTINGSVIEW
		SettingsType.RealAgeTest -> AnalyticsViewTypes.RATVIEW
		else -> null
	}

	/**
	 * The list is rebuilt before the flag flows change, so showIdpItem and showSettingsItems pick
	 * up the new flags after the items are already rebuilt.
	 */
	suspend fun refreshFeatureFlags() {
		loadSettingsItems()
		idpEnabled.value = FeatureFlags.IDP.isActive
		myChartSsoEnabled.value = FeatureFlags.MyChartSSO.isActive
	}

	private fun handleItemClick(item: SettingsItem): Job = viewModelScope.launch {
		// Because also is called on the nullable result of let, navigation runs even when no view
		// type resolves. For example, PrenatalCare gives null, so nothing is tracked, but the
		// fragment still opens if the item has a navigation id.
		resolveViewType(item.itemType)
			?.let { trackSettingsItemView(it, item) }
			.also { item.navigation?.let { id -> navigateToFragment(id, item.bundle) } }
	}

	/**
	 * Inside loadingState.wrap this enables the reminder check, and if checkForRatReminder calls
	 * back, the RealAge screen opens in its Landing state.
	 */
	override fun observeLoading(): Job = viewModelScope.launch {
		loadingState.wrap {
			shareCareViewModel.setAllowRatReminderCheck(true)
			shareCareViewModel.checkForRatReminder {
					navigateToFragment(R.id.nav_realage, bundleOf("state" to RealAgeTestState.Landing))
			}
		}
	}

	private fun navigateToFragment(fragmentId: Int, bundle: Bundle?) {
		// A null bundle becomes an empty one, so ActionWithBundle always gets a Bundle.
		getNavigationDirections().postLiveValue(NavigationCommand.ActionWithBundle(fragmentId, bundle ?: bundleOf()))
	}

	private fun navigateToItem(settingsItem: SettingsItem) {
		// Unlike handleItemClick, an item with no navigation id is neither tracked nor opened.
		settingsItem.navigation?.let { id ->
			resolveViewType(settingsItem.itemType)
				?.let { trackSettingsItemView(it, settingsItem) }
				.also { navigateToFragment(id, settingsItem.bundle) }
		}

	}

	private fun emitItemClick(s: SettingsItem) {
		// emit suspends, so it runs in a coroutine and the click listener can return at once.
		viewModelScope.launch {
			itemClickEvents.emit(s)
		}
	}

	private fun startIdpSignIn(): Job = viewModelScope.launch {
		// The auth event goes out first; authInProgress is set only after emit returns, once
		// collectors have taken the event.
		authEvents.emit(AuthEventType.IDP)
		authInProgress.value = true
	}

	private fun openWebView(settingsItem: SettingsItem) {
		trackSettingsItemView(AnalyticsViewTypes.SETTINGSWEBVIEW, settingsItem)
		settingsItem.url?.let { openUrl(it) }
	}

	/**
	 * The item name is the fixed text "Logout", recorded under the account-settings view type.
	 */
	fun trackLogout() {
		trackAnalyticClickEvent(
			AnalyticsViewTypes.ACCOUNTSETTINGSVIEW,
			mutableMapOf(AnalyticsParamTypes.ItemName to "Logout")
		)
	}

	/**
	 * These getters return the mutable flows themselves, so callers can also write to them.
	 */
	fun getMessageEvents(): MutableSharedFlow<String> {
		return messageEvents
	}

	fun getSettingsItems(): MutableStateFlow<List<SettingsItem>> {
		return settingsItems
	}

	fun getCurrentUserId(): MutableStateFlow<String> {
		return currentUserId
	}
	fun getItemClickEvents(): MutableSharedFlow<SettingsItem> {
		return itemClickEvents
	}

	fun getLoadingFlag(): MutableStateFlow<Boolean> {
		return loadingFlag
	}

	fun getUserPresenceFlag(): MutableStateFlow<Boolean> {
		return userPresenceFlag
	}

	fun getIdpEnabled(): MutableStateFlow<Boolean> {
		return idpEnabled
	}

	fun getAuthInProgress(): MutableStateFlow<Boolean> {
		return authInProgress
	}

	fun getSecondaryDialogEvents(): MutableSharedFlow<DialogEvent> = secondaryDialogEvents

	fun getShowSettingsItems(): StateFlow<Boolean> {
		return showSettingsItems
	}

	fun getShowMyChartItem(): StateFlow<Boolean> {
		return showMyChartItem
	}

	fun getShowIdpItem(): StateFlow<Boolean> {
		return showIdpItem
	}

	/**
	 * Each branch runs in its own coroutine started by launchDefault, so onUiEvent returns before
	 * the dialog, navigation or auth event is emitted.
	 */
	fun onUiEvent(event: AccountUiEvent) {
		when (event) {
			is AccountUiEvent.LogOutClick -> {
				launchDefault {
					dialogEvents.emit(DialogEvent(title = R.string.logout_message.intToText(), internalMsg = R.string.description_logout, positive = R.string.logout_message, negative = R.string.settings_logout_cancel, isCancellable = false, imageResource = null))
				}
			}
			is AccountUiEvent.MyChartLogOutClick -> {
				// The dialog matches the one for LogOutClick but goes to secondaryDialogEvents, so
				// the screen can tell a MyChart logout apart from an app logout.
				launchDefault {
					secondaryDialogEvents.emit(DialogEvent(title = R.string.logout_message.intToText(), internalMsg = R.string.description_logout, positive = R.string.logout_message, negative = R.string.settings_logout_cancel, isCancellable = false, imageResource = null))
				}
			}
			is AccountUiEvent.MyChartSignOnClick -> {
				launchDefault {
					trackAnalyticClickEvent(
						AnalyticsViewTypes.MYCHARTSIGNINVIEW,
						mutableMapOf(AnalyticsParamTypes.ItemName to AnalyticsValues.MyChartLogin.eventName)
					)
					// An empty bundle is sent because actionToMychart takes no arguments.
					getNavigationDirections().postLiveValue(NavigationCommand.ActionWithBundle(
							SettingsFragmentDirections.actionToMychart().actionId,
							bundleOf()
						))
				}
			}

			is AccountUiEvent.GalmeroCreateAccountClick -> {
				launchDefault {
					getNavigationDirections().postLiveValue(NavigationCommand.ActionWithBundle(
							SettingsFragmentDirections.actionWithoutArgs().actionId,
							bundleOf()
						))
					// authInProgress is raised together with the navigation to the
					// account-creation screen.
					authInProgress.value = true
				}
			}
			is AccountUiEvent.GalmeroSignOnClick -> {
				launchDefault {
					// This branch does the same as startIdpSignIn but runs through launchDefault
					// instead of viewModelScope.
					authEvents.emit(AuthEventType.IDP)
					authInProgress.value = true
				}
			}
		}
	}
}
