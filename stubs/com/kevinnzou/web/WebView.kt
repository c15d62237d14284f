// Stand-in for io.github.kevinnzou:compose-webview (com.kevinnzou.web), whose only served release
// (0.33.6) does not resolve here: a Compose host for an android.webkit.WebView that loads the
// state's url, with the members that the app calls (WebView, rememberWebViewState,
// rememberWebViewNavigator, AccompanistWebChromeClient).
package com.kevinnzou.web

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The page a [WebView] shows: the url to load and the last one loaded into the view. */
@Stable
class WebViewState(url: String) {
    var url: String by mutableStateOf(url)
    internal var loadedUrl: String? = null
}

@Composable
fun rememberWebViewState(url: String): WebViewState =
    remember { WebViewState(url) }.apply { this.url = url }

/** A handle on the view that a [WebView] creates (the app calls none of its navigation). */
@Stable
class WebViewNavigator {
    internal var webView: android.webkit.WebView? = null
}

@Composable
fun rememberWebViewNavigator(): WebViewNavigator = remember { WebViewNavigator() }

/** The chrome client a [WebView] is given; subclasses override WebChromeClient's callbacks. */
open class AccompanistWebChromeClient : WebChromeClient()

@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onCreated: (android.webkit.WebView) -> Unit = {},
    chromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
) {
    AndroidView(
        factory = { context: Context ->
            android.webkit.WebView(context).apply {
                onCreated(this)
                webViewClient = WebViewClient()
                webChromeClient = chromeClient
                navigator.webView = this
            }
        },
        modifier = modifier,
        update = { view ->
            if (state.url != state.loadedUrl) {
                state.loadedUrl = state.url
                view.loadUrl(state.url)
            }
        },
    )
}
