/*
 * Wraps the dialog_location layout, exposing its seven views as final fields and holding a
 * RequestedDialogViewModel for the subclass to observe. The inflate and bind methods reach
 * inflateInternal or the base bind with this layout's id, falling back to DataBindingUtil's
 * default component. After creating the binding, callers supply the view model through
 * setViewModel. The subclass then reads the model's state flows and wires both buttons to it.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogViewModel;

/**
 * Abstract so that the view-model handling lives in DialogLocationBindingImpl, while this class
 * fixes the view fields and factory methods.
 */
public abstract class DialogLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout permissionsDialogLayout;

  @NonNull
  public final MaterialButton permissionsNegativeBtn;

  @NonNull
  public final MaterialButton permissionsPositiveBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView galmeroLogo;

  /**
   * Read through getViewModel and written by the subclass's setViewModel, which also schedules a
   * rebind.
   */
  @Bindable
  protected RequestedDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots; the subclass passes 5, one for each state
   * flow it watches.
   */
  protected DialogLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogBody, TextView dialogTitle, LinearLayout permissionsDialogLayout,
      MaterialButton permissionsNegativeBtn, MaterialButton permissionsPositiveBtn,
      NestedScrollView scrollView, ImageView galmeroLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBody = dialogBody;
    this.dialogTitle = dialogTitle;
    this.permissionsDialogLayout = permissionsDialogLayout;
    this.permissionsNegativeBtn = permissionsNegativeBtn;
    this.permissionsPositiveBtn = permissionsPositiveBtn;
    this.scrollView = scrollView;
    this.galmeroLogo = galmeroLogo;
  }

  /**
   * A null model is accepted: the subclass then drops its flow registrations, and the bound views
   * receive null values.
   */
  public abstract void setViewModel(@Nullable RequestedDialogViewModel viewModel);

  @Nullable
  public RequestedDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root view detached.
    return ViewDataBinding.<DialogLocationBinding>inflateInternal(inflater, R.layout.dialog_location, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLocationBinding>inflateInternal(inflater, R.layout.dialog_location, root, attachToRoot, component);
  }

  public static DialogLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_location.
    return (DialogLocationBinding)bind(component, view, R.layout.dialog_location);
  }
}
