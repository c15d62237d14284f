@file:JvmName("WebViewBindings")

package org.galmero.physicianfinder.ui.bindingadapters

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter
import com.fullstory.FS

@BindingAdapter(value = ["videoPlaybackUrl", "chromeClient"], requireAll = false)
fun WebView.loadVideo(videoPlaybackUrl: String?, chromeClient: WebChromeClient?) {
    // A null URL leaves the WebView untouched, and the settings below are applied only when a URL
    // is present.
    videoPlaybackUrl?.let { url ->
        // wrap webView for FullStory to allow them to record webView interactions
        FS.setWebViewClient(this, WebViewClient())
        // if a chromeClient was provided, utilize it to handle web chrome specific events
        chromeClient?.let { this.webChromeClient = chromeClient }
        settings.apply {
            // Scripts, popups and DOM storage are enabled for the loaded page.
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            // to allow pinch-zoom
            setSupportZoom(true)
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            // Media may start without a user tap.
            mediaPlaybackRequiresUserGesture = false
        }
        // Tracking and settings are applied before loadUrl so they cover this page load.
        FS.trackWebView(this)
        loadUrl(url)
    }
}
