/*
 * Shows a DialogFragment inside an activity or a parent fragment. It first removes any fragment
 * already under the same tag, in the same transaction, so only one dialog per tag stays. A shown
 * dialog finds its CloseListener by asking its parent fragment first and then its activity, keyed
 * by its own tag. The host type parameters make sure a provider exists.
 */
package org.galmero.physicianfinder.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

internal fun DialogFragment.findListener(): CloseListener? {
  return (parentFragment as? ListenerProvider)?.provide(tag)
    ?: (activity as? ListenerProvider)?.provide(tag)
}

/**
 * Any exception from show is logged and swallowed. The isAdded check skips a dialog that is
 * already added.
 */
fun <T> DialogFragment.showFromActivity(activity: T, tag: String)
    where T : FragmentActivity, T : ListenerProvider {
  val fm = activity.supportFragmentManager
  val ft = fm.beginTransaction()
  val prev = fm.findFragmentByTag(tag)
  prev?.let { ft.remove(it) }
  try {
    if(!isAdded) {
      show(ft, tag)
    }
  } catch (ex: Exception) {
    Timber.e("Exception when showing dialog, error: ${ex.message ?: ""}")
  }
}

fun <T> DialogFragment.showFromFragment(fragment: T, tag: String)
    where T : Fragment, T : ListenerProvider {

  // The state-saved check below returns instead of committing. Showing after the state is saved
  // would throw.
  if (fragment.isDetached) {
    Timber.w("[showWithFragment] cannot add dialog fragment when fragment is detached: $fragment")
    return
  }

  val fm = fragment.childFragmentManager
  if (fm.isStateSaved) {
    Timber.d("[showWithFragment] state saved, skip showing dialog fragment (should be reshown automatically)")
    return
  }

  val ft = fm.beginTransaction()
  val prev = fm.findFragmentByTag(tag)
  prev?.let { ft.remove(it) }
  show(ft, tag)
}
