// Stand-in for FullStory's Android SDK entry point (com.fullstory.FS), a session-recording analytics
// service that is not served here. Members are those the app calls; nothing is recorded or sent.
package com.fullstory;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FS {
    public interface ReadyListener {
        void onReady(FSSessionData data);
    }

    private static final CopyOnWriteArrayList<FSStatusListener> listeners = new CopyOnWriteArrayList<>();
    private static final Map<WebView, WebViewClient> webViewClients = new WeakHashMap<>();

    private FS() {}

    public static void init(Context app, Context base) {}

    public static void setReadyListener(ReadyListener listener) {}

    /** Recording is not available, so a start reports the session as disabled. */
    public static void restart() {
        FSReason reason = new FSReason(0, "FullStory is not available in this build");
        for (FSStatusListener l : listeners) l.onSessionDisabled(reason);
    }

    public static void shutdown() {}

    public static void registerStatusListener(FSStatusListener listener) { listeners.add(listener); }

    public static void unregisterStatusListener(FSStatusListener listener) { listeners.remove(listener); }

    public static void event(String name, Map<String, ?> properties) {}

    public static void setTagName(View view, String tagName) {}

    public static void addClass(View view, String className) {}

    public static void unmask(View view) {}

    public static void trackWebView(WebView webView) {}

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webViewClients.put(webView, client);
        webView.setWebViewClient(client);
    }

    public static WebViewClient getWebViewClient(WebView webView) { return webViewClients.get(webView); }

    /** Log calls that FullStory records; here they only reach the device log. */
    public static int log_i(String tag, String msg) { return android.util.Log.i(tag, msg); }

    public static int log_e(String tag, String msg) { return android.util.Log.e(tag, msg); }

    /** FullStory would add its network capture to the client here; with nothing recorded, it adds none. */
    public static void okhttp_addInterceptors(okhttp3.OkHttpClient.Builder builder) {}

    /** Network recording is off, so the connection is handed back as it is. */
    public static java.net.URLConnection urlconnection_wrapInstance(java.net.URLConnection connection) { return connection; }

    public static void setAccessibilityDelegate(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
