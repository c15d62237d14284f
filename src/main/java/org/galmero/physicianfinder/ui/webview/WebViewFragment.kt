/*
 * Loads the "url" argument into a WebView with JavaScript enabled. A WebViewClient reports page
 * start and finish to WebViewModel, whose loadingState the bound layout uses for its overlay. The
 * binding lives from onCreateView until onDestroyView.
 */
package org.galmero.physicianfinder.ui.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import org.galmero.physicianfinder.analytics.ViewInfo
import org.galmero.physicianfinder.databinding.FragmentWebViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the page given by the "url" argument in a web view, with the loading overlay up while it
 * loads.
 */
open class WebViewFragment : Fragment() {

    /**
     * Subclasses override this to report a screen view in onViewCreated, and null sends nothing.
     */
    open val analyticsScreen: ViewInfo? = null

    protected val fragmentViewModel: WebViewModel by viewModel()

    /**
     * Cleared in onDestroyView so the fragment keeps no views after they are gone.
     */
    private var binding: FragmentWebViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWebViewBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(fragmentViewModel)
        binding.webView.settings.javaScriptEnabled = true
        // Each page start sets loadingState to true and each finish sets it to false.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                fragmentViewModel.onPageStarted()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                fragmentViewModel.onPageFinished()
            }
        }
        // With no "url" argument nothing is loaded.
        arguments?.getString("url")?.let { binding.webView.loadUrl(it) }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's navigation is observed only once the view exists.
        fragmentViewModel.observeNavigation(this)
        analyticsScreen?.let { fragmentViewModel.trackAnalyticScreenEvent(it.viewType, it.params) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
