/*
 * Hosts a WebView's fullscreen video view inside the activity's content frame. onShowCustomView
 * adds the supplied view over the page, hides the system bars and lets the sensor choose
 * orientation. onHideCustomView reverses this and returns the activity to portrait. The two calls
 * share customView, customViewCallback and inFullscreen, so each show must be matched by a hide
 * before another view can take its place. The WebView drives both methods, so the client must be
 * set as its chrome client and kept alive for as long as the WebView.
 */
package org.galmero.physicianfinder.compose.widgets.web

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.kevinnzou.web.AccompanistWebChromeClient

/*
 * This class handles full screen videos played in the WebView.
 *
 * This implementation plays the videos embedded in a full screen view found in
 * the host app activity.
 *
 * To use this class simply instantiate it, keep a handle on it and set the
 * WebView's chromeClient to it.
 */
class FullscreenChromeClient(
    private val activity: ComponentActivity
) : AccompanistWebChromeClient() {
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Looked up once, at construction, from the activity's window; both the show and hide paths
     * cast it to FrameLayout to add and remove the fullscreen view.
     */
    private val contentView: View? = activity.window?.decorView?.rootView?.findViewById(android.R.id.content)
    private var inFullscreen = false

    /**
     * True only between a completed onShowCustomView and the next onHideCustomView.
     */
    fun isFullscreen(): Boolean = inFullscreen
    private val appContext = activity.applicationContext

    /**
     * Returns a poster bitmap only while a custom view is attached; otherwise it returns null.
     */
    override fun getDefaultVideoPoster(): Bitmap? = if (customView == null) {
        null
    } else {
        BitmapFactory.decodeResource(
            appContext.resources,
            2100002
        )
    }

    /**
     * Pads the view by the system bar insets and hands back the same insets object, so the view's
     * content stays clear of the bars whenever they are shown.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets.apply {
        getInsets(WindowInsetsCompat.Type.systemBars()).also {
            view.setPadding(
                it.left,
                it.top,
                it.right,
                it.bottom
            )
        }
    }

    override fun onHideCustomView() {
        // The bars are shown again before the view is removed, while the view is still attached to
        // the window.
        customView?.let { cv ->
            WindowInsetsControllerCompat(
                activity.window,
                cv
            ).run {
                show(WindowInsetsCompat.Type.systemBars())
            }
        }
        (contentView as FrameLayout).removeView(customView)
        customView = null
        inFullscreen = false
        lockOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // The WebView is told the view is gone only after local state is cleared, and the callback
        // is then dropped so a repeated hide does not call it again.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    private fun lockOrientation(requestedOrientation: Int) {
        activity.requestedOrientation = requestedOrientation
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onShowCustomView(
        paramView: View,
        paramCustomViewCallback: WebChromeClient.CustomViewCallback
    ) {
        // A show that arrives while a view is already attached tears down the current view and at
        // once reports the new one as hidden, so at most one custom view is attached.
        if (customView != null) {
            onHideCustomView()
            paramCustomViewCallback.onCustomViewHidden()
            return
        }
        customView = paramView.apply {
            id = 2100001
        }
        customViewCallback = paramCustomViewCallback
        // Set padding to not overlap system bars.
        ViewCompat.setOnApplyWindowInsetsListener(
            paramView
        ) { view, insets -> applyWindowInsets(view, insets) }

        // Asks for a fresh inset pass so the listener above pads the view once it is attached.
        paramView.requestApplyInsets()
        (contentView as FrameLayout).addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        inFullscreen = true
        // Let the device sensor decide the orientation.
        lockOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
        // The bars are hidden only after the view has been added, with that view passed as the
        // controller's reference view.
        customView?.run {
            WindowInsetsControllerCompat(
                activity.window,
                this
            ).run {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = 2
            }
        }
    }
}
