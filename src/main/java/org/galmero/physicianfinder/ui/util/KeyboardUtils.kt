package org.galmero.physicianfinder.ui.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Instructs the Android InputMethodManager to initiate a work sequence to show the soft keyboard.
 *
 * @receiver The view that contains the text entry widget requesting the keyboard.
 */
fun View?.showKeyboard() {
    // A null receiver does nothing. SHOW_IMPLICIT asks for the keyboard as an implicit request
    // rather than an explicit one.
    this?.run {
        val imm: InputMethodManager =
            context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Instructs the Android InputMethodManager to initiate a work sequence to hide the soft keyboard.
 *
 * @receiver The activity in focus.
 */
fun Activity?.hideActivityKeyboard(clearFocus: Boolean = true) {
    // Does nothing for a null activity. Focus is cleared before hiding, and the decor root's token
    // is used, so this works whichever view held focus.
    this?.run {
        if(clearFocus)
        {
            clearFocusedView()
        }
        val imm: InputMethodManager =
            application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            window.decorView.rootView.windowToken,
            0
        )
    }
}

fun Fragment?.hideFragmentKeyboard(clearFocus: Boolean = true) {
    // Does nothing if the fragment has no view, window token or context, for example before its
    // view is created. Focus is cleared on the host activity.
    this?.run {
        if(clearFocus)
        {
            activity?.let { activity ->
                activity.clearFocusedView()
            }
        }
        (view?.rootView?.windowToken)?.let { txtEntryToken ->
            (context?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
                hideSoftInputFromWindow(
                    txtEntryToken,
                    0)
            }
        }
    }
}


private fun Activity?.clearFocusedView() {
    this?.run {
        // Does nothing when no view has focus.
        currentFocus?.run {
            Timber.i("[clearFocusedView] clearing focus on view=$this")
            clearFocus()
        }
    }
}
