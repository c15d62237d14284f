/*
 * Wraps a DialogFragment around a location-style layout whose RequestedDialogType comes from its
 * arguments and is pushed into the view model. The view model's closeActions decide which
 * CloseAction is reported. Otherwise a back or outside cancel reports Dismiss, and any other
 * dismissal reports the default Cancelled. onDismiss hands the stored action to whatever listener
 * findListener locates. Build instances only through newInstance, because requireArguments throws
 * when no arguments are set.
 */
package org.galmero.physicianfinder.ui.dialogfragment

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import org.galmero.physicianfinder.databinding.DialogLocationBinding
import org.galmero.physicianfinder.ui.dialog.CloseAction
import org.galmero.physicianfinder.ui.dialog.findListener
import org.galmero.physicianfinder.ui.util.launchWhenCreated
import org.galmero.physicianfinder.ui.util.launchWhenStarted

/**
 * This class attempts to hide some of the DialogFragment plumbing and basically acts a wrapper for the dialog
 *  functionality.
 */
class RequestDialog: DialogFragment() {

    private val viewModel: RequestedDialogViewModel by viewModel()
    /**
     * Used as-is when the dialog closes without a cancel and without a view model close action.
     */
    private var closeAction: CloseAction = CloseAction.Cancelled

    init {
        // Runs once the Fragment is created, so the arguments are available by then.
        launchWhenCreated {
            // API 33 and later use the typed getSerializable. Older versions cast the untyped
            // result. A missing key yields null.
            viewModel.requestedType.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments()
                .getSerializable(EXTRA_REQUESTED_TYPE, RequestedDialogType::class.java)
            else @Suppress("DEPRECATION") requireArguments()
                .getSerializable(EXTRA_REQUESTED_TYPE) as RequestedDialogType?
        }

        // The action is stored before dismiss() so that onDismiss reports the action that caused
        // the close.
        launchWhenStarted {
            viewModel.closeActions.collect { action ->
                closeAction = action
                dismiss()
            }
        }
    }

    /**
     * DialogFragment calls onCancel before onDismiss, so a back press or outside touch is reported
     * as Dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        closeAction = CloseAction.Dismiss
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val binding = DialogLocationBinding.inflate(inflater, container, false)

        // Ties the binding's observable data to the view's lifecycle so the layout updates from
        // the view model.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // If no listener is found, nothing is notified. The second argument is always null here.
        findListener()?.onClose(closeAction, null)
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * The type goes into arguments, which the fragment manager keeps when it recreates the
         * fragment.
         */
        fun newInstance(dialogType: RequestedDialogType) = RequestDialog().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_REQUESTED_TYPE, dialogType)
            }
        }

        private const val EXTRA_REQUESTED_TYPE = "requestedDialogType"
    }
}
