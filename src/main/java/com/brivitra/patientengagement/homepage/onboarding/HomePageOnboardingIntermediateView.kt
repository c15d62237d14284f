/*
 * Hosts the home page onboarding fragment inside a RelativeLayout and relays its dismissal
 * outward. The context must be an AppCompatActivity, because show() casts it to reach the support
 * fragment manager. show() stores the caller's listener and places a configured
 * HomePageOnboardingView into the wp_hmp_onboarding_fragment container. It registers this view as
 * that fragment's listener. When the fragment reports dismissal, this view removes the fragment
 * and forwards the same flag to the stored listener.
 */
package com.brivitra.patientengagement.homepage.onboarding

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.brivitra.patientengagement.core.component.IComponentHost
import com.brivitra.patientengagement.core.onboarding.IOnboardingListener
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.homepage.R

/**
 * Display onboarding offer and reference onboarding view.
 */
internal class HomePageOnboardingIntermediateView(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet), IOnboardingListener {

    /**
     * Called by HomePageOnboardingView when it is done. The fragment is removed only if one is
     * still in the container. The outer listener is read with !!, so show() must already have
     * stored a non-null listener.
     */
    override fun onboardingDismissed(onboardingActionCompleted: Boolean) {
        // Remove HomePageOnboardingView fragment
        val fm = (context as AppCompatActivity).supportFragmentManager
        val fragment = fm.findFragmentById(R.id.wp_hmp_onboarding_fragment)


        if (fragment != null) {
            val transaction: FragmentTransaction = fm.beginTransaction()
            transaction.remove(fragment).commit()
        }
        onboardingListener!!.onboardingDismissed(onboardingActionCompleted)
    }

    private var onboardingListener: IOnboardingListener? = null
    private var userContext: UserContext? = null
    private var componentHost: IComponentHost? = null

    /**
     * Captured once at construction so show() can hand the host to the fragment. It stays null
     * when the context is not an IComponentHost.
     */
    init {
        setComponentHost(context)
    }

    private fun setComponentHost(context: Context) {
        if (context is IComponentHost) {
            componentHost = context
        }
    }

    /** Set onboarding data and listeners. */
    fun show(userContext: UserContext?, listener: IOnboardingListener?) {
        this.userContext = userContext
        this.onboardingListener = listener
        val fm: FragmentManager = (context as AppCompatActivity).supportFragmentManager
        val onboardingFragment = HomePageOnboardingView()
        onboardingFragment.configure(
            this.userContext,
            this,
            this.componentHost
        )
        val transaction: FragmentTransaction = fm.beginTransaction()
        // replace rather than add, so calling show() again swaps out any onboarding fragment
        // already in the container instead of stacking a second one.
        transaction.replace(R.id.wp_hmp_onboarding_fragment, onboardingFragment)
        transaction.commit()
    }
}
