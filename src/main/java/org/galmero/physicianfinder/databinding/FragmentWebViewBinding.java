/*
 * Declares the binding for the web view fragment layout, exposing the loading overlay and the
 * WebView as public fields and holding a WebViewModel variable. Static inflate and bind factories
 * resolve R.layout.fragment_web_view through ViewDataBinding, taking the default component from
 * DataBindingUtil when none is given. The concrete subclass passes the views to the constructor
 * and decides how setting the view model triggers a rebind.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.common.GalmeroLoadingView;
import org.galmero.physicianfinder.ui.webview.WebViewModel;

public abstract class FragmentWebViewBinding extends ViewDataBinding {

  /**
   * Overlay whose visibility the subclass drives from the view model's loading flag.
   */
  public final GalmeroLoadingView loadingOverlay;

  /**
   * WebView found in the layout by id. No expression binds to it, so callers configure it
   * directly.
   */
  public final WebView webView;

  /**
   * View model last set, read by the subclass when bindings execute. While it is null, the overlay
   * visibility is driven with false.
   */
  protected WebViewModel mViewModel;

  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GalmeroLoadingView loadingOverlay, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingOverlay = loadingOverlay;
    this.webView = webView;
  }

  public abstract void setViewModel(WebViewModel viewModel);

  public WebViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the full overload, with DataBindingUtil's default component.
   */
  public static FragmentWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  public static FragmentWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  /**
   * Binds an already inflated fragment_web_view hierarchy.
   */
  public static FragmentWebViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewBinding bind(View view, Object component) {
    return (FragmentWebViewBinding) bind(component, view, R.layout.fragment_web_view);
  }
}
