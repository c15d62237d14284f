/*
 * Provides a base Fragment whose whole view is a Compose screen, wiring a per-screen view model
 * and a shared activity view model together. Collectors for navigation, auth, dialog, loading and
 * navigation-request events are started from the constructor through launchWhenCreated, while
 * lifecycle callbacks fix portrait orientation, set the toolbar title, register back handling and
 * ask the activity to refresh and process its reroute queue. The error-dialog flag is shared
 * between showErrorDialog and the dialog's visibility callback, so only one error dialog is shown
 * at a time. Subclasses supply the view models, title, analytics screen and screen composable.
 */
package org.galmero.physicianfinder.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import epic.mychart.android.library.api.classes.WPAPIHomepage
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.compose.toolbar.GalmeroToolbarState
import org.galmero.physicianfinder.compose.util.ScreenWithEvents
import org.galmero.physicianfinder.epicwrapper.EpicAuthGateway
import org.galmero.physicianfinder.ui.auth.LoginViewModel
import org.galmero.physicianfinder.ui.dialog.CloseListener
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.dialog.ListenerProvider
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.ui.util.getAvailableViewMetrics
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.loadComposeScreenView

abstract class BaseComposeFragment<FRAGMENT_VIEW_MODEL : BaseViewModel> : Fragment(), ListenerProvider {
    /**
     * Kept in step by errorDialogShowingCallback; while true, showErrorDialog drops new requests
     * rather than queueing them.
     */
    protected var isErrorDialogShowing: Boolean = false

    private val errorDialogShowingCallback: (isShowing: Boolean) -> Unit =  { isShowing ->
        isErrorDialogShowing = isShowing
    }

    private val epicAuthWrapper: EpicAuthGateway by inject()
    private val realAgeManager: RealAgeTestingHandler by inject()

    protected abstract val fragmentViewModel: FRAGMENT_VIEW_MODEL
    protected abstract val screenComposable: @Composable () -> Unit
    protected abstract val activityViewModel: MainActivityViewModel
    protected abstract val fragmentTitle: String
    protected abstract val analyticsScreen: ViewInfo?

    protected open var isAppearanceLightStatusBars: Boolean = false
    protected open var isAppearanceLightNavigationBars: Boolean = true
    /**
     * Evaluated inside composition in onCreateView, so by default the toolbar state comes from the
     * activity view model on each recomposition.
     */
    protected open var toolbarState: @Composable () -> GalmeroToolbarState = {
        activityViewModel.getComposeToolbarState()
    }

    /**
     * A null handle and the default empty lambda both render nothing, because onCreateView wraps
     * the value in a non-null lambda.
     */
    protected open var bottomSheetDragHandle: (@Composable () -> Unit)? = {}
    protected open var bottomSheetComposable: (@Composable () -> Unit)? = null


