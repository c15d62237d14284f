/*
 * Supplies the context, fragment and activity that the login listener interface asks for to
 * Compose screens whose view model is a LoginViewModel. It also passes each activity result, which
 * may carry a deep link, first to the standard fragment handler and then to handleLoginResult.
 */
package org.galmero.physicianfinder.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import org.galmero.physicianfinder.ui.auth.LoginViewModel

/**
 * Base fragment with Epic sign-in functionality.
 */
abstract class AuthBaseComposeFragment<FRAGMENT_VIEW_MODEL : LoginViewModel> : BaseComposeFragment<FRAGMENT_VIEW_MODEL>(), IWPOnLoginListener {
    /**
     * The base context comes from requireActivity(), so this throws IllegalStateException while
     * the fragment is not attached.
     */
    override fun getContext(): Context = requireActivity().baseContext

    override fun getFragment(): Fragment = this

    override fun getFragmentActivity(): FragmentActivity = requireActivity()

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?, deepLink: IWPDeepLink?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        handleLoginResult(requestCode, resultCode, data)
    }
}
