/*
 * Wraps the dialog_galmero layout, holding its views as final fields plus a DialogEvent for the
 * subclass to apply. It offers the same inflate and bind entry points as the colored dialog
 * binding. Every inflate overload ends in inflateInternal with this layout's id, passing
 * DataBindingUtil's default component when none is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.dialog.DialogEvent;

/**
 * Binding for dialog_galmero: eleven views and one DialogEvent variable. exit, messagesLayout and
 * contactMessage get no values from the event and are exposed for direct use.
 */
public abstract class DialogGalmeroBinding extends ViewDataBinding {
  /**
   * Labelled from the event's additional positive resource by DialogGalmeroBindingImpl; btnOk and
   * btnCancel take the positive and negative resources.
   */
  @NonNull
  public final MaterialButton btnAdditionalOk;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextView contactMessage;

  @NonNull
  public final ImageView exit;

  /**
   * message takes the event's resource id while stringMessage takes its plain string, and both are
   * set on every binding pass.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messagesLayout;

  @NonNull
  public final ConstraintLayout scrollViewParent;

  @NonNull
  public final TextView stringMessage;

  @NonNull
  public final TextView title;

  /**
   * Receives the event's logo resolver, and a visibility adapter is fed the same value.
   */
  @NonNull
  public final ImageView galmeroBadge;

  @Bindable
  protected DialogEvent mEvent;

  /**
   * Parameter order must match the casts in DialogGalmeroBindingImpl, which passes the views by
   * their slot in the mapped array.
   */
  protected DialogGalmeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAdditionalOk, MaterialButton btnCancel, MaterialButton btnOk,
      TextView contactMessage, ImageView exit, TextView message, LinearLayout messagesLayout,
      ConstraintLayout scrollViewParent, TextView stringMessage, TextView title,
      ImageView galmeroBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdditionalOk = btnAdditionalOk;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.contactMessage = contactMessage;
    this.exit = exit;
    this.message = message;
    this.messagesLayout = messagesLayout;
    this.scrollViewParent = scrollViewParent;
    this.stringMessage = stringMessage;
    this.title = title;
    this.galmeroBadge = galmeroBadge;
  }

  /**
   * Implemented by DialogGalmeroBindingImpl, which stores the event and schedules a rebind.
   */
  public abstract void setEvent(@Nullable DialogEvent event);

  @Nullable
  public DialogEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static DialogGalmeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGalmeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGalmeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogGalmeroBinding>inflateInternal(inflater, R.layout.dialog_galmero, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogGalmeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGalmeroBinding>inflateInternal(inflater, R.layout.dialog_galmero, root, attachToRoot, component);
  }

  public static DialogGalmeroBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGalmeroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_galmero.
    return (DialogGalmeroBinding)bind(component, view, R.layout.dialog_galmero);
  }
}
