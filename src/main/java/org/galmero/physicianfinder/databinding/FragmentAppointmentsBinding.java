/*
 * Declares the binding type for the appointments layout, which exposes no views as fields. It
 * carries a single AppointmentsViewModel variable, and the subclass supplies its setter. The
 * static inflate and bind methods create an instance from a fresh inflation of
 * fragment_appointments or from a view already inflated from it.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.appointments.AppointmentsViewModel;

public abstract class FragmentAppointmentsBinding extends ViewDataBinding {

  /**
   * Holds the last value given to setViewModel; null until then.
   */
  protected AppointmentsViewModel mViewModel;

  protected FragmentAppointmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AppointmentsViewModel viewModel);

  @Nullable
  public AppointmentsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root. The default binding component is
   * used.
   */
  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentAppointmentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_appointments, root, attachToRoot, component));
  }

  /**
   * Inflates with no parent and leaves the view detached.
   */
  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FragmentAppointmentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_appointments, null, false, component));
  }

  /**
   * The view must come from fragment_appointments, since the result is cast to this type.
   */
  public static FragmentAppointmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppointmentsBinding bind(@NonNull View view, @Nullable Object component) {
    return ((FragmentAppointmentsBinding)bind(component, view, R.layout.fragment_appointments));
  }
}
