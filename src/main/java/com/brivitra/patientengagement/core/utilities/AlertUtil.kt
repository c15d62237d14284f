package com.brivitra.patientengagement.core.utilities

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.session.IPETheme

object AlertUtil {
    /**
     * An alert with a title (none when null) and message, themed for the organization; its buttons
     * are added before it is shown.
     */
    @JvmStatic
    fun makeAlertFragment(context: Context, theme: IPETheme?, title: String?, message: String?, cancelable: Boolean): AlertFragment =
        AlertFragment().also {
            it.title = title
            it.message = message
            it.tintColor = theme?.getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR)
            it.isCancelable = cancelable
        }

    /** An alert dialog with up to a positive and a negative button. */
    class AlertFragment : DialogFragment() {
        internal var title: String? = null
        internal var message: String? = null
        internal var tintColor: Int? = null
        private var positiveButton: Pair<String, DialogInterface.OnClickListener?>? = null
        private var negativeButton: Pair<String, DialogInterface.OnClickListener?>? = null
        private var cancelListener: DialogInterface.OnCancelListener? = null

        fun addPositiveButton(text: String, listener: DialogInterface.OnClickListener?) {
            positiveButton = text to listener
        }

        fun addNegativeButton(text: String, listener: DialogInterface.OnClickListener?) {
            negativeButton = text to listener
        }

        fun addOKButton(context: Context, listener: DialogInterface.OnClickListener?) {
            addPositiveButton(context.getString(R.string.wp_generic_ok), listener)
        }

        fun addCancelListener(listener: DialogInterface.OnCancelListener) {
            cancelListener = listener
        }

        /**
         * Made again from saved state (its screen was recreated), the alert holds neither its texts nor its listeners,
         * which act on the screen that showed it and that the recreation replaced: it closes instead of showing empty.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState != null) dismiss()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            positiveButton?.let { (text, listener) -> builder.setPositiveButton(text, listener) }
            negativeButton?.let { (text, listener) -> builder.setNegativeButton(text, listener) }
            return builder.create().also { dialog ->
                tintColor?.let { color ->
                    dialog.setOnShowListener {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(color)
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(color)
                    }
                }
            }
        }

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            cancelListener?.onCancel(dialog)
        }
    }
}
