/*
 * Declares the binding type for the login fragment layout. It holds a LoginViewModel variable and
 * offers static factories that inflate or bind R.layout.fragment_galmero_login. Each factory
 * without a component argument forwards to its deprecated twin, passing DataBindingUtil's default
 * component, and ViewDataBinding resolves the concrete subclass. The setter is abstract, so the
 * subclass decides what storing a view model triggers.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.auth.LoginViewModel;

public abstract class FragmentGalmeroLoginBinding extends ViewDataBinding {

  /**
   * Holds the view model last given to setViewModel. It is null until one is set, and getViewModel
   * returns it as is.
   */
  protected LoginViewModel mViewModel;

  protected FragmentGalmeroLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params, and the returned root is not
   * added to it.
   */
  public static FragmentGalmeroLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalmeroLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_galmero_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static FragmentGalmeroLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalmeroLoginBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_galmero_login, null, false, component);
  }

  /**
   * Binds a view that already holds this layout instead of inflating a new one.
   */
  public static FragmentGalmeroLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalmeroLoginBinding bind(View view, Object component) {
    return (FragmentGalmeroLoginBinding) bind(component, view, R.layout.fragment_galmero_login);
  }
}
