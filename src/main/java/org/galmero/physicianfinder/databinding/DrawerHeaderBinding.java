/*
 * Declares the binding type for the drawer header layout. It holds direct references to the
 * header's image view and two text views, plus a slot for a MainActivityViewModel. The static
 * inflate and bind methods create or attach an instance for that layout. Storing the view model
 * and running bindings are left to the subclass that implements setViewModel.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.MainActivityViewModel;

public abstract class DrawerHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView userHero;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  /**
   * Set only through the subclass's setViewModel. getViewModel returns whatever was last stored,
   * which may be null.
   */
  protected MainActivityViewModel mViewModel;

  protected DrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userHero, TextView userId, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userHero = userHero;
    this.userId = userId;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the drawer header layout with the process-wide default binding component. When
   * attachToRoot is true the new views are added to root.
   */
  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((DrawerHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drawer_header, root, attachToRoot, component));
  }

  /**
   * Inflates with no parent, so the result is not attached and no parent layout params are
   * applied.
   */
  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((DrawerHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drawer_header, null, false, component));
  }

  /**
   * Binds a view that was already inflated from the drawer header layout. The cast in the overload
   * below assumes the view came from that layout.
   */
  public static DrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return ((DrawerHeaderBinding)bind(component, view, R.layout.drawer_header));
  }
}