    /**
     * setFlags with the same value as flag and mask turns on only FLAG_NOT_TOUCHABLE, so the whole
     * window ignores touches until cleared; returns null and does nothing when no activity is
     * attached.
     */
    fun disableTouchEvents(disable: Boolean) = activity?.window?.let {
        if (disable) {
            it.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    protected open fun observeData() {
    }

    protected open fun observeNavigation() {
        fragmentViewModel.observeNavigation(this)
    }

    /**
     * Read only in onViewCreated, so it must be assigned before the view is created; later
     * assignments are never registered.
     */
    var onBackPressedCallback: (() -> Unit)? = null

    private fun setOnBackPressedCalled() {
        onBackPressedCallback?.let { callback ->
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        callback()
                    }
                }
            )
        }
    }

    protected fun <T> Flow<T>.collectLatestFlow(block: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the flow when
            // it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@collectLatestFlow.collectLatest { block(it) }
            }
        }
    }

    init {
        launchWhenCreated {
            // Events arriving while the fragment has no activity are skipped, not retried.
            fragmentViewModel.navigationEvents.collectLatest { it.navigate(activity ?: return@collectLatest) }
        }

        launchWhenCreated {
            fragmentViewModel.authEvents.collectLatest { authEventType ->
                activityViewModel.authEvents.emit(authEventType)
            }
        }

        launchWhenCreated {
            fragmentViewModel.dialogRequests.collectLatest { showErrorDialog(dialogEvent = it) }
        }

        launchWhenCreated {
            // Uses collect rather than collectLatest so every loading value reaches
            // disableTouchEvents, e.g. true blocks touches and the following false restores them.
            fragmentViewModel.loadingState.collect { disableTouchEvents(it) }
        }

        launchWhenCreated {
            // AuthBaseComposeFragment is the login listener, so register it with the login view model
            if (this@BaseComposeFragment is AuthBaseComposeFragment<*>)
                (fragmentViewModel as? LoginViewModel)?.setLoginListener(this@BaseComposeFragment)
        }

        launchWhenCreated {
            activityViewModel.navigationRequests.collectLatest {
                // The request is a pair, and only fragments that are AuthBaseComposeFragment
                // subclasses act on it, and only when the first value is true.
                val (isConnected, epicNavPayload) = it
                if (isConnected && this@BaseComposeFragment is AuthBaseComposeFragment<*>) {
                    fragmentViewModel.navigateToMyChartSSOLogin(epicNavPayload)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity is called here, so the fragment must be attached when onCreate runs.
        changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        (activity as? MainActivity)?.let {
            // Screen metrics are passed on only when the host is MainActivity; other hosts leave
            // the view model without them.
            val pair = it.getAvailableViewMetrics()
            fragmentViewModel.setScreenMetrics(pair)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return loadComposeScreenView(
            isAppearanceLightStatusBars = isAppearanceLightStatusBars,
            isAppearanceLightNavigationBars = isAppearanceLightNavigationBars
        ) {
            // Skipping the partially expanded state means the sheet is either hidden or fully
            // expanded.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val focusManager = LocalFocusManager.current
            // Keyed on Unit, this collector starts once when the content enters composition and
            // clears focus on every emission.
            LaunchedEffect(Unit) { fragmentViewModel.clearFocusRequests.collect { focusManager.clearFocus() } }
            ScreenWithEvents(
                viewModelFlow = fragmentViewModel.sheetEventFlow,
                sheetState = sheetState,
                toolbarState = toolbarState(),
                bottomSheetComposable = { bottomSheetComposable?.invoke() },
                bottomSheetDragHandle = { bottomSheetDragHandle?.invoke() },
                screen = { screenComposable() }
            )
        }
    }

    override fun onPause() {
        super.onPause()
        fragmentViewModel.onInitialize()
    }

    override fun onResume() {
        // Runs on every resume, not only the first, before super.onResume.
        observeData()
        super.onResume()

        val activity = this.activity as? MainActivity

        activity?.let {
            it.processReRouteQueue()
        }
    }

    override fun onStart() {
        // The refresh is emitted before super.onStart, on every start including returns from the
        // background.
        activityViewModel.emitRefresh()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel.setToolbarTitle(fragmentTitle)
        observeNavigation()
        setOnBackPressedCalled()
    }

    /**
     * If the registry holds a non-null value for the tag that is not a CloseListener, the cast
     * throws ClassCastException; a missing tag gives null.
     */
    override fun provide(tag: String?): CloseListener? = fragmentViewModel.getDialogRegistry()[tag] as CloseListener?

    fun showErrorDialog(@StringRes title: Int = R.string.general_error_title, @StringRes message: Int = R.string.general_error_message, showContactInfo: Boolean = true, dialogEvent: DialogEvent? = null) {
        // When dialogEvent is given, title, message and showContactInfo are ignored.
        if (!isErrorDialogShowing) {
            val alertDialogEvent = dialogEvent ?: DialogEvent(
                title = title.intToText(),
                internalMsg = message,
                showContactMsg = showContactInfo
            )

            activity?.let {
                it.showDialog(alertDialogEvent, isShowing = errorDialogShowingCallback)
            }
        }
    }

    fun callMyChartLogout() {
        // Wraps the activity weakly; if the fragment is detached the reference holds null.
        epicAuthWrapper.logout(WeakReference(activity))
    }

    // Navigate to the MyChart homepage built by WPAPIHomepage.makeHomepageIntent.
    fun navigateToMyChartHomePage() {
        // The reminder check is turned off before leaving for the homepage.
        realAgeManager.setAllowRatReminderCheck(false)
        val intent = WPAPIHomepage.makeHomepageIntent(requireContext(), null)
        // A null intent means nothing is started and no error is shown.
        if (intent != null) {
            startActivity(intent)
        }
    }

    // Forward a login activity result to the fragment's LoginViewModel, if it has one.
    fun handleLoginResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (fragmentViewModel as? LoginViewModel)?.handleLoginResult(requestCode,resultCode,data)
    }

    // Change the requested screen orientation at runtime.
    fun changeOrientation(screenOrientation: Int) {
        requireActivity().requestedOrientation = screenOrientation
    }

}
