package com.brivitra.patientengagement.core.mychartcentral

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.cache.LockBoolean
import com.brivitra.patientengagement.core.utilities.guard

import java.util.Timer
import java.util.TimerTask

internal class MyChartCentralHomepageWebViewFragment : MyChartWebViewFragment() {
    /**
     * Interface that allows objects to implement and be notified when an error occurs during
     * Central Homepage load.
     */
    fun interface IOnMyChartCentralHomepageErrorListener {
        /**
         * Called when loading the Central Homepage resulted in an Http or MyChart error.
         */
        fun onHomepageLoadingError()
    }

    private var _listener: IOnMyChartCentralHomepageErrorListener? = null
    private var _loadingOverlay: FrameLayout? = null
    private var _timeoutTimer: Timer? = null
    /**
     * Timeout in milliseconds, 20000 being 20 seconds.
     */
    private val pageTimeout = 20000L
    private var _firstPage = true
    private var isHandlingError = LockBoolean(false)

    private fun hideLoadingOverlay() {
        if (guard(_loadingOverlay != null) != null) {
            return
        }

        // Stop any running timeout timers.
        _timeoutTimer?.cancel()
        _timeoutTimer = null

        // The fade starts from the current alpha, waits 300 ms, then runs 500 ms. Only alpha
        // changes, so the overlay stays in the layout.
        ObjectAnimator.ofFloat(_loadingOverlay!!, "alpha", _loadingOverlay!!.alpha, 0f).apply {
            // Fade the overlay out after a short delay.
            startDelay = 300
            duration = 500
        }.start()
    }

    private fun resetTimer() {
        _timeoutTimer?.cancel()
        _timeoutTimer = Timer()
        // TimerTask runs on the Timer's own thread. Posting to the view moves onTimeout to the UI
        // thread, and nothing runs once the view is gone.
        _timeoutTimer!!.schedule(object : TimerTask() {
            override fun run() {
                view?.post {
                    onTimeout()
                }
            }
        }, pageTimeout)
    }

    private fun showLoadingOverlay() {
        if (guard(_loadingOverlay != null) != null) {
            return
        }

        // Fully opaque at once, and the timer restarts so each homepage load gets the full 20
        // seconds.
        _loadingOverlay!!.alpha = 1f

        resetTimer()
    }

    override fun onDetach() {
        super.onDetach()

        // Stop any running timers.
        _timeoutTimer?.cancel()
        _timeoutTimer = null
    }

    /** The homepage did not finish loading in time: it is handled as a loading error. */
    private fun onTimeout() {
        onHomepageLoadingError()
    }

    /**
     * Handles MyChart or HTTP errors by hiding the web view and notifying the listener once.
     */
    fun onHomepageLoadingError() {
        // Hidden on every error, but the flag lets the listener hear only the first one until
        // reloadHomepage clears it.
        _webView?.visibility = View.INVISIBLE
        synchronized(isHandlingError) {
            if (!isHandlingError.lock) {
                isHandlingError.lock = true

                _listener?.onHomepageLoadingError()
                hideLoadingOverlay()
            }
        }
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)

        if (url?.contains("central-home") == true) {
            synchronized(isHandlingError) {
                // After a handled error, a page that finishes loading must not reveal the web view
                // again.
                if (!isHandlingError.lock) {
                    _webView?.visibility = View.VISIBLE
                    hideLoadingOverlay()
                }
            }
        }
    }

    override fun onPageStarted(url: String?) {
        super.onPageStarted(url)

        // Start the timeout when the first page begins loading.
        if (_firstPage) {
            // Only the first page start restarts the timer here. Later homepage loads restart it
            // through showLoadingOverlay.
            _firstPage = false
            resetTimer()
        }

        if (url?.contains("central-home") == true) {
            showLoadingOverlay()
        }
    }

    /**
     * Reloads the Epic Central Homepage.
     */
    fun reloadHomepage() {
        _webView?.visibility = View.INVISIBLE
        synchronized(isHandlingError) {
            // Reload proceeds only after a handled error. Clearing the flag lets the next error
            // notify the listener again.
            if (isHandlingError.lock) {
                isHandlingError.lock = false

                showLoadingOverlay()
                requestLoginToken()
            }
        }
    }


    companion object {
        /**
         * Creates a new [MyChartCentralHomepageWebViewFragment].
         * @param webViewArgs The [MyChartWebArgs] for this epic launch.
         * @param loadingOverlay The loading [FrameLayout] that blocks the webview while the central homepage loads.
         * @param manager The [MyChartCentralHomepageWebViewFragmentManager] for this instance.
         * @param listener The [IOnMyChartCentralHomepageErrorListener] that will be notified when an Http or MyChart error occurs.
         * @return The newly created fragment.
         */
        fun newInstance(webViewArgs: MyChartWebArgs?, manager: MyChartCentralHomepageWebViewFragmentManager?, loadingOverlay: FrameLayout?, listener: IOnMyChartCentralHomepageErrorListener): MyChartCentralHomepageWebViewFragment {
            val fragment = MyChartCentralHomepageWebViewFragment()
            val args = Bundle()
            args.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", webViewArgs)
            // The bundle gets a new manager when none is given, while _manager keeps the passed
            // value, which may be null.
            addBasePropertiesToBundle(args, manager ?: MyChartCentralHomepageWebViewFragmentManager(), "", MyChartWebViewFragment.ButtonStyle.NONE, false, false)
            fragment.arguments = args
            fragment._manager = manager
            fragment._loadingOverlay = loadingOverlay
            fragment._listener = listener

            return fragment
        }
    }
}
