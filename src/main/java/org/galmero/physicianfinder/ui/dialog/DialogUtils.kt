/*
 * Builds and shows the app's alert dialogs from a DialogEvent, in either a colored Material layout
 * or a plain layout with link text, three optional buttons, an exit control and layout tracking.
 * showDialog inflates the binding, creates the dialog and shows it before filling the binding from
 * the event. Both branches report true to isShowing before showing, and false from the dismiss
 * listener. The helpers below build the link view, set text from a resource and wire each plain
 * button to dismiss and then run its callback.
 */
@file:JvmName("DialogUtilsKt")

package org.galmero.physicianfinder.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.databinding.DialogColoredGalmeroBinding
import org.galmero.physicianfinder.databinding.DialogGalmeroBinding
import org.galmero.physicianfinder.ui.util.trackOnLayout

/**
 * Makes a full-width, centered text view. An EMAIL linkType links email addresses, any other
 * non-null type links phone numbers, and null leaves plain text.
 */
fun Context.createLinkTextView(linkText: String, linkType: LinkType?) = TextView(this).apply {
    layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    setTextAppearance(R.style.TextAppearance_Regular)
    gravity = Gravity.CENTER_HORIZONTAL

    text = linkText

    linkType?.let {
        Linkify.addLinks(this, if (it == LinkType.EMAIL) Linkify.EMAIL_ADDRESSES else Linkify.PHONE_NUMBERS)
    }
}

/**
 * A null resource id sets the text to an empty string, clearing any previous text.
 */
fun TextView.setStringResourceText(@StringRes stringResource: Int?) {
    text = stringResource?.let {
        context.getString(it)
    } ?: ""
}

/**
 * Shows or hides the button from visibility and makes each click go through onButtonClicked with
 * the given dialog and callback.
 */
private fun setupButton(
    dialog: Dialog,
    btn: MaterialButton,
    visibility: Boolean,
    func: (() -> Unit)?,
    shouldDismiss: Boolean
) = btn.apply {
    isVisible = visibility
    setOnClickListener {
        onButtonClicked(shouldDismiss, dialog, func, it)
    }
}

/**
 * When shouldDismiss is set, the dismiss is requested before func runs. A null func only
 * dismisses, or does nothing at all.
 */
private fun onButtonClicked(shouldDismiss: Boolean, dialog: Dialog, func: (() -> Unit)?, it: View) {
    if (shouldDismiss) {
        dialog.dismiss()
    }
    func?.invoke()
}

/**
 * isColored picks the layout. In both branches the binding is filled only after show().
 */
fun Context.showDialog(
    dialogEvent: DialogEvent,
    dismissListener: ActionCallback? = null,
    isColored: Boolean = false,
    isShowing: ((Boolean) -> Unit)? = null
) {
    if (isColored) {
        val dialogBinding = DialogColoredGalmeroBinding.inflate(LayoutInflater.from(this))

        val displayDialog = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme_MaterialAlertDialog_Default)
            .create()
            .apply {
                // A negativeFun overrides isCancellable, so back press and outside touch don't
                // close the dialog.
                setCancelable(if (dialogEvent.negativeFun != null) false else dialogEvent.isCancellable)
                setOnDismissListener { invokeDismissCallbacks(isShowing, dismissListener, it) }
                setView(dialogBinding.root)
            }

        // This pairs with the false that invokeDismissCallbacks sends when the dialog is
        // dismissed.
        isShowing?.invoke(true)
        displayDialog.show()

        dialogBinding.event = dialogEvent

        // The positive button is visible only when the event has a positive label.
        dialogBinding.positiveButton.visibility = dialogEvent.positive?.let {
            View.VISIBLE
        } ?: View.GONE

        // In the colored layout the negative button dismisses, then calls negativeFun.
        dialogBinding.negativeButton.apply {
            setOnClickListener {
                closeOnCancelClick(displayDialog, it)
                dialogEvent.negativeFun?.invoke()
            }
        }
    } else {
        val dialogBinding = DialogGalmeroBinding.inflate(LayoutInflater.from(this))

        val displayDialog = AlertDialog.Builder(this, R.style.AlertDialogTheme_Default)
            .setView(dialogBinding.root)
            .create()
            .apply {
                setCancelable(if (dialogEvent.negativeFun != null) false else dialogEvent.isCancellable)
                setOnDismissListener { invokeHideCallbacks(isShowing, dismissListener, it) }
            }

        isShowing?.invoke(true)
        displayDialog.show()

        dialogBinding.event = dialogEvent
        // Each message view is shown only when its source has content. A blank stringMessage
        // counts as empty.
        dialogBinding.message.isVisible = dialogEvent.internalMsg != null
        dialogBinding.stringMessage.isVisible = !dialogEvent.stringMessage.isNullOrBlank()
        dialogBinding.contactMessage.isVisible = dialogEvent.showContactMsg
        // The link view is added below the existing messages only when linkType is set. A null
        // linkText shows as empty text.
        dialogEvent.linkType?.let {
            dialogBinding.messagesLayout.addView(
                createLinkTextView(dialogEvent.linkText.orEmpty(), dialogEvent.linkType).also {
                    val params = it.layoutParams as? LinearLayout.LayoutParams

                    // This edits the view's own params object, which addView keeps, so the 8-pixel
                    // margin takes effect.
                    params?.topMargin = 8
                }
            )
        }

        // Each button appears only when its label is non-null. The single dismissOnFun flag
        // decides for all three whether a click dismisses first.
        setupButton(displayDialog, dialogBinding.btnOk, dialogEvent.positive != null, dialogEvent.positiveFun, dialogEvent.dismissOnFun)
        setupButton(displayDialog, dialogBinding.btnAdditionalOk, dialogEvent.additionalPositive != null, dialogEvent.additionalPositionFun, dialogEvent.dismissOnFun)
        setupButton(displayDialog, dialogBinding.btnCancel, dialogEvent.negative != null, dialogEvent.negativeFun, dialogEvent.dismissOnFun)

        // A null title or message is sent to analytics as "".
        dialogBinding.root.trackOnLayout(
            AnalyticsViewTypes.DIALOGVIEW, mutableMapOf(
                AnalyticsParamTypes.Title to (dialogEvent.title ?: ""),
                AnalyticsParamTypes.Content to (dialogEvent.internalMsg?.let { getString(it) } ?: "")
            )
        )

        // exitVisibility is used directly as a View visibility constant.
        dialogBinding.exit.visibility = dialogEvent.exitVisibility
        dialogBinding.exit.setOnClickListener {
            closeOnClick(displayDialog, it)
        }
    }
}

private fun closeOnClick(displayDialog: AlertDialog, it: View) {
    displayDialog.dismiss()
}

private fun closeOnCancelClick(displayDialog: AlertDialog, it: View) {
    displayDialog.dismiss()
}

/**
 * Reports the dialog hidden first, then notifies the dismiss listener.
 */
private fun invokeHideCallbacks(onDialogVisible: ((Boolean) -> Unit)?, onDismiss: ActionCallback?, dialog: DialogInterface) {
    onDialogVisible?.invoke(false)
    onDismiss?.onAction()
}

private fun invokeDismissCallbacks(onDialogVisible: ((Boolean) -> Unit)?, onDismiss: ActionCallback?, dialog: DialogInterface) {
    onDialogVisible?.invoke(false)
    onDismiss?.onAction()
}
