/*
 * Wraps the dialog_colored_galmero layout: its views are exposed as final fields, and a
 * DialogEvent is held for the subclass to apply. The static inflate and bind methods create or
 * attach the binding through ViewDataBinding and return it typed as this class. Overloads without
 * a component pass along DataBindingUtil's default component, so every path ends in
 * inflateInternal or the base bind with this layout's id. Callers then hand in an event through
 * setEvent, whose implementation stores it in mEvent and schedules the views to be refreshed.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.dialog.DialogEvent;

/**
 * Binding for the dialog_colored_galmero layout. The view fields are set once in the constructor,
 * and the only bound variable is the DialogEvent held in mEvent.
 */
public abstract class DialogColoredGalmeroBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final ConstraintLayout scrollViewParent;

  @NonNull
  public final ImageView galmeroBadge;

  @Bindable
  protected DialogEvent mEvent;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * DialogColoredGalmeroBindingImpl passes 0 because nothing it binds is observable.
   */
  protected DialogColoredGalmeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, MaterialButton negativeButton, MaterialButton positiveButton,
      ConstraintLayout scrollViewParent, ImageView galmeroBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.scrollViewParent = scrollViewParent;
    this.galmeroBadge = galmeroBadge;
  }

  /**
   * Implemented by DialogColoredGalmeroBindingImpl, which stores the event and schedules a rebind
   * rather than updating the views immediately.
   */
  public abstract void setEvent(@Nullable DialogEvent event);

  @Nullable
  public DialogEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static DialogColoredGalmeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogColoredGalmeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColoredGalmeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root view detached, so the caller
    // must add it to a view hierarchy itself.
    return ViewDataBinding.<DialogColoredGalmeroBinding>inflateInternal(inflater, R.layout.dialog_colored_galmero, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogColoredGalmeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogColoredGalmeroBinding>inflateInternal(inflater, R.layout.dialog_colored_galmero, root, attachToRoot, component);
  }

  /**
   * Reuses DataBindingUtil's default component, matching the one-argument inflate overload.
   */
  public static DialogColoredGalmeroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColoredGalmeroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_colored_galmero.
    return (DialogColoredGalmeroBinding)bind(component, view, R.layout.dialog_colored_galmero);
  }
}
