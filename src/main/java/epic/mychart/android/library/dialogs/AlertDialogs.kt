/*
 * Shows a confirmation dialog whose buttons and dismissal all report to one listener.
 */
package epic.mychart.android.library.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The SDK's plain dialogs.
 */
object AlertDialogs {
    /**
     * onDismiss also follows each button click, because the dialog closes after either button.
     */
    interface DialogClickListener {
        fun onPositiveClick(dialog: DialogInterface, which: Int)
        fun onNegativeClick(dialog: DialogInterface, which: Int)
        fun onDismiss(dialog: DialogInterface)
    }

    /** A question with a yes and a no button; an empty title shows none. */
    @JvmStatic
    fun showConfirmationDialog(context: Context, title: String, message: String, positiveButton: String, negativeButton: String, listener: DialogClickListener) {
        // An empty title sets no title. Back presses and outside taps reach only onDismiss.
        AlertDialog.Builder(context)
            .apply { if (title.isNotEmpty()) setTitle(title) }
            .setMessage(message)
            .setPositiveButton(positiveButton, listener::onPositiveClick)
            .setNegativeButton(negativeButton, listener::onNegativeClick)
            .setOnDismissListener(listener::onDismiss)
            .show()
    }
}
