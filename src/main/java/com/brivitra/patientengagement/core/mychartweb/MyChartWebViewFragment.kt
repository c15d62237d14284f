package com.brivitra.patientengagement.core.mychartweb

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.webview.CoreWebViewClient

/**
 * Shows one portal page in a web view.
 */
class MyChartWebViewFragment : Fragment() {

    /** The button the screen shows to leave the page. */
    enum class ButtonStyle {
        NONE,
        CLOSE
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = CoreWebViewClient()
            loadUrl(requireArguments().getString(ARG_URL)!!)
        }

    companion object {
        private const val ARG_URL = "MyChartWebViewFragment.url"

        @JvmStatic
        fun newInstance(url: String): MyChartWebViewFragment =
            MyChartWebViewFragment().apply { arguments = bundleOf(ARG_URL to url) }
    }
}
