/*
 * Hosts a data-binding layout for a view model across the fragment lifecycle. onCreateView
 * inflates layoutId. onViewCreated starts navigation observation, binds the view model as the
 * layout's viewModel variable, runs the subclass hook, logs the analytics screen and registers the
 * back handler, and onDestroyView releases the binding. Navigation events collected from
 * construction are applied to the host activity. A flag kept current by the dialog's own showing
 * callback allows only one error dialog at a time, and close listeners for dialogs are looked up
 * by tag in the view model's registry.
 */
package org.galmero.physicianfinder.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.galmero.physicianfinder.BR
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.infrastructure.toast.ToastPresenter
import org.galmero.physicianfinder.ui.dialog.CloseListener
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.dialog.ListenerProvider
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.util.getAvailableViewMetrics
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.launchWhenCreated

/**
 * General fragment with navigation, toast functionality, and on back pressed handler.
 */
abstract class BaseFragment<FRAGMENT_VIEW_MODEL : BaseViewModel, BINDING : ViewDataBinding> : Fragment(), ListenerProvider
{
    private var _binding: BINDING? = null
    // Valid only between onCreateView and unbindBinding; any access outside that window throws
    // NullPointerException.
    private val binding: BINDING
        get() = _binding!!
    
    private val injectedToastManager: ToastPresenter by inject()

    //dialog
    private var errorDialogShowing: Boolean = false

    //links the dialog callback to this.errorDialogShowing
    private val errorDialogCallback = { showing: Boolean ->
        errorDialogShowing = showing
    }

    // Read only in onViewCreated, so setOnBackPressedCallback must be called before the view is
    // created to affect that view.
    private var backPressedCallback: (() -> Unit)? = null

    abstract val analyticsScreen: ViewInfo?
    protected abstract val fragmentViewModel: FRAGMENT_VIEW_MODEL

    // Collection starts from the constructor so that navigation requests reach the activity
    // however early they are emitted, and events that arrive while no activity is attached are
    // skipped.
    init {
        launchWhenCreated {
            fragmentViewModel.navigationEvents.collectLatest { event ->
                activity?.let {
                    event.navigate(it)
                }
            }
        }
    }

    @get:LayoutRes
    abstract val layoutId: Int

    // Runs after the view model is bound, so the layout's viewModel variable is already set here.
    protected open fun onBindingCreated(binding: BINDING) {
        // no-op
    }

    // _binding is private, so an override that does not call super keeps the binding alive after
    // the view is destroyed.
    open fun unbindBinding(binding: BINDING) {
        _binding = null
    }

    open fun bindViewModel(binding: BINDING) {
        // Uses the view's lifecycle rather than the fragment's, so LiveData bound in the layout
        // stops updating once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setVariable(BR.viewModel, fragmentViewModel)
    }
    protected open fun initViewModel(){
        fragmentViewModel.observeNavigation(this)
    }

    private fun trackScreenAnalytics() {
        analyticsScreen?.let {
            fragmentViewModel.trackAnalyticScreenEvent(it.viewType, it.params)
        }
    }

    // Nothing is registered when no callback was set. The callback is tied to viewLifecycleOwner,
    // so it is removed with each view and added again for the next one, and because it starts
    // enabled it takes back presses before the activity's default handling.
    private fun setOnBackPressedCalled() {
        backPressedCallback?.let { callback ->
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        callback.invoke()
                    }
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is requested on every creation, which overrides any orientation the activity
        // had set.
        changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        (activity as? MainActivity)?.let {
            fragmentViewModel.setScreenMetrics(it.getAvailableViewMetrics())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves attaching the root to the fragment framework,
        // which adds the returned view itself.
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the not-touchable flag so a screen that leaves while touch is blocked does not
        // leave the window frozen.
        disableTouchEvents(false)
        // Must run before _binding is cleared, since reading binding afterwards would throw.
        unbindBinding(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()
        bindViewModel(binding)
        onBindingCreated(binding)
        trackScreenAnalytics()
        setOnBackPressedCalled()
    }

    /**
     * Disable or enable touch event interceptor. This does not stop touch event from hardware device.
     *
     * @param disable if true, disable touch event interceptor
     */
    fun disableTouchEvents(disable: Boolean): Unit? {
        // Returns null when there is no activity or window and Unit otherwise, so a detached
        // fragment makes this a no-op.
        return activity?.window?.let {
            if (disable) {
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    // Unlike disableTouchEvents, true here means enable, and it throws when the fragment is not
    // attached.
    fun setTouchEnabled(enabledTouch: Boolean) {
        if (enabledTouch) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, not only the first.
        fragmentViewModel.onInitialize()
    }
    // region Dialog
    /**
     * Show the EPP error dialog. This dialog cannot be shown again until it is closed.
     *
     * @param title on the dialog
     * @param message to display appears before the EPP phone number if `showContactInfo` is set to true
     * @param showContactInfo a boolean that controls whether the epp phone number should be shown after the message
     * @param dialogEvent optional, custom DialogEvent to be shown. ignores parameters above when provided
     */
    fun showErrorDialog(
        @StringRes title: Int = R.string.msg_error_message_subtitle_oops,
        @StringRes message: Int = R.string.msg_error_message_subtitle_otherwise_generic,
        showContactInfo: Boolean = true,
        dialogEvent: DialogEvent? = null
    ) {
        // errorDialogCallback sets the flag when the dialog reports showing and clears it when it
        // closes, so calls made meanwhile are ignored.
        if (!this.errorDialogShowing) {
            activity?.let { hostActivity: FragmentActivity ->
                dialogEvent?.let {
                    hostActivity.showDialog(it, isShowing = errorDialogCallback)
                } ?: hostActivity.showDialog(DialogEvent(
                    title = title.intToText(),
                    internalMsg = message,
                    showContactMsg = showContactInfo
                ), isShowing = errorDialogCallback)
            }
        }
    }
    //endregion

    /**
     * Returns the close listener registered by the view model for the dialog with the given tag.
     */
    override fun provide(tag: String?): CloseListener? {
        // Lets dialogs look up their close listener by tag; a tag with no registered listener
        // yields no listener.
        return fragmentViewModel.dialogRegistry[tag]
    }

    protected fun isErrorDialogShowing() = errorDialogShowing
    // Changing the flag by hand can let a second error dialog open, or block new ones until the
    // flag is reset.
    protected fun setErrorDialogShowing(errorDialogShowing: Boolean){
        this.errorDialogShowing = errorDialogShowing
    }

    fun changeOrientation(requestedOrientation: Int) { requireActivity().setRequestedOrientation(requestedOrientation) }

    fun <T> Flow<T>.collectLatestFlow(block: (T) -> Unit){
        // The collection runs only while the view is at least started and ends with the view, so
        // call this after the view exists, because viewLifecycleOwner throws before that.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            this@collectLatestFlow.collectLatest { block(it) }
        }
    }

    /**
     * Use [setOnBackPressedCallback] to set what function would be called when back pressed.
     */
    fun setOnBackPressedCallback(callback: (() -> Unit)?) {
        // Passing null removes the back handler for views created after this call.
        backPressedCallback = callback
    }
}
