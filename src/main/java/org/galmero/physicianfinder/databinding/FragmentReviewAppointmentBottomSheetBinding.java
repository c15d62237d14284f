/*
 * Gives typed access to the review-appointment bottom sheet. The constructor stores twenty-five
 * views passed in by a subclass, and the static inflate and bind methods produce an instance for
 * the fragment_review_appointment_bottom_sheet layout. The view model is the only bindable state:
 * its setter is abstract, and the getter returns whatever that setter stored.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.booking.patientdetails.ReviewAppointmentViewModel;

/**
 * Holds the views of fragment_review_appointment_bottom_sheet and one variable, the
 * ReviewAppointmentViewModel. A subclass does the binding.
 */
public abstract class FragmentReviewAppointmentBottomSheetBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked NonNull, and the constructor assigns each one exactly
   * once, so callers may use these fields without a null check.
   */
  @NonNull
  public final ImageView appointmentArrow;

  /**
   * The three cards are ConstraintLayouts, so their children can be reached through the ViewGroup
   * API without a cast.
   */
  @NonNull
  public final ConstraintLayout appointmentCard;

  @NonNull
  public final AppCompatImageView appointmentIcon;

  /**
   * The icon cards are typed as plain View and expose only View methods.
   */
  @NonNull
  public final View appointmentIconCard;

  @NonNull
  public final MaterialTextView appointmentLabel;

  @NonNull
  public final MaterialTextView appointmentTimeSlot;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView dismissButton;

  @NonNull
  public final MaterialTextView locationAddress;

  @NonNull
  public final AppCompatImageView locationArrow;

  @NonNull
  public final ConstraintLayout locationCard;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final View locationIconCard;

  @NonNull
  public final MaterialTextView locationName;

  @NonNull
  public final MaterialTextView patientDOB;

  @NonNull
  public final MaterialTextView patientEmail;

  @NonNull
  public final ImageView patientInfoArrow;

  @NonNull
  public final ConstraintLayout patientInfoCard;

  @NonNull
  public final AppCompatImageView patientInfoIcon;

  @NonNull
  public final View patientInfoIconCard;

  @NonNull
  public final MaterialTextView patientInfoLabel;

  @NonNull
  public final MaterialTextView patientName;

  @NonNull
  public final ShapeableImageView providerImage;

  @NonNull
  public final AppCompatImageView providerImageBg;

  @NonNull
  public final MaterialTextView providerName;

  /**
   * Protected so the subclass's setViewModel can write it directly; it stays null until that
   * setter runs.
   */
  @Bindable
  protected ReviewAppointmentViewModel mViewModel;

  /**
   * The view arguments arrive in alphabetical order of their names and are assigned in that order.
   * A subclass must pass the views in exactly this order, or the fields will hold the wrong views.
   */
  protected FragmentReviewAppointmentBottomSheetBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView appointmentArrow, ConstraintLayout appointmentCard,
      AppCompatImageView appointmentIcon, View appointmentIconCard, MaterialTextView appointmentLabel,
      MaterialTextView appointmentTimeSlot, MaterialButton confirmButton,
      AppCompatImageView dismissButton, MaterialTextView locationAddress,
      AppCompatImageView locationArrow, ConstraintLayout locationCard, AppCompatImageView locationIcon,
      View locationIconCard, MaterialTextView locationName, MaterialTextView patientDOB,
      MaterialTextView patientEmail, ImageView patientInfoArrow, ConstraintLayout patientInfoCard,
      AppCompatImageView patientInfoIcon, View patientInfoIconCard, MaterialTextView patientInfoLabel,
      MaterialTextView patientName, ShapeableImageView providerImage,
      AppCompatImageView providerImageBg, MaterialTextView providerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentArrow = appointmentArrow;
    this.appointmentCard = appointmentCard;
    this.appointmentIcon = appointmentIcon;
    this.appointmentIconCard = appointmentIconCard;
    this.appointmentLabel = appointmentLabel;
    this.appointmentTimeSlot = appointmentTimeSlot;
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
    this.locationAddress = locationAddress;
    this.locationArrow = locationArrow;
    this.locationCard = locationCard;
    this.locationIcon = locationIcon;
    this.locationIconCard = locationIconCard;
    this.locationName = locationName;
    this.patientDOB = patientDOB;
    this.patientEmail = patientEmail;
    this.patientInfoArrow = patientInfoArrow;
    this.patientInfoCard = patientInfoCard;
    this.patientInfoIcon = patientInfoIcon;
    this.patientInfoIconCard = patientInfoIconCard;
    this.patientInfoLabel = patientInfoLabel;
    this.patientName = patientName;
    this.providerImage = providerImage;
    this.providerImageBg = providerImageBg;
    this.providerName = providerName;
  }

  /**
   * Abstract, so the subclass decides how a new view model reaches the views and whether it
   * triggers a rebind.
   */
  public abstract void setViewModel(@Nullable ReviewAppointmentViewModel viewModel);

  @Nullable
  public ReviewAppointmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default component. When attachToRoot is true,
   * the returned binding's root has already been added to root.
   */
  @NonNull
  public static FragmentReviewAppointmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewAppointmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the two-argument variant below, and both name the same
    // layout resource, so the returned binding always matches this class.
    return ViewDataBinding.<FragmentReviewAppointmentBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_review_appointment_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add the sheet's root view to a container itself.
   */
  @NonNull
  public static FragmentReviewAppointmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewAppointmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewAppointmentBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_review_appointment_bottom_sheet, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static FragmentReviewAppointmentBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewAppointmentBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to fragment_review_appointment_bottom_sheet.
    return (FragmentReviewAppointmentBottomSheetBinding)bind(component, view, R.layout.fragment_review_appointment_bottom_sheet);
  }
}
